/*
 * Common base of the app's screens that fixes the order of onCreate: theme first, then the
 * platform's own setup, then the subclass's content layout, then the enable check that may finish
 * the screen. Subclasses supply the layout, the enable check, and their type, title and class
 * names. The root and content flags default to false.
 */
package com.ixlerel.dev637521.app863056;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: applies the theme, sets the content layout and closes the screen
 * when its feature is not enabled.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any layout is inflated, so that the
        // window and the inflated views pick it up.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setContentLayout();
        // The layout is already set when a disabled screen calls finish. finish does not return
        // early from onCreate, so any subclass code that runs after super.onCreate still executes.
        if (!isFeatureEnabled()) {
            finish();
        }
    }

    /**
     * Public as in the platform's ContextThemeWrapper, which this overrides.
     */
    @Override
    public int getThemeResId() {
        // Every subclass gets this one style unless it overrides the method.
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    protected abstract void setContentLayout();

    protected abstract boolean isFeatureEnabled();

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    public abstract String[] getActivityClasses();

    protected boolean isRootActivity() {
        return false;
    }

    protected boolean isContentActivity() {
        return false;
    }

    /**
     * The body is empty here, so calling it does nothing unless a subclass overrides it.
     */
    public void refreshAds() {
    }

    protected void setActivityTitle(int resId) {
        setTitle(resId);
    }

    /**
     * Tells whether a screen's requirement is met; "none" always is.
     */
    public static class ActivityHelper {
        /**
         * Any other requirement, including null, gives false. The context argument is never read.
         */
        public boolean isEnabled(Context context, String requirement) {
            return "none".equals(requirement);
        }
    }
}
