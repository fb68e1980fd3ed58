/*
 * Runs MediaUtilsKt.scanVaultFolder on the stored path using the fragment's activity, in a
 * coroutine body that never suspends. CopyAlbumsContinuation launches it on the IO scope after
 * copying to an album whose name starts with a dot.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OpenAlbumContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment fragment;
    public final String path;

    public OpenAlbumContinuation(AlbumsFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance carrying the same fragment and path for the given continuation.
        return new OpenAlbumContinuation(this.fragment, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAlbumContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the fragment has left its activity by
        // the time this body runs.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MediaUtilsKt.scanVaultFolder(requireActivity, this.path);
        return Unit.INSTANCE;
    }
}
