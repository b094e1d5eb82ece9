/*
 * Declares an abstract content-provider base that keeps a per-thread transaction flag.
 */
package com.ixlerel.dev637521.app863056;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
    private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();
}
