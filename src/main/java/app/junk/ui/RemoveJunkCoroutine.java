/*
 * Wraps the suspend call removeJunkCoroutine(activity, this) in a two-argument coroutine body
 * driven by a two-state label. invoke builds a fresh instance through create on each start and
 * runs it with Unit. On first entry the label becomes 1 before the call, so if the call suspends,
 * the resume comes back in at label 1 and only rethrows a failed result or finishes with Unit.
 */
package app.junk.ui;

import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that runs the junk screen's scan: removeJunkCoroutine (RemoveJunkCoroutine.kt)
 * shows the scanning label, then runs the view model's scans one after another.
 */
public final class RemoveJunkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveJunkActivity activity;
    private int label;

    public RemoveJunkCoroutine(RemoveJunkActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveJunkCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveJunkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that a resume after suspension takes the second path instead
            // of starting the scan again.
            label = 1;
            Object done = RemoveJunkCoroutineKt.removeJunkCoroutine(activity, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
