package com.dornero.valmerio.login.uiObjects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;


/**
 * Pager whose pages change only from code: both touch hooks report the event unhandled, so swipes
 * never move it.
 */
public class NotSwipableViewPager extends ViewPager {
    public NotSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }
}
