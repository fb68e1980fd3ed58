/*
 * Coroutine body launched by PlaceFindLoader on the media scope; it launches PlaceFindTask with
 * the loaded image list on the IO scope and stores that job in the service's findJob. It returns
 * Unit as soon as the job has been started, without waiting for the search.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaceFindStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaceFindService placeService;
    /**
     * Image list handed over from PlaceFindLoader and passed on unchanged to PlaceFindTask.
     */
    public final ArrayList placeList;

    public PlaceFindStarter(PlaceFindService placeFindService, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.placeService = placeFindService;
        this.placeList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceFindStarter(this.placeService, this.placeList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaceFindStarter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before anything is launched.
        ResultKt.throwOnFailure(obj);
        PlaceFindService placeFindService = this.placeService;
        // The context stays at its default; the job is started only once findJob holds it, as
        // searchPlaces ends the search at once while findJob is null.
        this.placeService.findJob = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new PlaceFindTask(placeFindService, this.placeList, (Continuation) null));
        // A lazy job begins only when start is called; a second start on the same job returns
        // false and has no effect.
        this.placeService.findJob.start();
        return Unit.INSTANCE;
    }
}
