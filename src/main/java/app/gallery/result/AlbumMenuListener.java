/*
 * One gesture listener serves several views, and its `type` picks the branch each callback runs.
 * Type 0 sets and clears flags on a ZoomageView, and type 1 handles long press on a
 * MaterialRippleLayout. Type 3 makes a TextArtView's text view editable on double tap, and type 5
 * forwards scrolls to an Action4. Type 4 runs zoom, pan, fling, swipe-to-dismiss and click
 * dispatch for a ZoomImageView. Any callback with no case for the type falls back to the
 * SimpleOnGestureListener default. For type 4, onDown saves the display rect in tempRect, and
 * onFling and onScroll read it later.
 */
package app.gallery.result;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.belvinix.commons.utils.ZoomageView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

import java.util.WeakHashMap;

import app.callbacks.Action1;
import app.callbacks.Action4;
import kotlin.jvm.internal.Intrinsics;
import app.photo.widget.ArtTouchListener;
import app.photo.widget.TextArtView;
import app.ui.view.ViewStateCache;
import app.zoomanim.ZoomFlingRunnable;

public final class AlbumMenuListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    /**
     * Cast on each call to the class its type expects: ZoomageView for 0, MaterialRippleLayout for
     * 1, ArtTouchListener for 3, ZoomImageView for 4, Action4 for 5. A mismatched pair throws
     * ClassCastException on the first matching callback. Type 2 never reads it.
     */
    public final Object target;

    public AlbumMenuListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 2:
                // Type 2 only reports double taps as unhandled. Its other callbacks use the
                // defaults.
                return false;
            case 3:
                // The ArtTouchListener's own target must be a TextArtView. Its text view becomes
                // focusable, clickable and selected, with a visible cursor, and the tap is still
                // reported as unconsumed.
                ArtTouchListener artTouchListener = (ArtTouchListener) obj;
                ((TextArtView) artTouchListener.target).textView.setFocusable(true);
                ((TextArtView) artTouchListener.target).textView.setFocusableInTouchMode(true);
                ((TextArtView) artTouchListener.target).textView.setClickable(true);
                ((TextArtView) artTouchListener.target).textView.setSelected(true);
                ((TextArtView) artTouchListener.target).textView.setCursorVisible(true);
                return false;
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ZoomImageView zoomImageView = (ZoomImageView) obj;
                zoomImageView.imageMatrix.getValues(zoomImageView.matrixValues);
                // Entry 0 of the matrix is the x scale (Matrix.MSCALE_X). It is stored in `scale`
                // before the toggle.
                zoomImageView.scale = zoomImageView.matrixValues[0];
                zoomImageView.imageMatrix.getValues(zoomImageView.matrixValues);
                // The zoom toggles around the tap point. At exactly 1.0 it goes to 1.75, and at
                // any other scale it goes back to 1.0, so a double tap at 1.3 returns to 1.0.
                zoomImageView.animateZoomTo(zoomImageView.matrixValues[0] == 1.0f ? 1.75f : 1.0f, motionEvent.getX(), motionEvent.getY());
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so only the final up event of the double tap
                // sets o000000o. Every event of the gesture clears o00000.
                if (motionEvent.getAction() == 1) {
                    ((ZoomageView) this.target).o000000o = true;
                }
                ((ZoomageView) this.target).o00000 = false;
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    public final boolean onDown(MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Type 0 reports every down event as handled.
                return true;
            case 1:
                ((MaterialRippleLayout) obj).o000000o = false;
                // o000000o is cleared at the start of each gesture, so it is true only after
                // onLongPress stores a successful performLongClick result.
                return super.onDown(motionEvent);
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                Log.e("ZoomImageView", "onDown: " + motionEvent);
                ZoomImageView zoomImageView = (ZoomImageView) obj;
                // Removing the posted fling runnable and force-finishing the scroller stops any
                // momentum the moment a new touch lands.
                zoomImageView.removeCallbacks(zoomImageView.gestureHelper);
                OverScroller overScroller = zoomImageView.scroller;
                if (overScroller == null) {
                    // An unset scroller throws UninitializedPropertyAccessException here, and the
                    // `throw null` after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("scroller");
                    throw null;
                }
                overScroller.forceFinished(true);
                RectF displayRectOf = ZoomImageView.displayRectOf(zoomImageView);
                if (displayRectOf != null) {
                    // The current display rect is saved for onFling bounds and the onScroll edge
                    // test. When displayRectOf returns null, tempRect keeps its previous value.
                    zoomImageView.tempRect.set(displayRectOf);
                }
                ValueAnimator valueAnimator = zoomImageView.dismissAnimator;
                if (valueAnimator != null) {
                    // The dismiss animator's update listeners are removed before it is cancelled,
                    // so it can no longer move the image once a new touch begins.
                    valueAnimator.removeAllUpdateListeners();
                }
                ValueAnimator valueAnimator2 = zoomImageView.dismissAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                Log.e("ZoomImageView", "onFling: " + motionEvent + " " + motionEvent2);
                ZoomImageView zoomImageView = (ZoomImageView) this.target;
                // The onFling hook runs for every fling, even when the view is not zoomed and no
                // fling follows.
                zoomImageView.getOnFling().invoke();
                if (zoomImageView.getCurrentZoom() <= 1.0f) {
                    return false;
                }
                RectF rectF = zoomImageView.tempRect;
                // The scroll range is the part of the image outside the view. A 1500 px wide rect
                // in a 1000 px view gives x range 0..500.
                int width = (int) (rectF.width() - zoomImageView.viewWidth);
                int height = (int) (rectF.height() - zoomImageView.viewHeight);
                ZoomFlingRunnable zoomFlingRunnable = zoomImageView.gestureHelper;
                // The start position is the negated rect origin, so a rect at left -200 starts the
                // scroller at x 200.
                zoomFlingRunnable.lastX = -rectF.left;
                zoomFlingRunnable.lastY = -rectF.top;
                OverScroller overScroller = zoomImageView.scroller;
                if (overScroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scroller");
                    throw null;
                }
                // The velocities are negated because the scroller tracks the offset into the
                // image, which moves opposite to the finger.
                overScroller.fling((int) zoomFlingRunnable.lastX, (int) zoomFlingRunnable.lastY, -((int) f), -((int) f2), 0, width, 0, height);
                WeakHashMap weakHashMap = ViewStateCache.viewMap;
                // The fling runnable is posted for the next animation frame. It reads the scroller
                // from there.
                zoomImageView.postOnAnimation(zoomFlingRunnable);
                return true;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    public final void onLongPress(MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 1:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) obj;
                // o000000o stores whether o0ooOO0.performLongClick reported success. Only on
                // success does BsUTWEAMAI(null) run, and only when OoooooO is set, followed by
                // Wja3o2vx62.
                materialRippleLayout.o000000o = materialRippleLayout.o0ooOO0.performLongClick();
                if (materialRippleLayout.o000000o) {
                    if (materialRippleLayout.OoooooO) {
                        materialRippleLayout.BsUTWEAMAI(null);
                    }
                    materialRippleLayout.Wja3o2vx62();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ZoomImageView zoomImageView = (ZoomImageView) obj;
                View.OnLongClickListener onLongClickListener = zoomImageView.onLongClickListener;
                if (onLongClickListener != null) {
                    // The long-click listener receives the ZoomImageView itself. Without a
                    // listener the long press does nothing.
                    onLongClickListener.onLongClick(zoomImageView);
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                ZoomImageView zoomImageView = (ZoomImageView) obj;
                // The onScroll hook gets the distances and both events before any check, even
                // during a pinch.
                zoomImageView.getOnScroll().call(f, f2, motionEvent, motionEvent2);
                ScaleGestureDetector scaleGestureDetector = zoomImageView.scaleDetector;
                if (scaleGestureDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scaleDetector");
                    throw null;
                } else if (scaleGestureDetector.isInProgress()) {
                    // While a pinch is in progress the scroll is left to the scale detector: no
                    // pan, no dismiss, and no change to the parent.
                    return false;
                } else {
                    float abs = Math.abs(f);
                    float abs2 = Math.abs(f2);
                    zoomImageView.imageMatrix.getValues(zoomImageView.matrixValues);
                    float f3 = zoomImageView.matrixValues[0];
                    boolean z = true;
                    // At scale 1 or below there is no pan. Only a mostly vertical drag with
                    // swipe-to-dismiss enabled moves the image, and it moves vertically only.
                    if (f3 <= 1.0f) {
                        if (zoomImageView.getSwipeToDismissEnabled() && abs2 > abs) {
                            zoomImageView.isDismissing = true;
                            zoomImageView.setTranslation(0.0f, f2, false);
                            Action1 dismissProgressListener = zoomImageView.getDismissProgressListener();
                            zoomImageView.imageMatrix.getValues(zoomImageView.matrixValues);
                            // Dismiss progress is the absolute y translation (matrix entry 5,
                            // MTRANS_Y) divided by a third of the view height. In a 1200 px view a
                            // 200 px offset gives 0.5. Values above 1 are passed on unchanged.
                            dismissProgressListener.invoke(Math.abs(zoomImageView.matrixValues[5]) / (zoomImageView.viewHeight / 3.0f));
                        }
                    } else {
                        // When zoomed in, the image pans by both scroll distances.
                        zoomImageView.setTranslation(f, f2, false);
                    }
                    // At an edge in the scroll direction the parent may take over the gesture
                    if (zoomImageView.getDisallowPagingWhenZoomed() || zoomImageView.isDismissing) {
                        // z = true keeps the parent from intercepting. This happens whenever
                        // getDisallowPagingWhenZoomed is true, whatever the zoom, or a dismiss
                        // drag is under way.
                        z = true;
                    } else {
                        RectF rectF = zoomImageView.tempRect;
                        // The larger distance picks the axis. Scrolling toward an edge the rect
                        // already sits on hands the gesture to the parent. The test uses exact
                        // float equality against tempRect as last saved.
                        if (abs <= abs2) {
                            if ((f2 > 0.0f && rectF.bottom == zoomImageView.viewHeight) || (f2 < 0.0f && rectF.top == 0.0f)) {
                                z = false;
                            }
                        } else if ((f > 0.0f && rectF.right == zoomImageView.viewWidth) || (f < 0.0f && rectF.left == 0.0f)) {
                            z = false;
                        }
                    }
                    ViewParent parent = zoomImageView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(z);
                    }
                    // Only movement beyond touchSlop on some axis counts as consumed. With slop 8,
                    // distances of (3, 5) return false even though the image moved.
                    if (abs > zoomImageView.touchSlop || abs2 > zoomImageView.touchSlop) {
                        return true;
                    }
                    return false;
                }
            case 5:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                ((Action4) obj).call(motionEvent, motionEvent2, f, f2);
                return false;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ZoomageView) obj).o00000 = false;
                return false;
            case 4:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ZoomImageView zoomImageView = (ZoomImageView) obj;
                View.OnClickListener onClickListener = zoomImageView.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(zoomImageView);
                }
                // The tap is reported as consumed even when no click listener is set.
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                ((ZoomageView) this.target).o00000 = true;
                return false;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
