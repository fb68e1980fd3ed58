/*
 * Makes a ViewPager whose swipe paging can be turned off at runtime. While the public flag is
 * false, both touch hooks return false without calling ViewPager, so drags neither start nor
 * continue a page change. While it is true, they defer to ViewPager unchanged.
 */
package com.example.inshortnews.features.languageselection.alleria.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.NoWhenBranchMatchedException;

public final class CustomViewPager extends ViewPager {
    /**
     * Starts true, so a newly inflated pager swipes normally.
     */
    public boolean swipePagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean z = swipePagingEnabled;
        if (z) {
            return super.onInterceptTouchEvent(event);
        } else if (!z) {
            return false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean z = swipePagingEnabled;
        if (z) {
            return super.onTouchEvent(event);
        } else if (!z) {
            return false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void setSwipePagingEnabled(boolean enabled) {
        this.swipePagingEnabled = enabled;
    }
}
