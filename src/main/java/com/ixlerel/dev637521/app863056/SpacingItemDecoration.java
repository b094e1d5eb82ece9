/*
 * Gives every grid cell the same offset on all four sides, so two neighbouring cells end up a full
 * gap apart while the outer edge gets half a gap.
 */
package com.ixlerel.dev637521.app863056;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts a gap of the given dp between the grid's cells: half of it on each side of a cell.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpace;

    /**
     * Example: 8 dp on a screen with density 2.0 is 16 px, halved to 8 px per side. For odd pixel
     * counts, the int cast drops the fraction.
     */
    public SpacingItemDecoration(Context context, float spacingDp) {
        halfSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                context.getResources().getDisplayMetrics()) / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
