/*
 * Coroutine body that, when run, launches the moment search for a list on the IO scope and records
 * the job on the service. create copies the service and list into a fresh instance for each run,
 * invoke builds one and runs invokeSuspend, and invokeSuspend only schedules the search and
 * returns Unit without waiting for it to finish.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MomentFindTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MomentFindService momentService;
    /**
     * Passed as is to MomentFindCoroutine2; no copy is taken here, so the search sees any later
     * change the caller makes to this list.
     */
    public final ArrayList momentList;

    public MomentFindTask(MomentFindService momentFindService, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.momentService = momentFindService;
        this.momentList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MomentFindTask(this.momentService, this.momentList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invoke binds each run to the continuation it is given, not the one
        // this lambda was built with.
        return ((MomentFindTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, before any job is
        // launched.
        ResultKt.throwOnFailure(obj);
        MomentFindService momentFindService = this.momentService;
        CoroutineScope workScope = GalleryUtils.ioScope;
        // Runs the moment search on the IO scope and keeps its job on the service
        momentFindService.findJob = BuildersKt.launch(workScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new MomentFindCoroutine2(momentFindService, this.momentList, (Continuation) null));
        // Started only once assigned: searchMoments ends the search at once while findJob is null.
        momentFindService.findJob.start();
        return Unit.INSTANCE;
    }
}
