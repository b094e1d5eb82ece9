// Stand-in for the ad network's settings: no ad network is reachable here.
package com.ixlerel.dev637521.app863056;

public final class AdConfig {
    private AdConfig() {
    }

    public enum Placement {
        CONTENT
    }
}
