/*
 * A view that turns taps, double taps and long presses over a set of text rectangles into a
 * selection mode, and reports the results through an OverlayCallback that is cast to
 * OcrResultHandler. On touch down it records the tap time and posts a delayed long-press task on
 * one Handler. On touch up it cancels that task and then either enters selection on a double tap,
 * or stores the touch position and posts a delayed double-tap task on a second Handler. The
 * selection state is held in isSelecting, hasSelection, isOutSizeClickEnabled, selected and
 * rectMap, and both the touch-up path and setIsOutSizeClick clear it. The graphics list is read
 * and cleared under lock.
 */
package com.zenranix.custom.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.callbacks2.AnalyticsSetup;
import app.gallery.ui.OcrResultHandler;
import app.layout.LayoutChangeListener;
import app.overlay.OverlayCallback;
import app.overlay.TextTapTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * A view which draws overlay graphics and handles taps, double taps and long presses
 * to select the text areas under them.
 */
public class GraphicOverlay extends View {

    /**
     * Each new Handler is bound to the looper of the thread that builds the view. Keeping two
     * handlers lets the long-press task and the double-tap task be cancelled separately.
     */
    public final Handler longPressHandler = new Handler();
    public final Handler doubleTapHandler = new Handler();

    private final Matrix transformationMatrix = new Matrix();
    /**
     * Taken by clearGraphics, onDraw and setIsOutSizeClick; onTouchEvent changes the same state
     * without it.
     */
    public final Object lock = new Object();
    public final ArrayList graphics = new ArrayList();

    public final HashMap keyMap = new HashMap();
    /**
     * rects, labels and graphics are read with the same index, so entry i in each list describes
     * the same text area.
     */
    public final ArrayList rects = new ArrayList();
    public final ArrayList selected = new ArrayList();

    /**
     * The Rect values in this map are hit-tested in findGraphicAt, and the map is emptied whenever
     * the selection is reset.
     */
    public final HashMap rectMap = new HashMap();

    public final ArrayList labels = new ArrayList();
    /**
     * While true, a touch up resets the whole selection. A hit on a text rectangle sets it to
     * false so that the selection survives that touch up.
     */
    public boolean isOutSizeClickEnabled = true;
    public final float scaleFactor = 1.0f;
    public boolean isSelecting = false;
    /**
     * Posted on touch down after the long-press timeout when no selection is active, and removed
     * on touch up or cancel.
     */
    public final TextTapTask longPressRunnable = new TextTapTask(this, 0);
    public boolean hasSelection = false;
    /** Whether a touch is following a text selection (cleared when a word is tapped). */
    public boolean isTracking = false;
    /**
     * Time in milliseconds of the last touch down that reached the scheduling branch; the next
     * touch down compares against it to detect a double tap.
     */
    public long lastTapTime = 0;
    /**
     * downX and downY are recorded on touch up just before the double-tap task is posted.
     */
    public int downX;
    public int downY;
    public boolean isDoubleTap = false;
    /**
     * Posted after the double-tap timeout for a single tap, and removed when a second tap within
     * that window turns the tap into a double tap.
     */
    public final TextTapTask doubleTapRunnable = new TextTapTask(this, 1);
    public OverlayCallback onGraphicOperationListener;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
    }

    /** Removes all graphics objects */
    public final void clearGraphics() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate may be called from any thread, so clearing the graphics does not need to
        // happen on the UI thread.
        postInvalidate(); // Invalidate immediately
    }

    /** Checks the touch position against the selected rects; returns false when nothing was hit */
    @SuppressWarnings("ConstantConditions")
    public final boolean findGraphicAt(MotionEvent event) {
        // The touch point is cut to whole pixels before each stored Rect is tested; when no rect
        // contains it, the method returns false.
        for (Object entry : rectMap.entrySet()) {
            if (((Rect)((Map.Entry) entry).getValue()).contains((int) event.getX(), (int) event.getY())) {
                Iterator iterator = graphics.iterator();
                if (iterator.hasNext()) {
                    AnalyticsSetup.logEvent(iterator.next());
                    throw null;
                }
            }
        }

        return false;
    }

    @Nullable
    public OverlayCallback getOnGraphicOperationListener() {
        return this.onGraphicOperationListener;
    }

    /**
     * Always 1.0, since the field is final.
     */
    public float getScaleFactor() {
        return this.scaleFactor;
    }
    public boolean getIsSelecting() {
        return false;
    }

    public int getImageHeight() {
        return  0;
    }

    public float getPostScaleHeightOffset() {
        return  0;
    }

    public float getPostScaleWidthOffset() {
        return 0f;
    }

    public int getImageWidth() {
        return 0;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list is read under lock so that clearGraphics cannot change it during the draw; an
        // empty list draws nothing beyond the base view.
        synchronized (lock) {
            Iterator iterator = graphics.iterator();
            if (iterator.hasNext()) {
                AnalyticsSetup.logEvent(iterator.next());
                throw null;
            }
        }
    }

