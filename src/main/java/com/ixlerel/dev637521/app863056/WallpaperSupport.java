/*
 * Fixed wallpaper switches for the rest of the app: the chooser is supported and no fallback
 * handler exists. openFallback still leads to the platform's wallpaper picker.
 */
package com.ixlerel.dev637521.app863056;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's wallpaper settings: the "set as" chooser is used, and there is no fallback screen,
 * so when no app takes the image the wallpaper is set directly.
 */
public final class WallpaperSupport {
    private WallpaperSupport() {
    }

    public static boolean supportsChooser() {
        return true;
    }

    public static boolean hasFallbackHandler() {
        return false;
    }

    /**
     * Opens the platform's wallpaper picker.
     */
    public static void openFallback(Activity activity) {
        // With a null title, createChooser shows the system's default chooser heading.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }
}
