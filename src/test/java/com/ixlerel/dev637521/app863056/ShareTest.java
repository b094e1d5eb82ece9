/*
 * Covers the two share paths. The gallery's long-press sends a content URI of the asset provider
 * directly. The viewer's menu sends a URI of a copied file from the app's own provider, with a
 * read grant. When the copy cannot be made, the viewer starts nothing.
 */
package com.ixlerel.dev637521.app863056;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

    /**
     * Unwraps the chooser that the activity started and returns the SEND intent inside it. Fails
     * if the next started activity is not a chooser wrapping a send.
     */
    Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void galleryLongPressSharesTheAssetThroughTheAssetProvider() throws Exception {
        Activity gallery = launchApp();
        // Group 3 is share, and position 1 is the second cell, whose bytes are checked against
        // green.jpg below.
        WallpaperTest.longPressChoice(gallery, 1, 3);
        Uri stream = shared(gallery).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixlerel.dev637521.app863056.provider.FileAssetProvider", stream.getAuthority());
        // The intent carries no grant, so only an exported provider lets the receiving app read it.
        assertTrue(context.getPackageManager().resolveContentProvider(stream.getAuthority(), 0).exported);
        // The provider's getType derives this from the .jpg name.
        assertEquals("image/jpeg", context.getContentResolver().getType(stream));
        // Equal bytes show that the URI path maps onto the right asset through openAssetFile.
        assertArrayEquals(asset("green.jpg"), read(context.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void viewerSharesACopyThroughTheFileProvider() throws Exception {
        Photogallery_1596752055_55b22ee2b1_Content viewer = ViewerTest.openViewer(this, 2).get();
        shadowOf(viewer).clickMenuItem(R.id.share);
        Intent send = shared(viewer);
        // Checks the read grant the receiving app needs for this URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // This authority differs from the asset provider's, so the copy is served by a different
        // provider.
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        assertArrayEquals(asset("blue.jpg"), read(context.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void viewerShareDoesNothingWhenTheCopyFails() throws Exception {
        Photogallery_1596752055_55b22ee2b1_Content viewer = ViewerTest.openViewer(this, 2).get();
        // A plain file where the files dir should be makes the copy fail.
        File files = viewer.getFilesDir();
        // delete succeeds only on an empty directory, after which a regular file takes its name.
        assertTrue(files.delete() && files.createNewFile());
        shadowOf(viewer).clickMenuItem(R.id.share);
        // Null means no chooser or any other activity was started.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
