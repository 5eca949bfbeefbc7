/*
 * A ViewPager whose paging by touch and keys can be turned off, either with the swipeable layout
 * attribute (default true) or at runtime with setPagingEnabled. When it is off, the touch,
 * intercept and key handlers all return false without reaching ViewPager, so the user can't change
 * the page. Page changes made in code are not blocked here.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renlenor.mybuilder.R;

public class NonSwipableViewPager extends ViewPager
{
    private boolean swipeable;

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NonSwipableViewPager);
        try {
            swipeable = a.getBoolean(R.styleable.NonSwipableViewPager_swipeable, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            a.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeable) {
            // A touch counts as a click only while swiping is enabled.
            performClick();
        }
        return swipeable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touch events with the child views instead of letting the pager
        // start a drag.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return swipeable && super.executeKeyEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        swipeable = enabled;
    }

}
