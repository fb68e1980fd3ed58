/*
 * Touch listener that shows or hides views of an AdjustBrushEditActivity while a finger is on the
 * screen, with the behaviour chosen by the mode fixed at construction. Mode 0 shows the binding's
 * topBar on ACTION_DOWN and hides it on ACTION_UP, without consuming the event. Any other mode
 * swaps shareImage and toolbar on each event and consumes it. Every view lookup goes through
 * activity.binding on each call, so a null binding makes the listener change nothing.
 */
package app.editor.actions;

import android.view.MotionEvent;
import android.view.View;

import app.binding.MainLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.lanrofen.custom.CustomDrawingView;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

public final class BrushVisibilityListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 0 gives the topBar press-and-hold behaviour, and any other
     * value gives the shareImage/toolbar swap.
     */
    public final int mode;
    public final AdjustBrushEditActivity activity;

    public BrushVisibilityListener(AdjustBrushEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The two branches return different values. Mode 0 returns false, so the touched view
        // still gets the gesture; other modes return true and take the whole gesture.
        switch (this.mode) {
            case 0: {
                int flag = AdjustBrushEditActivity.flag;
                // Throws if activity is null, before any binding is read.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Raw action codes are used here: 0 is ACTION_DOWN and 1 is ACTION_UP.
                // Secondary-pointer actions carry index bits, so they match neither case and leave
                // topBar as it is.
                switch (event.getAction()) {
                    case 0:
                        MainLayoutBinding downBinding = this.activity.binding;
                        View downView = null;
                        if (downBinding != null) {
                            downView = (CustomDrawingView) downBinding.topBar;
                        }

                        if (downView != null) {
                            downView.setVisibility(View.VISIBLE);
                        }

                        return false;
                    case 1:
                        MainLayoutBinding upBinding = this.activity.binding;
                        View upView = null;
                        if (upBinding != null) {
                            upView = (CustomDrawingView) upBinding.topBar;
                        }

                        if (upView != null) {
                            upView.setVisibility(View.GONE);
                        }
                    // ACTION_UP falls through to here after hiding topBar, so it and every
                    // unhandled action return false.
                    default:
                        return false;
                }
            }
            default: {
                int flag = AdjustBrushEditActivity.flag;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Boxed so that a null event can be held. A null event then takes the same path as
                // ACTION_UP and CANCEL.
                Integer action;
                if (event != null) {
                    action = event.getAction();
                } else {
                    action = null;
                }

                // ACTION_DOWN (0) and ACTION_MOVE (2) both show shareImage and hide toolbar. Every
                // other action, and a null event, hides shareImage and shows toolbar again.
                // Example: down, move, up leaves shareImage GONE and toolbar VISIBLE.
                if (action == null || action != 0) {
                    if (action != null && action == 2) {
                        MainLayoutBinding binding = this.activity.binding;
                        View shareView = null;
                        if (binding != null) {
                            shareView = binding.shareImage;
                        }
                        if (shareView != null) {
                            shareView.setVisibility(View.VISIBLE);
                        }

                        MainLayoutBinding toolbarBinding = this.activity.binding;
                        View toolbarView = null;
                        if (toolbarBinding != null) {
                            toolbarView = (DrawingView) toolbarBinding.toolbar;
                        }

                        if (toolbarView != null) {
                            toolbarView.setVisibility(View.GONE);

                        }
                    } else {
                        MainLayoutBinding binding = this.activity.binding;
                        View shareView = null;
                        if (binding != null) {
                            shareView = binding.shareImage;
                        }

                        if (shareView != null) {
                            shareView.setVisibility(View.GONE);
                        }

                        MainLayoutBinding toolbarBinding = this.activity.binding;
                        View toolbarView = null;
                        if (toolbarBinding != null) {
                            toolbarView = (DrawingView) toolbarBinding.toolbar;
                        }

                        if (toolbarView != null) {
                            toolbarView.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    MainLayoutBinding binding = this.activity.binding;
                    View shareView = null;
                    if (binding != null) {
                        shareView = binding.shareImage;
                    }

                    if (shareView != null) {
                        shareView.setVisibility(View.VISIBLE);
                    }

                    MainLayoutBinding toolbarBinding = this.activity.binding;
                    View toolbarView = null;
                    if (toolbarBinding != null) {
                        toolbarView = (DrawingView) toolbarBinding.toolbar;
                    }

                    if (toolbarView != null) {
                        toolbarView.setVisibility(View.GONE);
                    }

                }

                // The event is consumed for every action, including those that only restore the
                // views.
                return true;
            }
        }
    }
}
