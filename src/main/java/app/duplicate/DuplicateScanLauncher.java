/*
 * Coroutine body that launches the duplicate count step on the IO scope and returns without
 * waiting for it. DuplicateScanner launches this body on the media scope, so here the work moves
 * from the media scope to the IO scope, and the service keeps a handle to the new job.
 */
package app.duplicate;

import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class DuplicateScanLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DuplicateFindService this$0;

    public DuplicateScanLauncher(DuplicateFindService $receiver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateScanLauncher(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DuplicateFindService duplicateFindService = this.this$0;
        // launch returns the Job right away and the count runs on its own. The job is stored in
        // loadJob, so the service holds the latest count coroutine.
        duplicateFindService.loadJob = BuildersKt.launch(GalleryUtils.IO_SCOPE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateCountLoader(duplicateFindService, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DuplicateScanLauncher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
