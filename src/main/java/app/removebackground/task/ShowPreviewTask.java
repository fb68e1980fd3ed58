/*
 * Coroutine body that puts the activity's resultBitmap into the binding's image view. It skips the
 * update when the bitmap has been recycled or when the binding or the view is absent.
 * DecodeBitmapTask assigns the scaled bitmap and then launches this task on the media scope.
 */
package app.removebackground.task;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

public final class ShowPreviewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public ShowPreviewTask(RemoveBgActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPreviewTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the body's result directly, and that result is Unit.
        return ((ShowPreviewTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = activity.resultBitmap;
        Unit unit = Unit.INSTANCE;
        // A null bitmap passes this test, so the view receives setImageBitmap(null), which clears
        // it. Only a recycled bitmap is held back, since drawing one throws.
        if (bitmap == null || !bitmap.isRecycled()) {
            ActivityPanelHolder binding = activity.binding;
            if (binding != null) {
                RemoveBgActivity removeBgActivity = this.activity;
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.imageView;
                if (appCompatImageView != null) {
                    // The field is read again here instead of the local copy, so a bitmap
                    // reassigned since the check is the one shown.
                    appCompatImageView.setImageBitmap(removeBgActivity.resultBitmap);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
