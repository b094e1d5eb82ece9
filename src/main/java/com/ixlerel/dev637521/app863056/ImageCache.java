/*
 * Process-wide LRU cache of decoded asset images, sized in kilobytes to an eighth of the VM's heap
 * limit. Callers ask load for a path. On a miss, load starts the given ThumbnailLoadTask, whose
 * onPostExecute stores the result back through put.
 */
package com.ixlerel.dev637521.app863056;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The image cache shared by the gallery and the viewer, keyed by asset path.
 */
public final class ImageCache {
    private static ImageCache instance;

    /**
     * Capacity and sizeOf are both counted in KB. Example: a 256 MB heap limit gives 262144 KB / 8
     * = 32768 KB of room.
     */
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String path, BitmapDrawable drawable) {
                    return drawable.getBitmap().getByteCount() / 1024;
                }
            };

    private ImageCache() {
    }

    /**
     * The context is never used. synchronized keeps two first callers from each creating a cache.
     */
    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Hands back the cached drawable for the path at once; otherwise starts the task, which
     * caches it when loaded, and returns null.
     */
    public BitmapDrawable load(String path, ThumbnailLoadTask task) {
        BitmapDrawable drawable = cache.get(path);
        if (drawable == null) {
            // An AsyncTask can be executed only once, so callers must pass a fresh task on each
            // call. Every miss starts its task, even when an earlier load of the same path is
            // still running.
            task.execute();
        }
        return drawable;
    }

    void put(String path, BitmapDrawable drawable) {
        cache.put(path, drawable);
    }
}