/**
 Handles touch events.

 On "touch down" it records whether the touch is a double tap, checks the selected
 areas and schedules the long-press task unless a selection is active.

 On "touch up" it cancels the long-press task, updates the selection for the touched
 text area, and either handles a double tap or schedules the double-tap task.
 Any exception is swallowed and the event is always consumed.
 */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getActionMasked()) {
                // touch down
                case 0:
                    long currentTime = System.currentTimeMillis();
                    // A touch down counts as a double tap when it falls within the system
                    // double-tap timeout of the previous recorded tap: for example, with a 300 ms
                    // timeout, taps at 1000 and 1250 ms differ by 250, so it is a double tap.
                    this.isDoubleTap = (currentTime - this.lastTapTime) <= ViewConfiguration.getDoubleTapTimeout();
                    this.findGraphicAt(event);
                    if (this.selected.size() > 0) {
                        AnalyticsSetup.logEvent(this.selected.get(0));
                        throw null;
                    } else {
                        // The long-press task is scheduled only while no selection is held, so
                        // pressing inside an existing selection does not start a new one.
                        this.isOutSizeClickEnabled = true;
                        if (!this.hasSelection) {
                            longPressHandler.postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
                        }

                        lastTapTime = currentTime;
                        break;
                    }
                    // touch up
                case 1:
                    // Releasing before the long-press timeout cancels the pending long press.
                    longPressHandler.removeCallbacks(this.longPressRunnable);
                    // Runs only while selection mode is on and no selection is held yet; it looks
                    // for the rectangle under the finger.
                    if (this.isSelecting && !this.hasSelection) {
                        this.hasSelection = true;
                        int i = 0;

                        for (int count = this.rects.size(); i < count; ++i) {
                            if (((Rect) this.rects.get(i)).contains((int) event.getX(), (int) event.getY())) {
                                int a = i;

                                // A rectangle labelled "s_p_a_c_e" hands the hit to the next
                                // index: tapping rectangle 3 with that label uses the rectangle,
                                // label and graphic at index 4.
                                if (((String) this.labels.get(i)).equals("s_p_a_c_e")) {
                                    a = i + 1;
                                }

                                // Marks that a text area was hit, so the outside-click reset below
                                // is skipped.
                                isOutSizeClickEnabled = false;
                                AnalyticsSetup.logEvent(this.graphics.get(a));
                                this.selected.add(null);
                                i = ((Rect) this.rects.get(a)).bottom;
                                int left = ((Rect) this.rects.get(a)).left;
                                int bottom = ((Rect) this.rects.get(a)).bottom;
                                int right = ((Rect) this.rects.get(a)).right;
                                OcrResultHandler ocrHandler = (OcrResultHandler) this.onGraphicOperationListener;
                                String label = (String) this.labels.get(a);
                                AnalyticsSetup.logEvent(this.graphics.get(a));
                                Rect rect = (Rect) this.rects.get(a);
                                Intrinsics.checkNotNullParameter(label, "text");
                                Intrinsics.checkNotNullParameter(null, "graphic");
                                throw null;
                            }
                        }

                        // Reached only when no rectangle contains the touch point; in that case
                        // any results already selected are cleared through the handler.
                        if (!this.selected.isEmpty()) {

                            ((OcrResultHandler) this.onGraphicOperationListener).clearResults();
                        }
                    }

                    // A touch up outside any text area ends selection mode. onSelectionFinished is
                    // called only if selection mode was on before the reset.
                    if (this.isOutSizeClickEnabled) {
                        boolean wasSelecting = this.isSelecting;
                        this.isSelecting = false;
                        this.hasSelection = false;
                        this.rectMap.clear();
                        this.selected.clear();
                        if (wasSelecting) {
                            ((OcrResultHandler) this.onGraphicOperationListener).onSelectionFinished();
                        }
                    }

                    // When not selecting, a double tap enters selection mode and cancels the
                    // pending single-tap task. Otherwise the position is stored and the double-tap
                    // task is posted, so that a second tap inside the timeout can cancel it.
                    if (!this.isSelecting) {
                        if (this.isDoubleTap) {
                            doubleTapHandler.removeCallbacks(this.doubleTapRunnable);
                            this.isSelecting = true;
                            this.hasSelection = true;
                            int i = 0;

                            for (int count = this.rects.size(); i < count; ++i) {
                                if (((Rect) this.rects.get(i)).contains((int) event.getX(), (int) event.getY())) {
                                    ((OcrResultHandler) this.onGraphicOperationListener).owner.onRecognitionDone();
                                    int a = i;

                                    if (((String) this.labels.get(i)).equals("s_p_a_c_e")) {
                                        a = i + 1;
                                    }

                                    isOutSizeClickEnabled = false;
                                    AnalyticsSetup.logEvent(this.graphics.get(a));
                                    this.selected.add(null);
                                    i = ((Rect) this.rects.get(a)).bottom;
                                    int left = ((Rect) this.rects.get(a)).left;
                                    int bottom = ((Rect) this.rects.get(a)).bottom;
                                    int right = ((Rect) this.rects.get(a)).right;
                                    OcrResultHandler ocrHandler = (OcrResultHandler) this.onGraphicOperationListener;
                                    String label = (String) this.labels.get(a);
                                    AnalyticsSetup.logEvent(this.graphics.get(a));
                                    Rect rect = (Rect) this.rects.get(a);
                                    Intrinsics.checkNotNullParameter(label, "text");
                                    Intrinsics.checkNotNullParameter(null, "graphic");
                                    throw null;
                                }
                            }

                            ((OcrResultHandler) this.onGraphicOperationListener).onSelectionFinished();
                        } else {
                            this.downX = (int) event.getX();
                            this.downY = (int) event.getY();
                            doubleTapHandler.postDelayed(this.doubleTapRunnable, ViewConfiguration.getDoubleTapTimeout());
                        }
                    }

                    // Touch events arrive on the UI thread, so invalidate can be called directly
                    // here.
                    this.invalidate();
                    break;
                // touch cancel
                case 3:
                    // A cancelled gesture only drops the pending long press; the selection state
                    // is left as it is.
                    longPressHandler.removeCallbacks(this.longPressRunnable);
            }
        } catch (Exception e) {
            // Any exception raised while handling the event is dropped, and the event is still
            // reported as consumed.
            e.getMessage();
        }

        // Returning true on touch down is what keeps later events of the same gesture coming to
        // this view.
        return true;
    }

    public void setIsOutSizeClick(boolean outsideClickEnabled) {
        // Performs the same reset as an outside click on touch up, but under lock and without
        // calling onSelectionFinished.
        synchronized (this.lock) {
            this.isOutSizeClickEnabled = outsideClickEnabled;
            this.isSelecting = false;
            this.hasSelection = false;
            this.rectMap.clear();
            this.selected.clear();
            this.postInvalidate();
        }
    }
}
