/*
 * Tests the viewer screen directly, starting it with the index_position extra instead of through
 * the gallery. It checks the page shown for a position and that hidden captions stay hidden across
 * recreation. It also checks the items of the options and long-press menus.
 */
package com.ixlerel.dev637521.app863056;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest extends AppTest {

    /**
     * Runs the activity through setup (create, start, resume and visible). Also used by ShareTest
     * and WallpaperTest, which pass themselves in so their context builds the intent.
     */
    static ActivityController<Photogallery_1596752055_55b22ee2b1_Content> openViewer(AppTest test, int position) {
        Intent intent = new Intent(test.context, Photogallery_1596752055_55b22ee2b1_Content.class)
                .putExtra("index_position", position);
        return Robolectric.buildActivity(Photogallery_1596752055_55b22ee2b1_Content.class, intent).setup();
    }

    static View shownPage(Photogallery_1596752055_55b22ee2b1_Content viewer) {
        // Looks up the fragment for the pager's current item in the adapter's fragmentRefs and
        // returns that page's root view.
        return viewer.pagerAdapter.fragmentRefs.get(viewer.pager.getCurrentItem()).get().getView();
    }

    @Test
    public void opensAtTappedPhotoWithItsTitleAndImage() {
        Photogallery_1596752055_55b22ee2b1_Content viewer = openViewer(this, 2).get();
        // Runs the queued image load so the photo's drawable is set before it is checked.
        finishBackgroundWork();
        assertEquals(2, viewer.pager.getCurrentItem());
        View page = shownPage(viewer);
        assertEquals("Blue", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // With no caption setting changed, the caption starts hidden.
        assertEquals(View.GONE, page.findViewById(R.id.caption).getVisibility());
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
    }

    @Test
    public void hiddenCaptionsStayHiddenWhenRecreated() {
        ActivityController<Photogallery_1596752055_55b22ee2b1_Content> controller = openViewer(this, 1);
        // recreate destroys the activity and builds it again from saved state. Idling the looper
        // then lets the pager add its pages back.
        Photogallery_1596752055_55b22ee2b1_Content viewer = controller.recreate().get();
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals(View.GONE, shownPage(viewer).findViewById(R.id.caption).getVisibility());
    }

    @Test
    public void menusOfferWallpaperAndShare() {
        Photogallery_1596752055_55b22ee2b1_Content viewer = openViewer(this, 0).get();
        // A RoboMenu lets onCreateOptionsMenu run without a real action bar, so the items can be
        // inspected.
        Menu options = new RoboMenu(viewer);
        viewer.onCreateOptionsMenu(options);
        assertNull(options.findItem(R.id.captions));
        assertNotNull(options.findItem(R.id.set_as_wallpaper));
        assertNotNull(options.findItem(R.id.share).getIcon());

        ContextMenuBuilder longPress = new ContextMenuBuilder(viewer);
        shownPage(viewer).findViewById(R.id.photo).createContextMenu(longPress);
        // Groups 1 and 3 are the same wallpaper and share groups the gallery uses.
        assertEquals(2, longPress.size());
        assertEquals(1, longPress.getItem(0).getGroupId());
        assertEquals(3, longPress.getItem(1).getGroupId());
        // Choosing the wallpaper item without storage permission granted leads to a permission
        // request instead of a wallpaper change.
        assertTrue(viewer.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, longPress.getItem(0)));
        // The request code 2 is the same one the gallery's wallpaper path uses.
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
    }
}
