/*
 * Reads a saved photo index from the default shared preferences under one fixed key. Nothing in
 * this class writes it.
 */
package com.ixlerel.dev637521.app863056;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The selected photo index kept in the app's preferences.
 */
public final class PhotoIdStore {
    private static final String KEY = "photo_index";

    private PhotoIdStore() {
    }

    /**
     * Returns the kept index, or -1 when none is kept.
     */
    public static int getIndex(Context context) {
        // getInt throws ClassCastException if the key holds a value that is not an int.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, -1);
    }
}
