/*
 * Turns the horizontal ViewPager into a vertical one by swapping and rescaling each touch point's
 * x and y before the pager handles it. Pages use a card-slide transformer drawn in reverse order,
 * with overscroll effects off.
 */
package com.example.inshortnews.features.languageselection.alleria.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.zoomanim.CardSlideTransformer;

public final class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new CardSlideTransformer());
        setOverScrollMode(2);
    }

    // Maps the touch point between the vertical and horizontal axes
    public final void swapEventAxes(MotionEvent ev) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // On a 1080x1920 view, a touch at (540, 480) becomes (270, 960).
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        swapEventAxes(ev);
        boolean result = super.onInterceptTouchEvent(ev);
        // Applying the swap twice restores the original point, so later handlers get the untouched
        // event.
        swapEventAxes(ev);
        return result;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        swapEventAxes(ev);
        return super.onTouchEvent(ev);
    }
}
