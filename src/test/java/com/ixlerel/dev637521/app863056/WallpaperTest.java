/*
 * Covers setting a photo as wallpaper. From the gallery, the photo is copied into a folder under
 * the public Pictures directory, and a set-as chooser carrying a MediaStore URI is started;
 * storage permission is requested first when missing. From the viewer, with no activity to take
 * the chooser, the wallpaper is set directly. A single toast then follows the change broadcasts.
 */
package com.ixlerel.dev637521.app863056;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.Window;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Chooses the gallery's long-press item of the group (1 wallpaper, 3 share) for a cell. */
    static void longPressChoice(Activity gallery, int position, int group) {
        // ContextMenuBuilder collects whatever items the cell's context menu listener adds.
        ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position).createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getGroupId() == group) {
                // Each item's id must equal the cell's position.
                assertEquals(position, item.getItemId());
                gallery.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
            }
        }
    }

    static File saved(String name) {
        // Copies land in this folder under the public Pictures directory; name is the file inside
        // it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Antetokounmpo Wallpaper/" + name);
    }

    @Test
    public void galleryCopiesPhotoToPicturesAndOffersItToSetAs() throws Exception {
        // Granted up front so no permission request interrupts the copy.
        shadowOf(context).grantPermissions(WRITE);
        Activity gallery = launchApp();
        longPressChoice(gallery, 0, 1);
        // Position 0 is red.jpg, and the copy must match the asset byte for byte.
        assertArrayEquals(asset("red.jpg"), read(new FileInputStream(saved("wallpaper.jpg"))));
        // The next started activity is a chooser whose EXTRA_INTENT is the ATTACH_DATA set-as
        // request.
        Intent attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // A MediaStore images URI as data shows that the copy was registered there.
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A second copy does not overwrite the first but takes the name wallpaper1.jpg.
        longPressChoice(gallery, 1, 1);
        assertArrayEquals(asset("green.jpg"), read(new FileInputStream(saved("wallpaper1.jpg"))));
    }

    @Test
    public void galleryAsksForStorageFirstAndGoesOnOnlyWhenGranted() throws Exception {
        // With a rationale requested, the app first shows an explanation dialog, whose positive
        // button then asks for the permission.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        Activity gallery = launchApp();
        longPressChoice(gallery, 2, 1);
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(gallery.getMainLooper()).idle();
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        // Cleared so the null checks below see only activities started after this point.
        shadowOf(gallery).clearNextStartedActivities();

        // Calling the callback directly stands for the user's answer. A denial must start nothing
        // and copy nothing.
        gallery.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // Both the permission state and the callback result say granted before the second call.
        shadowOf(context).grantPermissions(WRITE);
        gallery.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
        // Position 2 is the first copy in this test, so it takes the plain name.
        assertTrue(saved("wallpaper.jpg").exists());
    }

    @Test
    public void viewerSetsWallpaperDirectlyWhenNoAppTakesIt() throws Exception {
        shadowOf(context).grantPermissions(WRITE);
        Photogallery_1596752055_55b22ee2b1_Content viewer = ViewerTest.openViewer(this, 1).get();
        // A change broadcast before any set action must not produce a toast.
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // With checkActivities on, starting an activity that nothing resolves throws. The set-as
        // chooser therefore fails, and the viewer sets the wallpaper itself.
        shadowOf(context).checkActivities(true);
        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        // The system wallpaper bitmap is now present in WallpaperManager.
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Two broadcasts still give one toast, so only the first change after setting is reported.
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }
}
