/*
 * Checks the launcher screen. The grid has one cell per entry of the photo index array, and the
 * column count and cell width follow from the screen size. Thumbnails are loaded only after the
 * background work runs. Tapping a cell starts the viewer at that position.
 */
package com.ixlerel.dev637521.app863056;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppTest {

    @Test
    public void launcherShowsOneLoadedThumbnailPerIndexEntry() throws Exception {
        Activity gallery = launchApp();
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        int entries = gallery.getResources().getStringArray(R.array.Photogallery_1596752055_55b22ee2b1_photo_index_files).length;
        // RecyclerView creates children only for the rows on screen, so this count holds only
        // while every entry fits on the default display.
        assertEquals(entries, recycler.getChildCount());
        // The default 320x470 display: a third of the shorter side is 106, so 4 columns of 80.
        assertEquals(4, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(80, recycler.getChildAt(0).findViewById(R.id.thumbnail).getLayoutParams().width);
        // Until now each thumbnail has only a queued load. Running the loads fills every
        // ImageView.
        finishBackgroundWork();
        for (int i = 0; i < entries; i++) {
            assertNotNull(((ImageView) recycler.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable());
        }
    }

    @Test
    public void tapOpensViewerAtThatPosition() throws Exception {
        Activity gallery = launchApp();
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1596752055_55b22ee2b1_Content.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP makes an existing viewer in the task come forward, closing the activities
        // above it, rather than a new one being stacked.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // -1 is the default, so the check fails if the extra is missing as well as if it is wrong.
        assertEquals(1, started.getIntExtra("index_position", -1));
    }
}
