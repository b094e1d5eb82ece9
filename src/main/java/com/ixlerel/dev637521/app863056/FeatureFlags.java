/*
 * Fixed feature switches: isWallpaperDisabled always returns false, so the wallpaper features stay
 * on.
 */
package com.ixlerel.dev637521.app863056;

/**
 * The app's feature settings.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isWallpaperDisabled() {
        return false;
    }
}
