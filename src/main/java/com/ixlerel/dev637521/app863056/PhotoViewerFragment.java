/*
 * Builds one viewer page from arguments stored at creation: the title and caption texts, the
 * caption visibility flag and the photo's asset path. The image comes from the shared ImageCache
 * at once when it is cached. Otherwise a ThumbnailLoadTask fills the view later. The caption flag
 * lives in the arguments bundle: setCaptionVisible updates it there, and showCaption reads it back
 * whenever the view exists.
 */
package com.ixlerel.dev637521.app863056;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the viewer: the photo, its title and its caption. A long-press on the photo opens
 * the viewer's context menu.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTION_VISIBLE = "captionVisible";

    /**
     * Set directly by newInstance rather than stored in the bundle, so it is null after the
     * platform recreates the fragment. onCreateView then falls back to the shared instance.
     */
    private ImageCache imageCache;
    /**
     * Null until onCreateView runs, so showCaption does nothing before the view exists.
     */
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
                                                  boolean captionsVisible, ImageCache imageCache) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTION_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        fragment.imageCache = imageCache;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer_fragment, container, false);
        Bundle args = getArguments();
        String path = args.getString(PATH);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
        captionView = view.findViewById(R.id.caption);
        captionView.setText(args.getString(CAPTION));
        // Applies the flag stored in the arguments. After recreation, this is the last value that
        // setCaptionVisible wrote.
        showCaption();

        ImageView photo = view.findViewById(R.id.photo);
        // Registers the long-press context menu on the photo view only, not on the title or
        // caption.
        registerForContextMenu(photo);
        if (imageCache == null) {
            imageCache = ImageCache.getInstance(getActivity());
        }
        // As in the gallery: the tag names the path the view waits for.
        photo.setTag(path);
        // On a miss, load returns null and the photo stays empty. The task's onPostExecute fills
        // it later, but only while the tag still equals path.
        BitmapDrawable drawable = imageCache.load(path, new ThumbnailLoadTask(photo, path));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
        }
        return view;
    }

    /**
     * Shows or hides the caption when that changes, or always when forced.
     */
    public void setCaptionVisible(boolean visible, boolean force) {
        // Example: stored true, visible false, force false. The values differ, so false is stored
        // and the caption is hidden. With stored false and visible false, nothing happens unless
        // force is true.
        if (force || visible != getArguments().getBoolean(CAPTION_VISIBLE)) {
            // Writing into the arguments keeps the choice across recreation, because the platform
            // restores the fragment with the same arguments bundle.
            getArguments().putBoolean(CAPTION_VISIBLE, visible);
            showCaption();
        }
    }

    private void showCaption() {
        if (captionView != null) {
            captionView.setVisibility(getArguments().getBoolean(CAPTION_VISIBLE) ? View.VISIBLE : View.GONE);
        }
    }
}
