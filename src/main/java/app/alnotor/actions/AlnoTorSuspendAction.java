/*
 * Coroutine body that runs MediaUtilsKt.scanVaultFolder once for the held activity and album path
 * and completes with Unit. create copies both fields into a fresh instance bound to the given
 * continuation, and invoke builds that instance and runs its body directly.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.util.MediaUtilsKt;

/**
 * Coroutine lambda that calls MediaUtilsKt.scanVaultFolder with [activity] and [albumPath].
 */
public final class AlnoTorSuspendAction extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final AlnoTorListActivity activity;
    public final String albumPath;

    public AlnoTorSuspendAction(AlnoTorListActivity activity, String albumPath, Continuation completion) {
        super(2, completion);

        this.activity = activity;
        this.albumPath = albumPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AlnoTorSuspendAction(this.activity, this.albumPath, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast for the call; the new instance does not keep
        // it.
        return ((AlnoTorSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before any scanning happens.
        ResultKt.throwOnFailure(obj);
        MediaUtilsKt.scanVaultFolder(this.activity, this.albumPath);
        return Unit.INSTANCE;
    }
}
