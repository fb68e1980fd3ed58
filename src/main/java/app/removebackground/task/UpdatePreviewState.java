/*
 * Sets the backdrop behind the cut-out from the activity's counter, then shows backgroundView and
 * hides the zoom view and the progress bar. A counter of 0 gives a white colour under the
 * transparent_background drawable. Any other value is used as an ARGB colour with no image. A null
 * counter leaves the backdrop unchanged. The visibility changes at the end run in all three cases.
 * RecycleBitmap launches this task on GalleryUtils.mediaScope.
 */
package app.removebackground.task;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.lanrofen.custom.ZoomImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

/**
 * Task: Applies the chosen background to `backgroundView` — white color plus the transparent-checker image when counter is 0,
 * the counter color for any other non-null value — then hides the zoom view and progress bar and shows `backgroundView`.
 */
public final class UpdatePreviewState extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of counter and binding; create passes this same instance to every copy.
     */
    public final RemoveBgActivity activity;


    public UpdatePreviewState(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdatePreviewState(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy for the scope and runs its body directly, returning Unit.
        UpdatePreviewState updatePreviewState = (UpdatePreviewState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updatePreviewState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        // Read once here to choose the branch; the colour branch reads the field again later.
        Integer num = removeBgActivity.counter;

        // The value 0 is reserved for the checker image, so it never reaches setBackgroundColor,
        // where it would mean fully transparent black.
        if (num != null && num.intValue() == 0) {
            ActivityPanelHolder binding = removeBgActivity.binding;
            if (binding != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.backgroundView;
                if (appCompatImageView != null) {
                    // -1 is 0xFFFFFFFF, opaque white, which shows through the transparent parts of
                    // the drawable set next.
                    appCompatImageView.setBackgroundColor(-1);
                }
            }
            ActivityPanelHolder binding2 = this.activity.binding;
            if (binding2 != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) binding2.backgroundView;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(R.drawable.transparent_background);
                }
            }
        } else if (removeBgActivity.counter != null) {
            ActivityPanelHolder binding3 = removeBgActivity.binding;
            if (binding3 != null) {
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) binding3.backgroundView;
                if (appCompatImageView3 != null) {
                    // Clears a checker image left from an earlier 0 pass, so the plain colour is
                    // not covered.
                    appCompatImageView3.setImageDrawable(null);
                }
            }
            ActivityPanelHolder binding4 = this.activity.binding;
            if (binding4 != null) {
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) binding4.backgroundView;
                if (appCompatImageView4 != null) {
                    Integer num2 = this.activity.counter;
                    // Throws NullPointerException if counter has become null since the branch
                    // test, because the field is read again here.
                    Intrinsics.checkNotNull(num2);
                    // The int is used as an ARGB colour: for example, -65536 (0xFFFF0000) paints
                    // the view opaque red.
                    appCompatImageView4.setBackgroundColor(num2.intValue());
                }
            }
        }
        ActivityPanelHolder binding5 = this.activity.binding;
        View root = null;
        ZoomImageView zoomImageView = binding5 != null ? (ZoomImageView) binding5.zoomImageView : null;
        if (zoomImageView != null) {
            // 8 is View.GONE. The zoom view is hidden whichever branch ran, including when counter
            // is null.
            zoomImageView.setVisibility(8);
        }

        ActivityPanelHolder binding6 = this.activity.binding;
        AppCompatImageView appCompatImageView5 = binding6 != null ? (AppCompatImageView) binding6.backgroundView : null;
        if (appCompatImageView5 != null) {
            // 0 is View.VISIBLE, so the backdrop shows even when its colour was left unchanged.
            appCompatImageView5.setVisibility(0);
        }

        ActivityPanelHolder binding7 = this.activity.binding;
        if (binding7 != null) {
            root = (ProgressBar) binding7.progressBar;
        }
        if (root != null) {
            // Hides the bar that ShowProgress makes visible; 8 is View.GONE.
            root.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
