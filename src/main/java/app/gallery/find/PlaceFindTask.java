/*
 * Runs the place search for a list of images when the network is reachable: it empties the
 * service's placeList and pendingList, then calls searchPlaces with a PlaceScanDone callback. When
 * the network is not reachable, it cancels the service's findJob and sets it to null. Reachability
 * is checked twice, first with the service and then with the Context taken from the weak
 * reference, and a failure of either check takes the cancel path. Exceptions from the search step
 * are printed and not rethrown.
 */
package app.gallery.find;

import android.content.Context;

import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class PlaceFindTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaceFindService placeService;
    public final ArrayList placeList;

    public PlaceFindTask(PlaceFindService placeFindService, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.placeService = placeFindService;
        this.placeList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceFindTask(this.placeService, this.placeList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaceFindTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaceFindService placeFindService = this.placeService;
        boolean isInternetAvailable = GalleryUtils.isInternetAvailable(placeFindService);
        ArrayList arrayList = this.placeList;
        if (isInternetAvailable) {
            // Falls back to the service itself when the weak reference is empty
            Reference reference = new WeakReference(placeFindService);
            Object referent;
            if (reference.get() != null) {
                referent = reference.get();
                Intrinsics.checkNotNull(referent);
            } else {
                referent = placeFindService;
            }
            Context context = (Context) referent;
            int findState = PlaceFindService.findState;
            try {
                if (GalleryUtils.isInternetAvailable(context)) {
                    // Emptying both lists before searchPlaces means this run's results start from
                    // nothing rather than adding to an earlier run's.
                    placeFindService.placeList.clear();
                    placeFindService.pendingList.clear();
                    placeFindService.searchPlaces(context, arrayList, new PlaceScanDone(placeFindService));
                } else {
                    // When this body was launched by PlaceFindStarter, findJob is the job running
                    // it, so this cancels the current coroutine; the body still runs to its end
                    // because no suspension point follows.
                    Job job = placeFindService.findJob;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                        placeFindService.findJob = null;
                    }
                }
            } catch (Exception e) {
                System.out.println((Object) e.getMessage());
            }
        } else {
            Job job2 = placeFindService.findJob;
            if (job2 != null) {
                job2.cancel((CancellationException) null);
                placeFindService.findJob = null;
            }
        }
        return Unit.INSTANCE;
    }
}
