package app.removebackground.task;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.applovin.impl.adview.b;

import kotlin.jvm.internal.Intrinsics;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;
import app.screenbinding.SlideCard;

/**
 * listenerType selects the behaviour. 0 consumes every touch, 1 returns the delegated call's
 * result, and any other value drags the floating popup window.
 */
public final class DragTouchListener2 implements View.OnTouchListener {
    public final int listenerType;

    public DragTouchListener2(int i) {
        this.listenerType = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        switch (this.listenerType) {
            case 0:
                int i = RemoveBgActivity.DEFAULT_TYPE;
                return true;
            case 1:
                return b.Wja3o2vx62(view, motionEvent);
            default:
                // ACTION_DOWN records the start, ACTION_MOVE repositions the popup and ACTION_UP
                // decides whether the gesture was a tap. Any other action returns false.
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                ConstraintLayout constraintLayout = null;
                Integer num = null;
                Integer num2 = null;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // Move the popup by the distance dragged since the touch went down.
                            WindowManager.LayoutParams layoutParams = MediaUtilsKt2.popupLayoutParams;
                            if (layoutParams != null) {
                                // New position = popup origin + finger travel. If the touch went
                                // down at rawX 100 with popup x 40, moving to rawX 130 gives x =
                                // 70.
                                layoutParams.x = (int) ((motionEvent.getRawX() - MediaUtilsKt2.dragFraction) + MediaUtilsKt2.mediaTypeFilter);
                            }
                            WindowManager.LayoutParams layoutParams2 = MediaUtilsKt2.popupLayoutParams;
                            if (layoutParams2 != null) {
                                layoutParams2.y = (int) ((motionEvent.getRawY() - MediaUtilsKt2.scaleFactor) + MediaUtilsKt2.sortOrder);
                            }
                            ViewManager windowManager = MediaUtilsKt2.windowManager;
                            if (windowManager != null) {
                                SlideCard slideCard = MediaUtilsKt2.callPopupView;
                                if (slideCard != null) {
                                    constraintLayout = slideCard.getView();
                                }
                                windowManager.updateViewLayout(constraintLayout, MediaUtilsKt2.popupLayoutParams);
                            }
                        } else {
                            // Actions other than down, move and up are not consumed.
                            handled = false;
                        }
                    } else if (Math.abs(motionEvent.getRawX() - MediaUtilsKt2.dragFraction) >= 5.0f || Math.abs(motionEvent.getRawY() - MediaUtilsKt2.scaleFactor) >= 5.0f) {
                    } else {
                        // Barely moved: treat the gesture as a tap.
                        SlideCard slideCard2 = MediaUtilsKt2.callPopupView;
                        // Travel under 5 px on both axes counts as a tap. 5 px or more on either
                        // axis was a drag, and the release does nothing.
                        if (slideCard2 != null) {
                            View view2 = slideCard2.getView();
                            if (view2 != null) {
                                view2.performClick();
                            }
                        }
                    }
                } else {
                    // popupLayoutParams must already be set here, because the null check fails
                    // otherwise. The popup's origin and the raw touch point are both saved, since
                    // later moves are measured from them.
                    WindowManager.LayoutParams layoutParams3 = MediaUtilsKt2.popupLayoutParams;
                    if (layoutParams3 != null) {
                        num2 = Integer.valueOf(layoutParams3.x);
                    }
                    Intrinsics.checkNotNull(num2);
                    MediaUtilsKt2.mediaTypeFilter = num2.intValue();
                    WindowManager.LayoutParams layoutParams4 = MediaUtilsKt2.popupLayoutParams;
                    if (layoutParams4 != null) {
                        num = Integer.valueOf(layoutParams4.y);
                    }
                    Intrinsics.checkNotNull(num);
                    MediaUtilsKt2.sortOrder = num.intValue();
                    MediaUtilsKt2.dragFraction = motionEvent.getRawX();
                    MediaUtilsKt2.scaleFactor = motionEvent.getRawY();
                }
                return handled;
        }
    }
}
