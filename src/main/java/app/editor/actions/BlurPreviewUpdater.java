/*
 * Shows the activity's current bitmap in an image view as a coroutine body. invoke builds a fresh
 * instance through create and runs invokeSuspend at once, and that body copies
 * BlurEditActivity.bitmap into the view held in the binding's closeButton field.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.binding3.RulerViews;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

public final class BlurPreviewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public BlurPreviewUpdater(BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurPreviewUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlurPreviewUpdater blurPreviewUpdater = (BlurPreviewUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        blurPreviewUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RulerViews rulerViews = this.activity.binding;
        AppCompatImageView appCompatImageView;
        // The bitmap is read when the body runs, not when the instance is made, so the latest
        // value is shown. A null binding or a null view skips the update silently instead of
        // throwing.
        if (rulerViews != null && (appCompatImageView = rulerViews.closeButton) != null) {
            appCompatImageView.setImageBitmap(this.activity.bitmap);
        }
        return Unit.INSTANCE;
    }
}
