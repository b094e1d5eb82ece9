/*
 * Shows the app's bundled image assets as a grid of square thumbnails and lets the user open,
 * share or set one as wallpaper. onCreate sizes the thumbnails from the display and gives them to
 * GalleryAdapter, whose holders report taps through onValue and build a context menu whose item id
 * is the adapter position. onContextItemSelected sends wallpaper requests through a
 * storage-permission check, resumed in onRequestPermissionsResult through pendingPosition, and
 * sends share requests to a chooser. A wallpaper is set either by streaming the asset straight
 * into WallpaperManager or by copying it into Pictures and offering it to a "set as" chooser. The
 * receiver registered in onCreate and unregistered in onDestroy shows a success toast when
 * wallpaperPending is set.
 */
package com.ixlerel.dev637521.app863056;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1596752055_55b22ee2b1 extends AndromoActivity implements IntCallback {

    /**
     * Evaluated once when the class loads. It gates the context-menu entry, both wallpaper methods
     * and the holder's menu listener.
     */
    private static final boolean canSetWallpaper = !FeatureFlags.isWallpaperDisabled();
    /**
     * Constant true, so every holder registers a context-menu listener and every menu gets a share
     * entry.
     */
    private static final boolean canShare = true;

    /**
     * Static and shared by all instances of this activity. It is only consulted by
     * isFeatureEnabled.
     */
    private static AndromoActivity.ActivityHelper helper = new AndromoActivity.ActivityHelper();

    /**
     * -1 means "not loaded yet". onCreate fills it from PhotoIdStore only while it still holds
     * that value.
     */
    int selectedIndex = -1;
    GalleryAdapter adapter;

    protected RecyclerView recycler;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Photo position remembered while storage permission is requested, so
     * onRequestPermissionsResult can apply the wallpaper to the same photo.
     */
    private int pendingPosition;
    /**
     * Set to 2 before the rationale dialog, which reads it when OK is pressed. The value has to
     * match case 2 in onRequestPermissionsResult.
     */
    int permissionRequestCode;
    private int pendingIndex = -1;
    /**
     * True only from just before a direct WallpaperManager.setStream call until the
     * wallpaper-changed broadcast arrives or an IOException resets it. This keeps the success
     * toast from appearing for wallpaper changes made elsewhere.
     */
    private boolean wallpaperPending = false;

    /**
     * One final instance, so the object unregistered in onDestroy is the same one registered in
     * onCreate.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

    private Uri saveToPictures(int index, boolean forWallpaper) {
        String asset = getAssetPath(index);
        if (asset == "") return null;
        Uri source = Uri.parse(asset);
        if (source == null) return null;
        String fileName = source.getLastPathSegment();
        // The extension keeps its dot, e.g. ".png", so it can be appended directly after a base
        // name or counter; a name without a dot gets ".jpg".
        String extension = fileName == null || fileName.lastIndexOf(".") < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf("."));
        // With forWallpaper, only the source extension survives. For example, "sunset.png" becomes
        // base "wallpaper" plus ".png", and a missing name becomes "wallpaper.jpg".
        if (forWallpaper) {
            if (fileName == null || "".equals(fileName)) {
                fileName = "wallpaper";
                extension = ".jpg";
            } else {
                extension = fileName.lastIndexOf(".") < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf("."));
                fileName = "wallpaper";
            }
        } else {
            if (fileName == null || "".equals(fileName)) {
                fileName = "image";
                extension = ".jpg";
            }
        }
        File saveLocation;
        // The public Pictures lookup exists from API 8. Older builds assemble the same location by
        // hand under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            saveLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Antetokounmpo Wallpaper");
        } else {
            saveLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Antetokounmpo Wallpaper");
        }
        // The result of mkdirs is not checked. If the folder is still missing, opening the output
        // file throws, and the catch below shows the failure toast.
        if (!saveLocation.exists()) {
            saveLocation.mkdirs();
        }
        String root = saveLocation.getAbsolutePath();
        String path = null;
        if (root != null) {
            path = uniqueFilePath(root, fileName, extension);
        }
        Uri uri = null;
        File file = null;
        if (path != null) {
            uri = Uri.parse(path);
            if (uri != null) {
                file = new File(uri.getPath());
            }
        }
        if (file != null) {
            try {
                // openFd only works for assets stored uncompressed in the APK. A compressed asset
                // throws here, and the failure toast is shown.
                copyAssetToFile(getResources().getAssets().openFd(asset), file);
                // Asks the media scanner to index the new file. Scanning is asynchronous, so
                // findMediaUri may still have to insert the row itself.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } catch (IOException exception) {
                exception.printStackTrace();
                Toast.makeText(Photogallery_1596752055_55b22ee2b1.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            }
        }
        return uri;
    }

    private static Uri findMediaUri(Context context, File targetFile) {
        String path = targetFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int id = cursor.getInt(idIndex);
            // The cursor is closed on both branches before anything is returned.
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (targetFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private static String uniqueFilePath(String root, String fileName, String extension) {
        String targetName = fileName + extension;
        File test = new File(root, targetName);
        int counter = 0;
        while (test.exists()) {
            counter++;
            targetName = fileName + counter + extension;
            test = new File(root, targetName);
        }
        return "file://" + root + File.separator + targetName;
    }

    /**
     * Streams the asset into dstFile through an 8 KB buffer until read returns -1. IOExceptions
     * are printed and rethrown, so saveToPictures can show its failure toast.
     */
    private static void copyAssetToFile(AssetFileDescriptor descriptor, File dstFile) throws IOException {
        OutputStream out = null;
        InputStream in = null;
        byte[] buffer;
        try {
            buffer = new byte[8192];
            in = new BufferedInputStream(descriptor.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dstFile));
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            throw exception;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                throw exception;
            }
        }
    }

    /**
     * Builds the asset path from the photo_files array under the gallery_0 folder. An empty entry
     * gives "", which the callers treat as nothing to do. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getAssetPath(int index) {
        String[] photos = getResources().getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_files);
        if (!"".equals(photos[index])) {
            // The adapter builds thumbnail paths from the photo_index_files array under the same
            // folder. A menu position therefore refers to the same photo only while both arrays
            // list entries in the same order.
            return "Photogallery_1596752055_55b22ee2b1/gallery_0/" + photos[index];
        }
        return "";
    }

    /**
     * Below GINGERBREAD, and with no chooser support, the asset is streamed directly into
     * WallpaperManager. Every other case goes through setWallpaperViaChooser.
     */
    private void setWallpaperFromAsset(int index) {
        if (!canSetWallpaper) return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.supportsChooser()) {
            String assetPath = getAssetPath(index);
            if (assetPath != "") {
                try {
                    // Raised before setStream, so a wallpaper-changed broadcast that arrives right
                    // after the call finds it set and shows the success toast.
                    wallpaperPending = true;
                    InputStream is = getResources().getAssets().open(assetPath);
                    WallpaperManager wm = WallpaperManager.getInstance(Photogallery_1596752055_55b22ee2b1.this);
                    try {
                        wm.setStream(is);
                    } finally {
                        // The asset stream is closed even if setStream throws. The outer catch
                        // then clears the flag and shows the failure toast.
                        is.close();
                    }
                } catch (IOException exception) {
                    wallpaperPending = false;
                    Toast.makeText(Photogallery_1596752055_55b22ee2b1.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
            // Ends the direct path so it never falls through to the chooser as well.
            return;
        }

        setWallpaperViaChooser(index);
    }

    /**
     * Copies the asset into Pictures, resolves the copy to a MediaStore content Uri and sends
     * ACTION_ATTACH_DATA through a chooser. The user then picks the app that sets the image. When
     * no content Uri can be found, nothing is launched and no message is shown.
     */
    private void setWallpaperViaChooser(int index) {
        if (!canSetWallpaper) return;
        String assetPath = getAssetPath(index);
        if (assetPath != "") {
            // canSetWallpaper is true here because of the guard above, so the copy is named
            // wallpaper<N> with the source extension.
            Uri savedUri = saveToPictures(index, canSetWallpaper);
            File fileCopy = new File(savedUri.getPath());
            Uri intentData = findMediaUri(Photogallery_1596752055_55b22ee2b1.this, fileCopy);
            if (intentData != null) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(intentData, "image/*");
                // Carries the same type as the intent's own type, as an extra.
                intent.putExtra("mimeType", "image/*");
                // The read and write grants apply to the content Uri given to whichever app the
                // user picks.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(chooser);
                } catch (ActivityNotFoundException anfe) {
                    // No app handles ACTION_ATTACH_DATA. The code uses WallpaperSupport's fallback
                    // if there is one, otherwise it sets the wallpaper directly as in the
                    // pre-GINGERBREAD path.
                    if (WallpaperSupport.hasFallbackHandler()) {
                        WallpaperSupport.openFallback(Photogallery_1596752055_55b22ee2b1.this);
                    } else {
                        try {
                            if (assetPath != "") {
                                try {
                                    this.wallpaperPending = true;
                                    InputStream is = this.getResources().getAssets().open(assetPath);
                                    WallpaperManager wm = WallpaperManager.getInstance(Photogallery_1596752055_55b22ee2b1.this);
                                    try {
                                        wm.setStream(is);
                                    } finally {
                                        is.close();
                                    }
                                } catch (IOException exception) {
                                    this.wallpaperPending = false;
                                    Toast.makeText(Photogallery_1596752055_55b22ee2b1.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException npe) {
                        }
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can read and clear the activity's wallpaperPending. It receives every
     * wallpaper change, but toasts only while the flag is set.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * thumbnailSize and columnCount are computed in onCreate. layoutMode 1 gives a grid, and 0 or
     * any other value gives a vertical list.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    private int layoutMode = 1;


    @Override
    protected final String getActivityType() {
        return "Photo Index";
    }

    @Override
    protected final boolean isFeatureEnabled() {
        return helper.isEnabled(this, "none");
    }

    @Override
    protected final boolean isRootActivity() {
        return false;
    }

    /**
     * Called by ThumbnailHolder.onClick with the adapter position. It loads the detail activity by
     * class name and passes the position as "index_position". CLEAR_TOP reuses an instance already
     * on the back stack. If the class is not found, the tap does nothing.
     */
    @Override
    public final void onValue(final int position) {
        try {
            Class<?> activityClass = Class.forName("com.ixlerel.dev637521.app863056.Photogallery_1596752055_55b22ee2b1_Content");
            Intent intent = new Intent(this, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.launch(Photogallery_1596752055_55b22ee2b1.this, intent);
        } catch (ClassNotFoundException exception) { }
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1596752055_55b22ee2b1_activity_title);
    }

    /**
     * Adapter for photo thumbnails.
     */
    public final static class GalleryAdapter extends RecyclerView.Adapter {

        /**
         * Loaded from the photo_index_files array in the constructor. Its length is the item
         * count.
         */
        String[] photoFiles;

        int arrayResId = R.array.Photogallery_1596752055_55b22ee2b1_photo_index_files;
        /**
         * A shared cache obtained from ImageCache.getInstance. It either returns a drawable at
         * once or takes the load task handed to it.
         */
        private ImageCache imageCache = null;
        Resources resources;
        private final LayoutInflater inflater;
        private IntCallback callback;
        private int thumbSize;

        public GalleryAdapter(Context context, int thumbSize, IntCallback callback) {
            this.inflater = LayoutInflater.from(context);
            this.imageCache = ImageCache.getInstance(context);
            this.resources = context.getResources();
            this.photoFiles = resources.getStringArray(arrayResId);
            this.thumbSize = thumbSize;
            this.callback = callback;
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }

        /**
         * The path is stored as the view's tag before asking the cache. It is cleared only when
         * the cache returns a drawable at once; a null result leaves the tag in place for the task
         * given to the cache.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
            if (thumbnailHolder != null && thumbnailHolder.thumbnail != null) {
                String path = "Photogallery_1596752055_55b22ee2b1/gallery_0/" + photoFiles[position];
                ThumbnailLoadTask task = new ThumbnailLoadTask(thumbnailHolder.thumbnail, path);
                thumbnailHolder.thumbnail.setTag(path);
                BitmapDrawable drawable = imageCache.load(path, task);
                if (drawable != null) {
                    thumbnailHolder.thumbnail.setImageDrawable(drawable);
                    thumbnailHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
            return new ThumbnailHolder(itemView, thumbSize, callback);
        }

        /**
         * Holder for photo thumbnails.
         */
        public final static class ThumbnailHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private IntCallback callback;

            /**
             * Click and context-menu callbacks are bound once per holder. Because the position is
             * read when the event fires, recycled holders report their current item.
             */
            public ThumbnailHolder(View itemView, int thumbSize, IntCallback callback) {
                super(itemView);
                this.callback = callback;

                itemView.setOnClickListener(this);
                if (canSetWallpaper || canShare) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = itemView.findViewById(R.id.thumbnail);
                if (this.thumbnail != null) {
                    // These are LinearLayout params, so the thumbnail's parent in index_grid_entry
                    // is expected to be a LinearLayout. Width and height are both thumbSize, which
                    // keeps each cell square.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
            }

            @Override
            public final void onClick(View view) {
                if (callback != null) {
                    int position = getAdapterPosition();
                    callback.onValue(position);
                }
            }

            /**
             * Encodes the action as the group id (1 = wallpaper, 3 = share) and the photo position
             * as the item id; onContextItemSelected decodes both. For example, long-pressing the
             * fifth thumbnail gives a share item with group 3 and id 4.
             */
            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (canSetWallpaper) {
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if (canShare) {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    /**
     * Items whose id is RecyclerView.NO_POSITION are passed to the superclass. Group 1 sets a
     * wallpaper once storage permission is held, group 2 is consumed without action, and group 3
     * opens a share chooser.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = item.getItemId();
        if (position != RecyclerView.NO_POSITION) {
            switch (item.getGroupId()) {
                case 1:
                    if (canSetWallpaper) {
                        permissionRequestCode = 2;
                        // Stored before any permission request, so the result callback knows which
                        // photo to use.
                        pendingPosition = position;
                        int checkWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                            // The rationale dialog appears only when the system reports the user
                            // declined earlier. OK then issues the request, and Cancel does
                            // nothing.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String dialogMessage = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Photogallery_1596752055_55b22ee2b1.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    permissionRequestCode);
                                        }
                                    }
                                };
                                new android.support.v7.app.AlertDialog.Builder(this)
                                        .setMessage(dialogMessage)
                                        .setPositiveButton(android.R.string.ok, handler)
                                        .setNegativeButton(android.R.string.cancel, handler)
                                        .create()
                                        .show();
                            } else {
                                // Uses the same request code, 2, as the dialog path, so both paths
                                // arrive in the same case of onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        } else {
                            setWallpaperFromAsset(position);
                        }
                        return true;
                    }
                case 2:
                    return true;
                case 3:
                    if (canShare) {
                        Intent shareChooser = null;
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        String assetPath = getAssetPath(position);
                        if (assetPath != "") {
                            // Points the share at the app's FileAssetProvider authority followed
                            // by the asset path, so the receiving app reads the asset through that
                            // provider without a file copy. The type is declared as image/jpeg
                            // whatever the file's extension.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.ixlerel.dev637521.app863056.provider.FileAssetProvider/" + assetPath));
                            shareChooser = Intent.createChooser(intent, getString(R.string.share_using));
                        }
                        if (shareChooser != null) {
                            startActivity(shareChooser);
                        }
                    }
                    return true;
                default:
                    return super.onContextItemSelected(item);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public final void refreshAds() {
        super.refreshAds();
        // Reloads the ad in the content placement after the base refresh.
        AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so wallpaper-changed broadcasts are caught for the whole lifetime of
        // the activity, up to onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        if (selectedIndex == -1) {
            selectedIndex = PhotoIdStore.getIndex(this);
        }
        setActivityTitle(R.string.Photogallery_1596752055_55b22ee2b1_activity_title);
        recycler = findViewById(R.id.recycler);
        if (recycler != null) {
            // Example: on a 1920x1080 display the ideal size is min(640, 360) = 360. 1920/360 is 5
            // in integer division but 5.33 as a double, so the count rounds up to 6 and the
            // thumbnails become 1920/6 = 320. Rounding up keeps each thumbnail at or below the
            // ideal size while filling the width exactly.
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int idealThumbSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = display.getWidth() / idealThumbSize;
            if (columnCount < (double) display.getWidth() / idealThumbSize) {
                columnCount++;
            }
            idealThumbSize = display.getWidth() / columnCount;

            thumbnailSize = idealThumbSize;
            // The adapter's content does not change the size of the RecyclerView.
            recycler.setHasFixedSize(true);
            switch (layoutMode) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recycler.setLayoutManager(layoutManager);
            adapter = new GalleryAdapter(this, idealThumbSize, this);
            // The spacing decoration is added only to the grid layout.
            if (layoutMode == 1) {
                recycler.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
            }
            recycler.setAdapter(adapter);
        }
        AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregisters the receiver registered in onCreate. Otherwise the receiver would outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
    }

    /**
     * Case 2 covers both request paths. An empty result, which happens when the request is
     * interrupted, or a denial leaves the wallpaper unset without any message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaperFromAsset(pendingPosition);
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns the entries of the activity_000_classes string array.
     */
    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }



}
