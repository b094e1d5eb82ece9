/*
 * Loads one asset path into one ImageView. doInBackground opens and decodes the asset off the main
 * thread. onPostExecute then runs on the main thread, stores the result in the shared ImageCache,
 * and shows it only if the view's tag still equals the path. The tag check keeps a view that was
 * given another path meanwhile from showing this image.
 */
package com.ixlerel.dev637521.app863056;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset off the main thread, caches it in ImageCache and shows it in the view,
 * if the view's tag still names that path.
 */
public class ThumbnailLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
    private final ImageView view;
    private final String path;

    public ThumbnailLoadTask(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    protected BitmapDrawable doInBackground(Void... params) {
        try {
            InputStream in = view.getContext().getAssets().open(path);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode. That null, like an
                // IOException, means nothing is cached or shown.
                return bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
            } finally {
                // Closes the stream whether decoding returns or throws.
                in.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(BitmapDrawable drawable) {
        if (drawable != null) {
            ImageCache.getInstance(view.getContext()).put(path, drawable);
            // The cache is filled even when the view has moved on, so a later request for this
            // path is a hit.
            if (path.equals(view.getTag())) {
                view.setImageDrawable(drawable);
            }
        }
    }
}
