/*
 * Starts an activity from another by passing the intent straight to the platform, adding no flags
 * or extras.
 */
package com.ixlerel.dev637521.app863056;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts another screen of the app from an activity.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
