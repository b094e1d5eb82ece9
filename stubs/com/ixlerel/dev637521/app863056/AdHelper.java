// Stand-in for the ad network's banner helper: no ad network is reachable here, so no banner is
// put into the layout.
package com.ixlerel.dev637521.app863056;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdHelper {
    private AdHelper() {
    }

    public static void loadAd(Activity activity, LinearLayout layout, AdConfig.Placement placement) {
    }
}
