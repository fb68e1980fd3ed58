/*
 * Coroutine body that shows a fixed message as a toast on the caption screen. create copies the
 * activity and message into a new instance bound to the given continuation. invoke builds that
 * instance and runs its body at once, returning Unit.
 */
package app.caption.action;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CaptionToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptionGenerateActivity activity;
    public final String message;

    public CaptionToastCoroutine(CaptionGenerateActivity captionGenerateActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = captionGenerateActivity;
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptionToastCoroutine(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so passing anything other than a CoroutineScope and a
        // Continuation throws ClassCastException.
        CaptionToastCoroutine captionToastCoroutine = (CaptionToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        captionToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no toast is shown in that case.
        ResultKt.throwOnFailure(obj);
        GalleryUtils.showToast(this.activity, this.message);
        return Unit.INSTANCE;
    }
}
