/*
 * Bottom-sheet container with a header view and a data layout, whose drag and settle animation is
 * handed to a DragHelper. onFinishInflate finds both children by id, and onLayout stacks the data
 * layout under the header at topOffset and sets scrollRange. Touch events feed the helper. A tap
 * on the header calls slideTo to animate to one end of the range, after which computeScroll steps
 * the animation each frame.
 */
package com.syvitec.gallery.photoeditor.photo.album.custom.dragviewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selvenor.common.GsonKt;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.WeakHashMap;

import app.callbacks.DragCallback;
import app.drag.DragHelper;
import app.ui.view.ViewStateCache;

public final class GoogleBottomSheet extends ViewGroup {

    public final DragHelper dragHelper;

    public View headerView;
    public View dataLayout;
    public float slideOffset;
    /**
     * Header travel in pixels, set in onLayout as height minus collapsedHeight; for example, a
     * 1200 px height and a 400 px collapsed height give 800.
     */
    public int scrollRange;
    public int topOffset;

    public final float collapsedHeight;

    public GoogleBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        DragCallback callback = new DragCallback(this, 1);
        DragHelper helper = new DragHelper(getContext(), this, callback);
        helper.touchSlop = (int) (1.0F * helper.touchSlop);

        dragHelper = helper;
        collapsedHeight = context.getResources().getDimension(R.dimen._165sdp);
    }

    public float downX = 0f;
    public float downY = 0f;

    /**
     * Adds this view's screen offset to x and y, then tests the point against the given view's
     * screen rectangle, with left and top inclusive. For example, with this view at screen
     * (0,300), the point (10,50) becomes (10,350).
     */
    public final boolean isPointInView(View view, int x, int y) {
        int[] locationOnScreen = new int[2];
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        view.getLocationOnScreen(locationOnScreen);

        int[] locationOnScreen2 = new int[2];
        getLocationOnScreen(locationOnScreen2);

        x += locationOnScreen2[0];
        y += locationOnScreen2[1];
        int i = locationOnScreen[0];
        if (x >= i && x < view.getWidth() + i) {
            int i2 = locationOnScreen[1];
            if (y < view.getHeight() + i2 && y >= i2) {
                return true;
            }
        }
        return false;
    }

    // Moves the header to the given fraction of the scroll range
    public final void slideTo(float f) {
        // Target top is the fraction times scrollRange plus top padding; for example, f 0.5, range
        // 800 and padding 0 give 400, with the header's left edge unchanged.
        int paddingTop = (int) ((f * ((float) scrollRange)) + ((float) getPaddingTop()));
        View view = headerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        View view2 = headerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
        // A frame is requested only when smoothSlideTo returns true; computeScroll then keeps
        // requesting frames until continueSettling returns false.
        if (dragHelper.smoothSlideTo(view, view2.getLeft(), paddingTop)) {
            WeakHashMap viewStates = ViewStateCache.viewStates;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void computeScroll() {
        if (dragHelper.continueSettling()) {
            WeakHashMap viewStates = ViewStateCache.viewStates;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.headerView);
        dataLayout = findViewById(R.id.dataLayout);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "ev");

        int actionMasked = motionEvent.getActionMasked();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        DragHelper helper = dragHelper;
        // Any action other than down (0) cancels the helper and falls back to the default
        // handling.
        if (actionMasked != 0) {
            helper.cancel();
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            downX = x;
            downY = y;
            View view = headerView;
            boolean isViewUnder = DragHelper.isViewUnder(view, (int) x, (int) y);

            // A down event on the header is intercepted even when the helper declines it.
            return helper.shouldInterceptTouchEvent(motionEvent) || isViewUnder;
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        scrollRange = (int) ((float) getHeight() - collapsedHeight);
        View view = headerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        int i5 = topOffset;
        View view2 = headerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
        view.layout(0, i5, i3, view2.getMeasuredHeight() + i5);
        View view3 = dataLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view3);
        int i6 = topOffset;
        View view4 = headerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view4);
        // The data layout starts just under the header and ends toPx(56) above the bottom edge
        // passed in, shifted by topOffset.
        view3.layout(0, view4.getMeasuredHeight() + i6, dataLayout.getMeasuredWidth(), topOffset + i4 - GsonKt.toPx(56));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(View.resolveSizeAndState(size, widthMeasureSpec, 0), View.resolveSizeAndState(size2, heightMeasureSpec, 0));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "ev");
        DragHelper helper = dragHelper;
        helper.processTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y =motionEvent.getY();
        View view = headerView;
        int i = (int) x;
        int i2 = (int) y;

        boolean isViewUnder = DragHelper.isViewUnder(view, i, i2);
        // Masking with 255 drops the pointer index, leaving 0 for down and 1 for up.
        int i3 = action & 255;
        if (i3 == 0) {
            downX = x;
            downY = y;
        } else if (i3 == 1) {
            float f = x - downX;
            float f2 = y - downY;
            int i4 = helper.touchSlop;
            // A tap on the header toggles the sheet
            if (((f2 * f2) + (f * f) < ((float) (i4 * i4))) && isViewUnder) {
                if (slideOffset == 0.0f) {
                    slideTo(1.0f);
                } else {
                    slideTo(0.0f);
                }
            }

        }
        // The event is consumed only if it lands within the header or the data layout on screen.
        return (isViewUnder && isPointInView(headerView, i, i2)) || isPointInView(dataLayout, i, i2);
    }
}
