/*
 * Shows a swipeable gallery of photos bundled as app assets, with actions to toggle captions,
 * share the current photo and set it as wallpaper. A state-saving pager adapter builds one viewer
 * fragment per entry of the photo-file string array. It keeps weak references to those fragments
 * by position, so caption changes can reach pages that are still alive. Sharing copies the asset
 * into the app's files directory and hands it out through a FileProvider URI. Setting a wallpaper
 * first checks storage-write permission, copies the asset into the public Pictures directory,
 * resolves a MediaStore URI and offers an attach-data chooser, with a direct WallpaperManager
 * write as the fallback. A receiver registered in onCreate and unregistered in onDestroy confirms
 * the change only after a direct write.
 */
package com.ixlerel.dev637521.app863056;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1596752055_55b22ee2b1_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager pager;

    int selectedIndex = -1;
    /**
     * When true, onCreate jumps the pager to the page named by the "index_position" intent extra.
     */
    private boolean applyIntentIndex = true;
    /**
     * Gates the wallpaper context-menu entry, the options item and both wallpaper-setting methods.
     */
    private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private boolean shareEnabled = true;
    /**
     * Also decides whether the captions toggle is offered: onCreateOptionsMenu removes that item
     * while this is false.
     */
    private boolean captionsDefault = false;

    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    /**
     * Set just before a direct WallpaperManager write and cleared on failure or when the change
     * broadcast arrives, so the success toast follows only that path.
     */
    private boolean wallpaperPending = false;
    /**
     * Current caption state; getItem passes it to every newly built fragment, and it is saved and
     * restored under "CaptionState".
     */
    private boolean captionsVisible = captionsDefault;
    private ImageCache imageCache = null;

    private static AndromoActivity.ActivityHelper contentChecker = new AndromoActivity.ActivityHelper();
    /**
     * Request code reused by the rationale dialog's callback; setCurrentAsWallpaper sets it to 2,
     * matching onRequestPermissionsResult.
     */
    private int permissionRequestCode;

    @Override
    protected final boolean isContentActivity() {
        return true;
    }

    final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The wallpaper-changed broadcast also fires for changes made elsewhere, so the toast
            // is shown only while this activity's own direct write is pending.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.Photogallery_1596752055_55b22ee2b1_activity_title);

        if (savedInstanceState != null) {
            // A saved state without the key falls back to true, not to captionsDefault;
            // onRestoreInstanceState uses the same default.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsVisible = captionsDefault;
        }

        imageCache = ImageCache.getInstance(this);

        // Setup wallpaper receiver
        final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Paired with unregisterReceiver in onDestroy; the receiver must be live before any direct
        // wallpaper write can fire the broadcast.
        registerReceiver(wallpaperReceiver, filter);

        // Setup ViewPager
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.pager);

        // Converts 16 dp into pixels for the gap between pages; at a density of 2.0 that gives 32
        // px.
        pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        pager.setAdapter(pagerAdapter);
        // The activity listens itself, so scrolls and selections push the current caption state
        // into the visible fragments.
        pager.setOnPageChangeListener(this);

        final int indexPosition;
        if (applyIntentIndex) {
            // Missing extras or a missing key give -1, which leaves the pager on its first page;
            // otherwise it jumps there without animation.
            indexPosition = getIntent().getExtras() != null
                    ? getIntent().getExtras().getInt("index_position", -1) : -1;

            if (indexPosition != -1) {
                pager.setCurrentItem(indexPosition, false);
            }
        }

        AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public final int getThemeResId() {
        // Swaps the two unpinned detail themes for their pinned counterparts; any other theme id
        // passes through unchanged.
        int override = super.getThemeResId();
        if (override == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            override = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (override == R.style.DetailOverrides_UnpinnedNoImage) {
            override = R.style.DetailOverrides_PinnedNoImage;
        }
        return override;
    }


    @Override
    public final void refreshAds() {
        super.refreshAds();
        AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // The group id carries the action (1 = wallpaper, 3 = share); every item id is 0, so
        // onContextItemSelected switches on the group.
        if (wallpaperEnabled) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // If there is no valid page, the base class handles the item instead.
        final int position = pager.getCurrentItem();
        if (position == -1) {
            return super.onContextItemSelected(item);
        }

        switch (item.getGroupId()) {
            case 1:
                if (wallpaperEnabled) {
                    setCurrentAsWallpaper();
                }
                return true;
            // Group 2 is consumed with no action; no item in this group is added here.
            case 2:
                return true;
            case 3:
                if (shareEnabled) {
                    final Intent chooser = createShareChooser(position);
                    if (chooser != null) {
                        startActivity(chooser);
                    }
                }
                return true;
            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            if (!captionsDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (shareEnabled) {
            // Added in code under id R.id.share, which onOptionsItemSelected matches like the
            // inflated items.
            final MenuItem share = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (share != null) {
                share.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                share.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.captions:
                // The flip is applied with a forced refresh on the current page and without one on
                // the other live pages.
                captionsVisible = !captionsVisible;
                final int position = pager.getCurrentItem();
                // Refresh the current page first
                refreshFragment(position, captionsVisible, true);
                // Then update the other pages that are still alive
                for (int pos = 0; pos < pagerAdapter.getCount(); pos++) {
                    Fragment fragment = null;
                    // Only fragments whose weak reference still resolves are updated; pages built
                    // later pick up the new state through getItem.
                    final WeakReference<Fragment> fragmentRef = pagerAdapter.fragmentRefs.get(pos);
                    if (fragmentRef != null) {
                        fragment = fragmentRef.get();
                    }
                    final PhotoViewerFragment fragmentAtPos = (PhotoViewerFragment) fragment;
                    if (pos != position && fragmentAtPos != null) {
                        fragmentAtPos.setCaptionVisible(captionsVisible, false);
                    }
                }
                return true;
            case R.id.set_as_wallpaper:
                setCurrentAsWallpaper();
                return true;
            case R.id.share:
                final Intent shareChooser = createShareChooser(pager.getCurrentItem());
                if (shareChooser != null) {
                    startActivity(shareChooser);
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1596752055_55b22ee2b1_activity_title);
    }

    @Override
    protected final String getActivityType() {
        return "Photo";
    }

    @Override
    protected final boolean isFeatureEnabled() {
        // Checks whether the content feature is enabled, using the key "none".
        return contentChecker.isEnabled(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Written under the same key that onCreate and onRestoreInstanceState read back.
            savedInstanceState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same key with the same default of true as onCreate, overwriting whatever
            // onCreate set.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // During a drag, both the page at position and the one to its right can be on screen, so
        // both get the caption state; refreshFragment ignores position + 1 past the last page.
        refreshFragment(position, captionsVisible, false);
        refreshFragment(position + 1, captionsVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageSelected(final int position) {
        pager.touchTarget = null;
        refreshFragment(position, captionsVisible, false);
    }

    /**
     * Out-of-range positions such as -1 or getCount() are skipped. instantiateItem returns the
     * fragment the adapter already holds for a position, or builds one through getItem, so this
     * always reaches a real fragment.
     */
    private void refreshFragment(final int position, final boolean isVisible, final boolean forceRefresh) {
        if ((position >= 0) && position < pagerAdapter.getCount()) {
            final PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, position);
            if (fragment != null) {
                fragment.setCaptionVisible(isVisible, forceRefresh);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            // Code 2 is the one both request paths in setCurrentAsWallpaper use. On grant, it
            // works on the page that is current when the result arrives.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaperFromAsset(pager.getCurrentItem());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Both buttons share one listener, so the callback must check which button was pressed, as
     * setCurrentAsWallpaper's does.
     */
    private void showConfirmDialog(final String infoMessage, final DialogInterface.OnClickListener okCallback) {
        new android.support.v7.app.AlertDialog.Builder(Photogallery_1596752055_55b22ee2b1_Content.this)
                .setMessage(infoMessage)
                .setPositiveButton(android.R.string.ok, okCallback)
                .setNegativeButton(android.R.string.cancel, okCallback)
                .create()
                .show();
    }

    /**
     * Returns null when sharing is off, the position has no file, or the copy fails. Otherwise the
     * asset is copied under a timestamp name with the asset's extension: at millis 1000,
     * ".../p1.png" becomes files/1000.png. The FileProvider authority is the package name plus
     * ".provider".
     */
    private Intent createShareIntent(final int position) {
        if (shareEnabled) {
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            final String photoPath = getAssetPath(position);
            if (photoPath != "") {
                // Retrieve file extension from photo path
                final String fileExt = photoPath.substring(photoPath.lastIndexOf("."));
                // Create a unique temporary file name in the app's files directory
                final String tmpFile = System.currentTimeMillis() + fileExt;
                final File outputFile = new File(getFilesDir(), tmpFile);
                final byte[] buffer = new byte[1024];
                InputStream myInput = null;
                OutputStream myOutput = null;
                try {
                    myInput = getAssets().open(photoPath);
                    // Open a stream to write to the local storage file
                    myOutput = new FileOutputStream(outputFile);
                    // Copy the asset to the app's files directory
                    int length;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = myInput.read(buffer, 0, buffer.length)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    // Close the streams
                    myOutput.close();
                    myInput.close();

                    // Create a content URI for the copied file so it can be shared
                    final Uri shareBitmapUri = FileProvider.getUriForFile(
                            getApplicationContext(),
                            getPackageName() + ".provider",
                            outputFile);
                    // Lets the receiving app open the content URI without holding storage
                    // permission.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, shareBitmapUri);
                    return share;
                } catch (Exception exSendImage) {
                    exSendImage.printStackTrace();
                    return null;
                } finally {
                    try {
                        if (myInput != null) {
                            myInput.close();
                        }
                        if (myOutput != null) {
                            myOutput.close();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Wraps the share intent in a chooser; a null intent yields null, and callers then skip
     * startActivity.
     */
    private Intent createShareChooser(final int position) {
        if (shareEnabled) {
            final Intent share = createShareIntent(position);
            if (share != null) {
                return Intent.createChooser(share, getString(R.string.share_using));
            }
        }
        return null;
    }

    /**
     * Copies through 8 KB buffered streams until read returns -1. Open, read and close errors are
     * logged and rethrown, so the caller sees every failure.
     */
    private static void copyAssetToFile(final AssetFileDescriptor descriptor, final File destination) throws IOException {
        byte[] buffer = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            buffer = new byte[8192];
            in = new BufferedInputStream(descriptor.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destination));

            int lengthRead;
            while ((lengthRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, lengthRead);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
    }

    private Uri saveToPictures(final int position, final boolean isWallpaper) {
        final String photoPath = getAssetPath(position);
        if (photoPath != "") {
            final Uri uri = Uri.parse(photoPath);
            if (uri != null) {
                String fileName = uri.getLastPathSegment();
                String fileExt = fileName == null || fileName.lastIndexOf(".") < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf("."));
                if (isWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        fileExt = fileName.lastIndexOf(".") < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        fileExt = ".jpg";
                    }
                } else {
                    if (fileName == null || "".equals(fileName)) {
                        fileName = "image";
                        fileExt = ".jpg";
                    }
                }
                final File storagePath;
                // On API 8 and up the public Pictures folder comes from the platform; older
                // versions build the same path under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    storagePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES),
                            File.separator + "Antetokounmpo Wallpaper");
                } else {
                    storagePath = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "Pictures"
                            + File.separator + "Antetokounmpo Wallpaper");
                }


                // Creates the whole folder chain on first save.
                if (!storagePath.exists()) {
                    storagePath.mkdirs();
                }

                String uniqueFile = storagePath.getAbsolutePath();
                if (uniqueFile != null) {
                    uniqueFile = uniqueFilePath(uniqueFile, fileName, fileExt);
                }
                Uri photoUri = null;
                File destinationFile = null;
                if (uniqueFile != null) {
                    photoUri = Uri.parse(uniqueFile);
                    if (photoUri != null) {
                        destinationFile = new File(photoUri.getPath());
                    }
                }

                if (destinationFile != null) {
                    try {
                        copyAssetToFile(getResources().getAssets().openFd(photoPath), destinationFile);
                        // Asks the media scanner to index the new file so gallery apps and
                        // MediaStore can find it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // The URI is still returned after a failed copy; findMediaUri then adds a
                        // MediaStore row only if the file exists.
                        Toast.makeText(Photogallery_1596752055_55b22ee2b1_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }

                return photoUri;
            }
        }
        return null;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * its content URI (id 42 gives EXTERNAL_CONTENT_URI/42). With no row, it inserts one if the
     * file exists, else returns null. The cursor is closed on both branches.
     */
    private static Uri findMediaUri(final Context context, final File destinationFile) {
        final String filePath = destinationFile.getAbsolutePath();
        final ContentResolver cr = context.getContentResolver();
        final String[] projection = new String[]{MediaStore.Images.Media._ID};
        final Cursor imageCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (imageCursor != null && imageCursor.moveToFirst()) {
            final int id = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.MediaColumns._ID));
            imageCursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
            if (imageCursor != null) {
                imageCursor.close();
            }
            if (destinationFile.exists()) {
                final ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private static String uniqueFilePath(String storagePath, String fileName, String extension) {
        String fileNamePart = fileName + extension;
        File file = new File(storagePath, fileNamePart);
        int count = 0;
        while (file.exists()) {
            count++;
            fileNamePart = fileName + count + extension;
            file = new File(storagePath, fileNamePart);
        }
        return "file://" + storagePath + File.separator + fileNamePart;
    }

    /**
     * If write permission is granted, it proceeds at once. Otherwise it asks through a rationale
     * dialog when the platform says one should be shown, or requests directly; both use request
     * code 2.
     */
    private void setCurrentAsWallpaper() {
        permissionRequestCode = 2;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showConfirmDialog(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Photogallery_1596752055_55b22ee2b1_Content.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        }
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            setWallpaperFromAsset(pager.getCurrentItem());
        }
    }

    private void setWallpaperFromAsset(final int position) {
        if (wallpaperEnabled) {
            // API 9+ or a supported chooser takes the save-and-chooser path. Otherwise the asset
            // stream goes straight to WallpaperManager, and the change receiver confirms it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.supportsChooser()) {
                setAsWallpaper(position);
            } else {
                final String photoPath = getAssetPath(position);
                if (photoPath != "") {
                    try {
                        // Armed before the write so the receiver already sees it when the change
                        // broadcast is delivered.
                        wallpaperPending = true;
                        final InputStream is = getResources().getAssets().open(photoPath);
                        final WallpaperManager wm = WallpaperManager.getInstance(this);
                        try {
                            wm.setStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(Photogallery_1596752055_55b22ee2b1_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Returns "" for a position outside the file array or an empty entry. Otherwise it builds the
     * asset-relative path: entry "p1.jpg" gives
     * "Photogallery_1596752055_55b22ee2b1/gallery_0/p1.jpg".
     */
    private String getAssetPath(final int position) {
        final String[] fileNames = getResources().getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_files);
        if (position < 0 || position >= fileNames.length || "".equals(fileNames[position])) {
            return "";
        }
        return "Photogallery_1596752055_55b22ee2b1/gallery_0/" + fileNames[position];
    }

    /**
     * Saves a public copy, resolves its MediaStore content URI and offers an ACTION_ATTACH_DATA
     * chooser, so the user picks the app that applies it. Read and write grants let that app open
     * the URI.
     */
    private void setAsWallpaper(final int position) {
        if (wallpaperEnabled) {
            final String photoPath = getAssetPath(position);
            if (photoPath != "") {
                // Save to storage
                final Uri photoUri = saveToPictures(position, wallpaperEnabled);
                final Uri uri = findMediaUri(Photogallery_1596752055_55b22ee2b1_Content.this, new File(photoUri.getPath()));
                if (uri != null) {
                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Then open chooser
                    try {
                        startActivity(chooser);
                    } catch (final ActivityNotFoundException ex) {
                        if (WallpaperSupport.hasFallbackHandler()) {
                            WallpaperSupport.openFallback(Photogallery_1596752055_55b22ee2b1_Content.this);
                        } else {
                            try {
                                if (photoPath != "") {
                                    try {
                                        wallpaperPending = true;
                                        final InputStream is = getResources().getAssets().open(photoPath);
                                        final WallpaperManager wm = WallpaperManager.getInstance(Photogallery_1596752055_55b22ee2b1_Content.this);
                                        try {
                                            wm.setStream(is);
                                        } finally {
                                            is.close();
                                        }
                                    } catch (IOException e) {
                                        wallpaperPending = false;
                                        Toast.makeText(Photogallery_1596752055_55b22ee2b1_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (final NullPointerException nex) {
                                // do nothing
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The state pager destroys off-screen fragments and saves their state. fragmentRefs lets the
     * activity reach live fragments by position without keeping them in memory.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> fragmentRefs;

        public PhotoPagerAdapter(final FragmentManager supportManager) {
            super(supportManager);
            fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {
            final Object obj = super.instantiateItem(container, position);
            if (obj != null) {
                final PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
                // Any earlier reference for this position is cleared before it is replaced.
                final WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
                if (fragmentRef != null) {
                    fragmentRef.clear();
                }
                fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
            }
            return obj;
        }

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
            // Clears the referent but keeps the map entry, so later lookups get null from get()
            // and skip the page.
            final WeakReference<Fragment> fragmentRef = fragmentRefs.get(position);
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
        }

        @Override
        public final Fragment getItem(final int position) {
            // Builds the fragment from three parallel arrays indexed by position, so the titles
            // and captions arrays need at least as many entries as the files array that sets
            // getCount. The caption state is captured when the fragment is made.
            final Resources resources = getResources();
            if (resources != null) {
                final String[] fileNames = resources.getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_files);
                final String[] photoTitles = resources.getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_titles);
                final String[] photoCaptions = resources.getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_captions);
                if (fileNames != null && photoCaptions != null && photoTitles != null) {
                    return PhotoViewerFragment.newInstance("Photogallery_1596752055_55b22ee2b1/gallery_0/" + fileNames[position], photoTitles[position], photoCaptions[position], captionsVisible, imageCache);
                }
            }
            return null;
        }

        @Override
        public final int getCount() {
            return getResources().getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_files).length;
        }
    }
}
