/*
 * Shows the finished cut-out on screen. It sizes the result image view to the activity's
 * imageWidth and imageHeight, puts resultBitmap into it and makes it visible, hides the background
 * and zoom views, then calls initSegmenter. The coroutine runtime makes a copy through create and
 * runs invokeSuspend, which never suspends, so all view changes happen in one pass. Android view
 * calls need the main thread, so the launching dispatcher must be the main one. Each step reads
 * activity.binding again and skips itself when the binding or view is null.
 */
package app.removebackground.task;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.lanrofen.custom.ZoomImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

/**
 * Task: Applies `imageWidth`/`imageHeight` to `resultImageView` layout params, sets bitmap, makes it visible,
 * hides the background and zoom views, calls `initSegmenter`.
 */
public final class ApplyResultImage extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The activity whose binding, sizes and bitmap are read; create passes this same instance to
     * each new copy.
     */
    public final RemoveBgActivity activity;


    public ApplyResultImage(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyResultImage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy for the given scope and runs it directly. The value from
        // invokeSuspend is dropped and Unit is returned, which holds because the body never
        // suspends.
        ApplyResultImage applyResultImage = (ApplyResultImage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyResultImage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        ActivityPanelHolder binding = removeBgActivity.binding;
        View view = null;
        View zoomView = null;
        // Reuses the view's existing layout params instead of building new ones, so the object's
        // other fields keep the values the layout gave them.
        ViewGroup.LayoutParams layoutParams2 = (binding == null || (view = (AppCompatImageView) binding.resultImageView) == null) ? null : view.getLayoutParams();
        if (layoutParams2 != null) {
            // Layout params are in pixels: with imageWidth 1080 and imageHeight 1440, the view
            // becomes 1080 by 1440 px. A null params object skips both assignments.
            layoutParams2.width = removeBgActivity.imageWidth;
        }
        if (layoutParams2 != null) {
            layoutParams2.height = removeBgActivity.imageHeight;
        }
        ActivityPanelHolder binding2 = removeBgActivity.binding;


        AppCompatImageView appCompatImageView = binding2 != null ? (AppCompatImageView) binding2.resultImageView : null;
        if (appCompatImageView != null) {
            // Setting the params back makes the view request a new layout; editing the object
            // alone does not trigger that request.
            appCompatImageView.setLayoutParams(layoutParams2);
        }

        ActivityPanelHolder binding3 = removeBgActivity.binding;
        AppCompatImageView appCompatImageView2 = binding3 != null ? (AppCompatImageView) binding3.resultImageView : null;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setImageBitmap(removeBgActivity.resultBitmap);
        }
        ActivityPanelHolder binding4 = removeBgActivity.binding;
        AppCompatImageView appCompatImageView3 = binding4 != null ? (AppCompatImageView) binding4.resultImageView : null;
        if (appCompatImageView3 != null) {
            // 0 is View.VISIBLE.
            appCompatImageView3.setVisibility(0);
        }
        ActivityPanelHolder binding5 = removeBgActivity.binding;
        AppCompatImageView appCompatImageView4 = binding5 != null ? (AppCompatImageView) binding5.backgroundView : null;
        if (appCompatImageView4 != null) {
            // 8 is View.GONE, so the hidden views also give up their layout space.
            appCompatImageView4.setVisibility(8);
        }
        ActivityPanelHolder binding6 = removeBgActivity.binding;
        if (binding6 != null) {
            zoomView = (ZoomImageView) binding6.zoomImageView;
        }
        if (zoomView != null) {
            zoomView.setVisibility(8);
        }
        // Called only after every view change above has been applied.
        removeBgActivity.initSegmenter();
        return Unit.INSTANCE;
    }
}
