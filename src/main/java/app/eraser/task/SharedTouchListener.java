/*
 * Routes touch events from many unrelated screens and widgets through one View.OnTouchListener.
 * The constructor stores a target object and an integer type, and onTouch switches on that type,
 * casts the target to the matching class and reads or writes that object's fields. Most branches
 * switch a pair of views between a pressed look on ACTION_DOWN or ACTION_MOVE and a released look
 * otherwise. Others pause and resume story playback around a hold, time taps, hide a pinch hint,
 * or leave selection mode. Any type outside 0 to 14 goes to GestureHandler, and the return value
 * decides whether Android treats the event as consumed.
 */
package app.eraser.task;

import android.animation.AnimatorSet;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.lanrofen.custom.CustomDrawingView;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

import app.album.adapters.RecycleBinAdapter;
import app.binding.CompositeBinding;
import app.binding.MainLayoutBinding;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;
import app.binding3.LoadingViews;
import app.binding3.RulerViews;
import app.crop.binding.AlbumGridItemBinding;
import app.editor.CenteredViewPositioner;
import app.editor.ColorPaletteView;
import app.gesture.GestureHandler;
import app.photoedit.task.ToolVisibilityController;
import app.prefs2.BooleanPreference;
import app.touch.DoubleTapDetector;
import app.ui.holder2.StoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener shared by several screens; {@code type} selects which behaviour applies to {@code target}.
 */
