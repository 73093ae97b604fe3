/*
 * Gates ViewPager's touch handling on mPagingEnabled and leaves all other pager behaviour, such as
 * setCurrentItem, unchanged.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose touch paging can be switched on or off; it starts switched off.
 */
public class NonScrollableViewPager extends ViewPager {
    public boolean mPagingEnabled;

    public NonScrollableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mPagingEnabled = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        // When paging is off, && short-circuits, so ViewPager never sees the event and returning
        // false lets children and parents handle it.
        return mPagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        return mPagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(final boolean isPagingEnabled) {
        // Can be called at any time, because the flag is read on every touch event.
        mPagingEnabled = isPagingEnabled;
    }
}
