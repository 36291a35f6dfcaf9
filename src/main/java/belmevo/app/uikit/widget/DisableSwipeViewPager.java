/*
 * ViewPager whose swiping can be switched off through the swipeEnabled attribute. When swiping is
 * off, both touch hooks return false without reaching ViewPager, so the pager never intercepts or
 * consumes drags.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import belmevo.app.uikit.UikitAttrs;

public class DisableSwipeViewPager extends ViewPager {
    /**
     * Read only from XML, with a default of true; the one-argument constructor leaves it false.
     */
    private boolean swipeEnabled;

    public DisableSwipeViewPager(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled in finally even if reading it fails.
        TypedArray a = context.obtainStyledAttributes(attrs, UikitAttrs.DisableSwipeViewPager);
        try {
            swipeEnabled = a.getBoolean(UikitAttrs.DisableSwipeViewPager_swipeEnabled, true);
        } finally {
            a.recycle();
        }
    }
}
