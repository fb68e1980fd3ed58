/*
 * Coroutine body that shows the blur activity's current bitmap in the image view held in the
 * binding's rightArrow slot. It reads activity.bitmap when the body runs, not when the instance is
 * created, so it displays whatever bitmap the activity holds at that moment.
 */
package app.editor.actions;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding3.RulerViews;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowBlurPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowBlurPreview(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Copies only the activity reference into the new instance; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowBlurPreview(this.activity, continuation);
    }

    /**
     * Runs a fresh instance's body once and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowBlurPreview lambda = (ShowBlurPreview) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BlurEditActivity blurEditActivity = this.activity;
        RulerViews binding = blurEditActivity.binding;
        // A null binding or image view skips the update. The bitmap is passed as it is, so a null
        // bitmap clears the image.
        AppCompatImageView appCompatImageView = binding != null ? binding.rightArrow : null;
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(blurEditActivity.bitmap);
        }
        return Unit.INSTANCE;
    }
}