public final class SharedTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch of onTouch and is fixed at construction, so one instance serves a single
     * behaviour. Values 0 to 14 have their own cases, and any other value falls to GestureHandler.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must match what that branch casts to
     * (for example a MagicEraserActivity for type 0), otherwise the first cast in onTouch throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatch between target and type only surfaces
     * when the first touch arrives.
     */
    public SharedTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Boxed action shared by cases 3 to 8. It stays null when the event itself is null, so
        // those cases route a missing event to their released-state branch instead of
        // dereferencing it.
        Integer action;
        switch (this.type) {
            case 0:
                MagicEraserActivity magicEraserActivity = (MagicEraserActivity) this.target;
                int eraserState = MagicEraserActivity.INITIAL_STATE;
                // A null target fails here, before any view is touched.
                Intrinsics.checkNotNullParameter(magicEraserActivity, "this$0");
                int action2 = motionEvent.getAction();
                // Only DOWN and UP act here: DOWN shows the drawing overlay and UP hides it with
                // GONE. MOVE and CANCEL leave its visibility as it is.
                if (action2 != 0) {
                    if (action2 == 1) {
                        AlbumGridItemBinding albumGridItemBinding = magicEraserActivity.binding;
                        // The binding is nullable. When it is null, neither branch changes
                        // anything.
                        View rightLayout = albumGridItemBinding != null ? (CustomDrawingView) albumGridItemBinding.otherLayout : null;
                        if (rightLayout != null) {
                            rightLayout.setVisibility(8);
                        }
                    }
                } else {
                    AlbumGridItemBinding albumGridItemBinding2 = magicEraserActivity.binding;
                    View rightLayout2 = albumGridItemBinding2 != null ? (CustomDrawingView) albumGridItemBinding2.otherLayout : null;
                    if (rightLayout2 != null) {
                        rightLayout2.setVisibility(0);
                    }
                }
                // Returns false even after changing visibility, so the view still processes the
                // touch itself.
                return false;
            case 1:
                // Fast-scroller handling is done by RecyclerViewFastScroller, and its return value
                // becomes this listener's result directly.
                return RecyclerViewFastScroller.handleTouch((RecyclerViewFastScroller) this.target, motionEvent);
            case 2:
                ColorPaletteView colorPaletteView = (ColorPaletteView) this.target;
                int pickerMode = ColorPaletteView.MODE_NONE;
                Intrinsics.checkNotNullParameter(colorPaletteView, "this$0");
                boolean handled = false;
                // With colour picking disabled, handled stays false and the event passes on
                // untouched.
                if (colorPaletteView.colorPickEnabled) {
                    CenteredViewPositioner centeredViewPositioner = colorPaletteView.selector;
                    // Without a selector there is nothing to move, so the touch is left unhandled.
                    if (centeredViewPositioner == null) {
                        return false;
                    }
                    int action3 = motionEvent.getAction();
                    View rightLayout3 = centeredViewPositioner.view;
                    // DOWN hides the tools and starts a pick, MOVE keeps picking with the selector
                    // pressed, and UP finishes the pick. Any other action, such as CANCEL, only
                    // clears the pressed state and reports the event as unhandled.
                    if (action3 != 0) {
                        if (action3 == 1) {
                            View view2 = colorPaletteView.flagView;
                            // The flag view is restored only when flagMode equals the resource
                            // integer R.integer.LAST. In any other mode it is left untouched on
                            // release.
                            if (view2 != null && colorPaletteView.flagMode == colorPaletteView.getResources().getInteger(R.integer.LAST)) {
                                View view3 = colorPaletteView.flagView;
                                if (view3 != null) {
                                    view3.setVisibility(0);
                                }
                            }
                            // UP is the only path that calls processTouch with false; DOWN and
                            // MOVE pass true. The selector's pressed state is not changed on UP.
                            handled = colorPaletteView.processTouch(motionEvent, false);
                        } else if (action3 != 2) {
                            // Any action other than DOWN, UP or MOVE unpresses the selector and
                            // leaves handled false.
                            rightLayout3.setPressed(false);
                        } else {
                            rightLayout3.setPressed(true);
                            handled = colorPaletteView.processTouch(motionEvent, true);
                        }
                    } else {
                        ToolVisibilityController toolVisibilityController = colorPaletteView.selectorListener;
                        // selectorListener must be set before the first pick. A null value here
                        // throws rather than skipping the tool update.
                        Intrinsics.checkNotNull(toolVisibilityController);
                        toolVisibilityController.updateToolVisibility(false);
                        // Hiding uses GONE, which also takes the flag view out of layout while the
                        // finger is down. The UP branch brings it back under the same flagMode
                        // test.
                        if (colorPaletteView.flagView != null && colorPaletteView.flagMode == colorPaletteView.getResources().getInteger(R.integer.LAST)) {
                            View view4 = colorPaletteView.flagView;
                            if (view4 != null) {
                                view4.setVisibility(8);
                            }
                        }
                        rightLayout3.setPressed(true);
                        // The result follows processTouch, so whether this DOWN is consumed, and
                        // with it whether later MOVE and UP events keep arriving at this view,
                        // depends on that call.
                        handled = colorPaletteView.processTouch(motionEvent, true);
                    }
                }
                return handled;
            case 3:
                AILightEditActivity aILightEditActivity = (AILightEditActivity) this.target;
                int lightFlag = AILightEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(aILightEditActivity, "this$0");
                // Unlike cases 0, 2 and 9 to 14, a null event is tolerated here and is treated as
                // a release.
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                // Always true: the event is consumed whatever its action, so the view's own touch
                // handling never runs for it.
                boolean lightHandled = true;
                // A null event, UP, CANCEL or any other action takes the inner else path, which
                // restores the released look. DOWN and MOVE both set the pressed look through two
                // identical branches. For example, DOWN makes arrowView VISIBLE and iconView
                // INVISIBLE, and the following UP swaps them back.
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        LoadingViews loadingViews = aILightEditActivity.binding;
                        View leftLayout = loadingViews != null ? loadingViews.arrowView : null;
                        if (leftLayout != null) {
                            // INVISIBLE (4) keeps the view's space in layout, so swapping
                            // arrowView and iconView does not shift neighbouring views.
                            leftLayout.setVisibility(4);
                        }
                        LoadingViews loadingViews2 = aILightEditActivity.binding;
                        View view5 = loadingViews2 != null ? loadingViews2.iconView : null;
                        if (view5 != null) {
                            view5.setVisibility(0);
                        }
                    } else {
                        LoadingViews loadingViews3 = aILightEditActivity.binding;
                        View view6 = loadingViews3 != null ? loadingViews3.arrowView : null;
                        if (view6 != null) {
                            view6.setVisibility(0);
                        }
                        LoadingViews loadingViews4 = aILightEditActivity.binding;
                        View rightLayout4 = loadingViews4 != null ? loadingViews4.iconView : null;
                        if (rightLayout4 != null) {
                            rightLayout4.setVisibility(4);
                        }
                    }
                } else {
                    // DOWN does the same as MOVE, so the pressed look is set on first contact and
                    // set again on every move.
                    LoadingViews loadingViews5 = aILightEditActivity.binding;
                    View rightLayout5 = loadingViews5 != null ? loadingViews5.arrowView : null;
                    if (rightLayout5 != null) {
                        rightLayout5.setVisibility(0);
                    }
                    LoadingViews loadingViews6 = aILightEditActivity.binding;
                    View rightLayout6 = loadingViews6 != null ? loadingViews6.iconView : null;
                    if (rightLayout6 != null) {
                        rightLayout6.setVisibility(4);
                    }
                }
                return lightHandled;
            case 4:
                // Blur screen: the same press and release state machine as case 3, applied to a
                // RulerViews binding.
                BlurEditActivity blurEditActivity = (BlurEditActivity) this.target;
                int blurIndex = BlurEditActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(blurEditActivity, "this$0");
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                // Consumed unconditionally, as in the light-editor case.
                boolean blurHandled = true;
                // DOWN and MOVE show closeButton and hide rightArrow. Anything else, including a
                // null event, does the reverse.
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        RulerViews rulerViews = blurEditActivity.binding;
                        View view7 = rulerViews != null ? rulerViews.closeButton : null;
                        if (view7 != null) {
                            // GONE (8) removes closeButton from layout, unlike the INVISIBLE used
                            // for LoadingViews, so the surrounding layout can reflow on each press
                            // and release.
                            view7.setVisibility(8);
                        }
                        RulerViews rulerViews2 = blurEditActivity.binding;
                        View rightArrowLayout = rulerViews2 != null ? rulerViews2.rightArrow : null;
                        if (rightArrowLayout != null) {
                            rightArrowLayout.setVisibility(0);
                        }
                    } else {
                        RulerViews rulerViews3 = blurEditActivity.binding;
                        View view8 = rulerViews3 != null ? rulerViews3.closeButton : null;
                        if (view8 != null) {
                            view8.setVisibility(0);
                        }
                        RulerViews rulerViews4 = blurEditActivity.binding;
                        View rightLayout7 = rulerViews4 != null ? rulerViews4.rightArrow : null;
                        if (rightLayout7 != null) {
                            rightLayout7.setVisibility(8);
                        }
                    }
                } else {
                    RulerViews rulerViews5 = blurEditActivity.binding;
                    View rightArrowLayout2 = rulerViews5 != null ? rulerViews5.closeButton : null;
                    if (rightArrowLayout2 != null) {
                        rightArrowLayout2.setVisibility(0);
                    }
                    RulerViews rulerViews6 = blurEditActivity.binding;
                    View rightLayout8 = rulerViews6 != null ? rulerViews6.rightArrow : null;
                    if (rightLayout8 != null) {
                        rightLayout8.setVisibility(8);
                    }
                }
                return blurHandled;
            case 5:
                // Colorize screen: identical to case 4, reading the same two RulerViews fields
                // from its own binding and always consuming the event.
                ColorizeActivity colorizeActivity = (ColorizeActivity) this.target;
                int colorizeMode = ColorizeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(colorizeActivity, "this$0");
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                boolean colorizeHandled = true;
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        RulerViews rulerViews7 = colorizeActivity.binding;
                        View view9 = rulerViews7 != null ? rulerViews7.closeButton : null;
                        if (view9 != null) {
                            view9.setVisibility(8);
                        }
                        RulerViews rulerViews8 = colorizeActivity.binding;
                        View rightArrowLayout3 = rulerViews8 != null ? rulerViews8.rightArrow : null;
                        if (rightArrowLayout3 != null) {
                            rightArrowLayout3.setVisibility(0);
                        }
                    } else {
                        RulerViews rulerViews9 = colorizeActivity.binding;
                        View view10 = rulerViews9 != null ? rulerViews9.closeButton : null;
                        if (view10 != null) {
                            view10.setVisibility(0);
                        }
                        RulerViews rulerViews10 = colorizeActivity.binding;
                        View rightLayout9 = rulerViews10 != null ? rulerViews10.rightArrow : null;
                        if (rightLayout9 != null) {
                            rightLayout9.setVisibility(8);
                        }
                    }
                } else {
                    RulerViews rulerViews11 = colorizeActivity.binding;
                    View rightArrowLayout4 = rulerViews11 != null ? rulerViews11.closeButton : null;
                    if (rightArrowLayout4 != null) {
                        rightArrowLayout4.setVisibility(0);
                    }
                    RulerViews rulerViews12 = colorizeActivity.binding;
                    View rightLayout10 = rulerViews12 != null ? rulerViews12.rightArrow : null;
                    if (rightLayout10 != null) {
                        rightLayout10.setVisibility(8);
                    }
                }
                return colorizeHandled;
            case 6:
                // Enhance screen: the same behaviour as case 3 on its LoadingViews. arrowView is
                // visible while the finger is down or moving, iconView is visible otherwise, and
                // the event is always consumed.
                EnhanceEditActivity enhanceEditActivity = (EnhanceEditActivity) this.target;
                int enhanceValue = EnhanceEditActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(enhanceEditActivity, "this$0");
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                boolean enhanceHandled = true;
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        LoadingViews loadingViews7 = enhanceEditActivity.binding;
                        View rightArrowLayout5 = loadingViews7 != null ? loadingViews7.arrowView : null;
                        if (rightArrowLayout5 != null) {
                            rightArrowLayout5.setVisibility(4);
                        }
                        LoadingViews loadingViews8 = enhanceEditActivity.binding;
                        View rightLayout11 = loadingViews8 != null ? loadingViews8.iconView : null;
                        if (rightLayout11 != null) {
                            rightLayout11.setVisibility(0);
                        }
                    } else {
                        LoadingViews loadingViews9 = enhanceEditActivity.binding;
                        View rightLayout12 = loadingViews9 != null ? loadingViews9.arrowView : null;
                        if (rightLayout12 != null) {
                            rightLayout12.setVisibility(0);
                        }
                        LoadingViews loadingViews10 = enhanceEditActivity.binding;
                        View rightLayout13 = loadingViews10 != null ? loadingViews10.iconView : null;
                        if (rightLayout13 != null) {
                            rightLayout13.setVisibility(4);
                        }
                    }
                } else {
                    LoadingViews loadingViews11 = enhanceEditActivity.binding;
                    View rightLayout14 = loadingViews11 != null ? loadingViews11.arrowView : null;
                    if (rightLayout14 != null) {
                        rightLayout14.setVisibility(0);
                    }
                    LoadingViews loadingViews12 = enhanceEditActivity.binding;
                    View rightLayout15 = loadingViews12 != null ? loadingViews12.iconView : null;
                    if (rightLayout15 != null) {
                        rightLayout15.setVisibility(4);
                    }
                }
                return enhanceHandled;
            case 7:
                // Beauty editor: mirrors case 6 field for field, including the null-event release
                // and the unconditional true result.
                HDBeautyEditActivity hDBeautyEditActivity = (HDBeautyEditActivity) this.target;
                int beautyValue = HDBeautyEditActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(hDBeautyEditActivity, "this$0");
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                boolean beautyHandled = true;
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        LoadingViews loadingViews13 = hDBeautyEditActivity.binding;
                        View rightArrowLayout6 = loadingViews13 != null ? loadingViews13.arrowView : null;
                        if (rightArrowLayout6 != null) {
                            rightArrowLayout6.setVisibility(4);
                        }
                        LoadingViews loadingViews14 = hDBeautyEditActivity.binding;
                        View rightLayout16 = loadingViews14 != null ? loadingViews14.iconView : null;
                        if (rightLayout16 != null) {
                            rightLayout16.setVisibility(0);
                        }
                    } else {
                        LoadingViews loadingViews15 = hDBeautyEditActivity.binding;
                        View rightLayout17 = loadingViews15 != null ? loadingViews15.arrowView : null;
                        if (rightLayout17 != null) {
                            rightLayout17.setVisibility(0);
                        }
                        LoadingViews loadingViews16 = hDBeautyEditActivity.binding;
                        View rightLayout18 = loadingViews16 != null ? loadingViews16.iconView : null;
                        if (rightLayout18 != null) {
                            rightLayout18.setVisibility(4);
                        }
                    }
                } else {
                    LoadingViews loadingViews17 = hDBeautyEditActivity.binding;
                    View rightLayout19 = loadingViews17 != null ? loadingViews17.arrowView : null;
                    if (rightLayout19 != null) {
                        rightLayout19.setVisibility(0);
                    }
                    LoadingViews loadingViews18 = hDBeautyEditActivity.binding;
                    View rightLayout20 = loadingViews18 != null ? loadingViews18.iconView : null;
                    if (rightLayout20 != null) {
                        rightLayout20.setVisibility(4);
                    }
                }
                return beautyHandled;
            case 8:
                // Remove screen: the same press and release swap on shareImage and deleteImage.
                // Here the binding is a must-be-assigned field, so reading it before it is
                // assigned throws UninitializedPropertyAccessException instead of being skipped.
                RemoveAIEditActivity removeAIEditActivity = (RemoveAIEditActivity) this.target;
                int removeState = RemoveAIEditActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(removeAIEditActivity, "this$0");
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                boolean removeHandled = true;
                if (action == null || action.intValue() != 0) {
                    if (action == null || action.intValue() != 2) {
                        MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                        // The check is repeated for each read because the field is read again
                        // every time. The throw null after it is never reached, because the call
                        // above always throws.
                        if (mainLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rightArrowLayout7 = mainLayoutBinding.shareImage;
                        if (rightArrowLayout7 != null) {
                            // On release shareImage becomes GONE and deleteImage VISIBLE; a press,
                            // whether DOWN or MOVE, reverses this.
                            rightArrowLayout7.setVisibility(8);
                        }
                        MainLayoutBinding mainLayoutBinding2 = removeAIEditActivity.binding;
                        if (mainLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rightArrowLayout8 = mainLayoutBinding2.deleteImage;
                        if (rightArrowLayout8 != null) {
                            rightArrowLayout8.setVisibility(0);
                        }
                    } else {
                        MainLayoutBinding mainLayoutBinding3 = removeAIEditActivity.binding;
                        if (mainLayoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rightArrowLayout9 = mainLayoutBinding3.shareImage;
                        if (rightArrowLayout9 != null) {
                            rightArrowLayout9.setVisibility(0);
                        }
                        MainLayoutBinding mainLayoutBinding4 = removeAIEditActivity.binding;
                        if (mainLayoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rightLayout21 = mainLayoutBinding4.deleteImage;
                        if (rightLayout21 != null) {
                            rightLayout21.setVisibility(8);
                        }
                    }
                } else {
                    MainLayoutBinding mainLayoutBinding5 = removeAIEditActivity.binding;
                    if (mainLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rightLayout22 = mainLayoutBinding5.shareImage;
                    if (rightLayout22 != null) {
                        rightLayout22.setVisibility(0);
                    }
                    MainLayoutBinding mainLayoutBinding6 = removeAIEditActivity.binding;
                    if (mainLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rightLayout23 = mainLayoutBinding6.deleteImage;
                    if (rightLayout23 != null) {
                        rightLayout23.setVisibility(8);
                    }
                }
                // Consumed regardless of action, like cases 3 to 7.
                return removeHandled;
            case 9:
                DoubleTapDetector doubleTapDetector = (DoubleTapDetector) this.target;
                // Dereferences the target, so a null detector fails at once.
                doubleTapDetector.getClass();
                // Only UP counts as a tap. DOWN, MOVE and CANCEL fall through to the false return
                // without touching any state.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastTap = doubleTapDetector.lastTapTime;
                    // A tap counts as following the previous one only within 300 ms
                    boolean withinInterval = false;
                    // Both bounds are inclusive, and a negative gap, as when the clock moves back,
                    // fails the test. Example: a last tap at 1000 ms and this UP at 1250 ms give a
                    // gap of 250, which is in range; an UP at 1400 ms gives 400, which is out of
                    // range.
                    if (currentTimeMillis - lastTap >= 0 && currentTimeMillis - lastTap <= 300) {
                        withinInterval = true;
                    }
                    // recentTap is cleared only for a slow tap. For a quick tap it keeps the true
                    // left by the previous UP, so after at least one earlier tap, handleTap sees
                    // true exactly when this UP came 0 to 300 ms after the recorded time.
                    if (!withinInterval) {
                        doubleTapDetector.recentTap = false;
                    }
                    // handleTap runs on every UP, single or double. The quick or slow distinction
                    // is carried only by recentTap at this moment.
                    doubleTapDetector.handleTap();
                    // Set after handleTap, so the next UP starts from true and only a slow tap
                    // clears it.
                    doubleTapDetector.recentTap = true;
                    // The clock is read again after handleTap, so the next interval is measured
                    // from when this tap finished processing, not from when the UP arrived.
                    doubleTapDetector.lastTapTime = System.currentTimeMillis();
                    // Returns false so the view still receives the UP for its own handling, such
                    // as click detection.
                    return false;
                }
                return false;
            case 10:
                ExploreStoriesActivity exploreStoriesActivity = (ExploreStoriesActivity) this.target;
                boolean exploreActive = ExploreStoriesActivity.isActive;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                int action4 = motionEvent.getAction();
                // DOWN pauses playback and records the start time and point, MOVE only flags
                // movement, and UP and CANCEL share the release path below. Any other action is
                // ignored.
                if (action4 != 0) {
                    if (action4 != 1) {
                        if (action4 != 2) {
                            if (action4 != 3) {
                                return false;
                            }
                        } else {
                            // Distance is the straight-line pixel distance from downPoint, and
                            // reaching 100 counts as moved. Example: a DOWN at (10,10) and a MOVE
                            // to (70,90) give dx 60 and dy 80, and sqrt(3600+6400) is 100, so
                            // hasMoved becomes true. MOVE never clears the flag, so drifting back
                            // near the start still counts as moved.
                            exploreStoriesActivity.currentPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                            Point point = exploreStoriesActivity.downPoint;
                            // downPoint is set only on DOWN, so a MOVE arriving before any DOWN on
                            // this activity makes this check throw.
                            Intrinsics.checkNotNull(point);
                            int downX = point.x;
                            Point point2 = exploreStoriesActivity.currentPoint;
                            Intrinsics.checkNotNull(point2);
                            double pow = Math.pow(downX - point2.x, 2.0d);
                            Point point3 = exploreStoriesActivity.downPoint;
                            Intrinsics.checkNotNull(point3);
                            int downY = point3.y;
                            Point point4 = exploreStoriesActivity.currentPoint;
                            Intrinsics.checkNotNull(point4);
                            if (Math.sqrt(Math.pow(downY - point4.y, 2.0d) + pow) >= 100.0d) {
                                exploreStoriesActivity.hasMoved = true;
                            }
                            // MOVE is never consumed, so the view keeps receiving the gesture.
                            return false;
                        }
                    }
                    // Milliseconds the finger was held, measured from the touchDownTime stored on
                    // DOWN.
                    long currentTimeMillis2 = System.currentTimeMillis() - exploreStoriesActivity.touchDownTime;
                    // A short press without movement is left unhandled
                    if (exploreStoriesActivity.pressDurationLimit <= currentTimeMillis2 || exploreStoriesActivity.hasMoved) {
                        exploreStoriesActivity.hasMoved = false;
                        CompositeBinding exploreBinding = exploreStoriesActivity.binding;
                        if (exploreBinding != null) {
                            View view11 = exploreBinding.layoutView;
                            MultiProgressBar multiProgressBar = (MultiProgressBar) view11;
                            if (multiProgressBar != null) {
                                int progressState = MultiProgressBar.DEFAULT_STATE;
                                // updateState is called before start(null) here, and on DOWN after
                                // isRunning is cleared, so the bar's state is refreshed on both
                                // edges of the press.
                                multiProgressBar.updateState();
                            }
                            MultiProgressBar multiProgressBar2 = (MultiProgressBar) view11;
                            if (multiProgressBar2 != null) {
                                multiProgressBar2.start(null);
                            }
                        }
                        AnimatorSet animatorSet = exploreStoriesActivity.animatorSet;
                        if (animatorSet != null) {
                            // Pairs with the pause on DOWN. AnimatorSet.resume does nothing on a
                            // set that is not paused.
                            animatorSet.resume();
                        }
                        return true;
                    }
                    // A short, still tap is not consumed and passes on to the view's own handling.
                    return false;
                }
                // DOWN records the time and position used by the release and movement checks,
                // resets hasMoved, and pauses story progress and animations while the finger is
                // held.
                exploreStoriesActivity.touchDownTime = System.currentTimeMillis();
                exploreStoriesActivity.hasMoved = false;
                AnimationUtils.currentAnimationTimeMillis();
                CompositeBinding exploreBinding2 = exploreStoriesActivity.binding;
                if (exploreBinding2 != null) {
                    MultiProgressBar multiProgressBar3 = (MultiProgressBar) exploreBinding2.layoutView;
                    if (multiProgressBar3 != null) {
                        multiProgressBar3.isRunning = false;
                    }
                }
                if (exploreBinding2 != null) {
                    MultiProgressBar multiProgressBar4 = (MultiProgressBar) exploreBinding2.layoutView;
                    if (multiProgressBar4 != null) {
                        multiProgressBar4.updateState();
                    }
                }
                AnimatorSet animatorSet2 = exploreStoriesActivity.animatorSet;
                if (animatorSet2 != null) {
                    animatorSet2.pause();
                }
                exploreStoriesActivity.downPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                // DOWN is left unconsumed, so the view's own onTouchEvent decides whether the rest
                // of the gesture continues to this view.
                return false;
            case 11:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int homeState = HomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // On first contact the pinch hint stub is hidden and the preference flag is set;
                // other actions do nothing.
                if (motionEvent.getAction() == 0) {
                    ViewStub viewStub = (ViewStub) homeActivity.getBinding().pinchToZoomInStub;
                    Intrinsics.checkNotNullExpressionValue(viewStub, "pinchToZoomInStub");
                    // Setting GONE on a ViewStub does not inflate it. If the stub was already
                    // inflated, the inflated layout is hidden instead.
                    viewStub.setVisibility(8);
                    BooleanPreference isPinchInOutToolTip = homeActivity.getAppPreferences().isPinchInOutToolTip();
                    if (isPinchInOutToolTip != null) {
                        // Written as true on every DOWN. The preference object may be null, in
                        // which case only the stub is hidden.
                        isPinchInOutToolTip.setBoolean(true);
                    }
                }
                // Not consumed, so the view's own gesture handling still receives the touch.
                return false;
            case 12:
                MediaListActivity mediaListActivity = (MediaListActivity) this.target;
                int mediaListState = MediaListActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(mediaListActivity, "this$0");
                // Same as case 11 on the media list screen, except that its binding must already
                // be assigned; a null binding throws.
                if (motionEvent.getAction() == 0) {
                    ActivityMediaListBinding multiLayoutBinding = mediaListActivity.binding;
                    if (multiLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewStub viewStub2 = (ViewStub) multiLayoutBinding.pinchToZoomInStub;
                    Intrinsics.checkNotNullExpressionValue(viewStub2, "pinchToZoomInStub");
                    viewStub2.setVisibility(8);
                    BooleanPreference isPinchInOutToolTip2 = mediaListActivity.getAppPreferences().isPinchInOutToolTip();
                    if (isPinchInOutToolTip2 != null) {
                        isPinchInOutToolTip2.setBoolean(true);
                    }
                }
                return false;
            case 13:
                RecycleActivity recycleActivity = (RecycleActivity) this.target;
                int recycleState = RecycleActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(recycleActivity, "this$0");
                // On UP only, an active selection whose set is empty is abandoned. A non-null
                // adapter and a non-null selectedItems are both required; otherwise nothing
                // changes.
                if (motionEvent.getAction() == 1) {
                    RecycleBinAdapter recycleBinAdapter = recycleActivity.adapter;
                    if (recycleBinAdapter != null && recycleBinAdapter.selectionMode) {
                        if (recycleBinAdapter.selectedItems != null && recycleBinAdapter.selectedItems.isEmpty()) {
                            RecycleBinAdapter recycleBinAdapter2 = recycleActivity.adapter;
                            if (recycleBinAdapter2 != null) {
                                // selectionMode is cleared before updateSelectionViews and the
                                // full rebind run, so both see selection turned off.
                                recycleBinAdapter2.selectionMode = false;
                            }
                            recycleActivity.updateSelectionViews();
                            RecycleBinAdapter recycleBinAdapter3 = recycleActivity.adapter;
                            if (recycleBinAdapter3 != null) {
                                // notifyDataSetChanged makes the adapter rebind every row against
                                // the cleared selectionMode.
                                recycleBinAdapter3.notifyDataSetChanged();
                                return false;
                            }
                        }
                    }
                }
                // Always false: leaving selection mode never consumes the touch.
                return false;
            case 14:
                StoryViewPhotoActivity storyViewPhotoActivity = (StoryViewPhotoActivity) this.target;
                boolean storyActive = StoryViewPhotoActivity.isActive;
                Intrinsics.checkNotNullParameter(storyViewPhotoActivity, "this$0");
                int action5 = motionEvent.getAction();
                // Same state machine as case 10, with the loading Lottie animation paused and
                // resumed alongside the progress bar and the animator set.
                if (action5 == 0) {
                    storyViewPhotoActivity.touchDownTime = System.currentTimeMillis();
                    storyViewPhotoActivity.hasMoved = false;
                    AnimationUtils.currentAnimationTimeMillis();
                    StoryItemBinding storyItemBinding = storyViewPhotoActivity.binding;
                    if (storyItemBinding != null) {
                        MultiProgressBar multiProgressBar5 = storyItemBinding.storyProgressBar;
                        if (multiProgressBar5 != null) {
                            multiProgressBar5.isRunning = false;
                        }
                    }
                    if (storyItemBinding != null) {
                        MultiProgressBar multiProgressBar6 = storyItemBinding.storyProgressBar;
                        if (multiProgressBar6 != null) {
                            multiProgressBar6.updateState();
                        }
                    }
                    AnimatorSet animatorSet3 = storyViewPhotoActivity.animatorSet;
                    if (animatorSet3 != null) {
                        animatorSet3.pause();
                    }
                    StoryItemBinding storyItemBinding2 = storyViewPhotoActivity.binding;
                    if (storyItemBinding2 != null) {
                        LottieAnimationView lottieAnimationView = storyItemBinding2.loadingAnimation;
                        if (lottieAnimationView != null) {
                            // pauseAnimation holds the current Lottie frame, and resumeAnimation
                            // on release continues from it.
                            lottieAnimationView.pauseAnimation();
                        }
                    }
                    storyViewPhotoActivity.downPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                    return false;
                } else if (action5 == 1 || action5 == 3) {
                    long currentTimeMillis3 = System.currentTimeMillis() - storyViewPhotoActivity.touchDownTime;
                    // A short press without movement is left unhandled
                    if (storyViewPhotoActivity.pressDurationLimit <= currentTimeMillis3 || storyViewPhotoActivity.hasMoved) {
                        storyViewPhotoActivity.hasMoved = false;
                        StoryItemBinding storyItemBinding3 = storyViewPhotoActivity.binding;
                        if (storyItemBinding3 != null) {
                            MultiProgressBar multiProgressBar7 = storyItemBinding3.storyProgressBar;
                            if (multiProgressBar7 != null) {
                                int progressState2 = MultiProgressBar.DEFAULT_STATE;
                                multiProgressBar7.updateState();
                            }
                            MultiProgressBar multiProgressBar8 = storyItemBinding3.storyProgressBar;
                            if (multiProgressBar8 != null) {
                                multiProgressBar8.start(null);
                            }
                        }
                        AnimatorSet animatorSet4 = storyViewPhotoActivity.animatorSet;
                        if (animatorSet4 != null) {
                            animatorSet4.resume();
                        }
                        StoryItemBinding storyItemBinding4 = storyViewPhotoActivity.binding;
                        if (storyItemBinding4 != null) {
                            LottieAnimationView lottieAnimationView2 = storyItemBinding4.loadingAnimation;
                            if (lottieAnimationView2 != null) {
                                lottieAnimationView2.resumeAnimation();
                            }
                        }
                        return true;
                    }
                    return false;
                } else if (action5 != 2) {
                    return false;
                } else {
                    storyViewPhotoActivity.currentPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                    Point point5 = storyViewPhotoActivity.downPoint;
                    Intrinsics.checkNotNull(point5);
                    int storyDownX = point5.x;
                    Point point6 = storyViewPhotoActivity.currentPoint;
                    Intrinsics.checkNotNull(point6);
                    double pow2 = Math.pow(storyDownX - point6.x, 2.0d);
                    Point point7 = storyViewPhotoActivity.downPoint;
                    Intrinsics.checkNotNull(point7);
                    int storyDownY = point7.y;
                    Point point8 = storyViewPhotoActivity.currentPoint;
                    Intrinsics.checkNotNull(point8);
                    // Same 100-pixel threshold as case 10. A MOVE before any DOWN leaves downPoint
                    // null, and the check above throws.
                    if (Math.sqrt(Math.pow(storyDownY - point8.y, 2.0d) + pow2) >= 100.0d) {
                        storyViewPhotoActivity.hasMoved = true;
                        return false;
                    }
                    return false;
                }
            default:
                // Every type outside 0 to 14 lands here, so target must be a GestureHandler. Its
                // handler also receives the view, which the other cases ignore.
                return GestureHandler.handleTouch((GestureHandler) this.target, view, motionEvent);
        }
    }
}
