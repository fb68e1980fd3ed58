/*
 * Suspend lambda that restamps every item in the view model's current result list with one
 * timestamp, both on the file and in the model. After that it launches ProgressResetCoroutine in
 * GalleryUtils.mediaScope. create copies the captured activity, timestamp and binding into a new
 * instance for each run. invoke runs that instance straight away with Unit, and since the body has
 * no suspension point it finishes within the call. Exceptions during restamping are printed and
 * swallowed, so the follow-up launch still happens after a failure.
 */
package app.recycle.bin;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.binding.CompositeBinding;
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

public final class RecycleDateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleActivity activity;
    /**
     * Despite the name this holds the activity's binding, which is only handed on to
     * ProgressResetCoroutine.
     */
    public final CompositeBinding scope;
    public final long timestamp;

    public RecycleDateUpdater(RecycleActivity recycleActivity, long j, CompositeBinding activityBinding, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleActivity;
        this.timestamp = j;
        this.scope = activityBinding;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleDateUpdater(this.activity, this.timestamp, this.scope, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        RecycleDateUpdater recycleDateUpdater = (RecycleDateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recycleDateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            int code = RecycleActivity.recycleCode;
            // A null list skips the update entirely but still reaches the launch below.
            ArrayList arrayList = (ArrayList) activity.getViewModel().result.getValue();
            if (arrayList != null) {
                long j = this.timestamp;
                Iterator it = arrayList.iterator();
                // Stamp every item with the new time and recompute its remaining days out of 30
                while (it.hasNext()) {
                    GalleryModel galleryModel = (GalleryModel) it.next();
                    // The boolean result of setLastModified is not checked, so a file that cannot
                    // be touched still gets its model dates updated.
                    new File(galleryModel.getFilePath()).setLastModified(j);
                    galleryModel.setDate(j);
                    galleryModel.setLastDate(j);
                    Date date2 = new Date(j);
                    // Remaining days equals 30 minus whole days elapsed since j, using 86400000 ms
                    // per day with truncating division; j equal to now gives 30, and j 3.5 days
                    // ago gives 30 - 3 = 27.
                    galleryModel.setDeletedDate(30 - ((new Date().getTime() - date2.getTime()) / 86400000));
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
        // Runs whether or not the update threw, and passes the binding and activity on with no
        // parent continuation.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressResetCoroutine(scope, activity, null));
        return Unit.INSTANCE;
    }
}
