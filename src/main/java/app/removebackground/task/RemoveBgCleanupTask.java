/*
 * Restores the remove-background screen's idle state as a coroutine body. It hides the loading
 * animation, hideImage and the progress bar, and shows showImage. It re-enables and refreshes the
 * color picker, sets the activity counter to zero and calls showProgress, then clears the sticker
 * view's touch listener. Each view is read from the activity's binding cast to ActivityPanelHolder
 * and is changed only when both the binding and the view are non-null, so absent views are skipped
 * without error.
 */
package app.removebackground.task;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.airbnb.lottie.LottieAnimationView;

import colorpicker.adapter.ColorPickerAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

public final class RemoveBgCleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    /**
     * Arity 2 matches Function2's scope and continuation arguments; completion is the continuation
     * resumed when the body returns.
     */
    public RemoveBgCleanupTask(RemoveBgActivity removeBgActivity, Continuation completion) {
        super(2, completion);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance with its own continuation; only the activity is
        // carried over and the value argument is ignored.
        return new RemoveBgCleanupTask(this.activity, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Entry point for the coroutine machinery; the first argument is cast to CoroutineScope,
        // so any other type throws ClassCastException.
        return ((RemoveBgCleanupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure; the body has no suspension points, so
        // it runs top to bottom in a single call.
        ResultKt.throwOnFailure(obj);
        LottieAnimationView lottieAnimationView = null;
        AppCompatImageView appCompatImageView = null;
        AppCompatImageView appCompatImageView2 = null;
        ProgressBar progressBar = null;
        StickerView stickerView = null;
        // With a null binding the local stays null and the following check skips the view.
        if (this.activity.binding != null) {
            ActivityPanelHolder control = (ActivityPanelHolder) this.activity.binding;
            lottieAnimationView = (LottieAnimationView) (control != null ? control.loadingAnimation : null);
        }
        if (lottieAnimationView != null) {
            // 8 is View.GONE: the view is hidden and takes no layout space.
            lottieAnimationView.setVisibility(8);
        }
        if (this.activity.binding != null) {
            ActivityPanelHolder control2 = (ActivityPanelHolder) this.activity.binding;
            appCompatImageView = (AppCompatImageView) (control2 != null ? control2.hideImage : null);
        }
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(8);
        }
        if (this.activity.binding != null) {
            ActivityPanelHolder control3 = (ActivityPanelHolder) this.activity.binding;
            appCompatImageView2 = (AppCompatImageView) (control3 != null ? control3.showImage : null);
        }
        if (appCompatImageView2 != null) {
            // 0 is View.VISIBLE, so showImage appears where hideImage was hidden.
            appCompatImageView2.setVisibility(0);
        }
        ColorPickerAdapter colorPickerAdapter = this.activity.colorAdapter;
        // colorAdapter is read again for each step and null-checked each time, so a null adapter
        // skips both the flag and the refresh.
        if (colorPickerAdapter != null) {
            colorPickerAdapter.enabled = true;
        }
        ColorPickerAdapter colorPickerAdapter2 = this.activity.colorAdapter;
        if (colorPickerAdapter2 != null) {
            colorPickerAdapter2.notifyDataSetChanged();
        }
        // The counter is replaced with a boxed zero before showProgress is called.
        this.activity.counter = new Integer(0);
        this.activity.showProgress();
        if (this.activity.binding != null) {
            ActivityPanelHolder control4 = (ActivityPanelHolder) this.activity.binding;
            progressBar = (ProgressBar) (control4 != null ? control4.progressBar : null);
        }
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        if (this.activity.binding != null) {
            ActivityPanelHolder control5 = (ActivityPanelHolder) this.activity.binding;
            if ((control5 != null ? control5.stickerView : null) != null) {
                ActivityPanelHolder control6 = (ActivityPanelHolder) this.activity.binding;
                stickerView = (StickerView) (control6 != null ? control6.stickerView : null);
            }
            if (stickerView != null) {
                // Passing null removes any touch listener, so touches on the sticker layer get the
                // view's default handling.
                stickerView.setOnTouchListener(null);
            }
        }
        return Unit.INSTANCE;
    }
}
