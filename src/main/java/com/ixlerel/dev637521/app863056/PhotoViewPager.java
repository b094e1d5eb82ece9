/*
 * A ViewPager whose only addition is the public touchTarget field. Other code sets and reads it,
 * and this class never touches it itself.
 */
package com.ixlerel.dev637521.app863056;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewer's pager; touchTarget is the view a touch went to, cleared when a page is selected.
 */
public class PhotoViewPager extends ViewPager {
    public View touchTarget;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
