/*
 * Coroutine body that requestLoad launches to run one GalleryViewModel page load. invokeSuspend
 * has no suspension point: it calls loadGalleryPageByType when byType is true and loadMediaPage
 * otherwise, then returns Unit. create copies the job's fields into a new instance bound to the
 * given continuation, and invoke builds such a copy and runs it at once.
 */
package app.gallery.loader;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadGalleryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public final boolean byType;
    public final Context context;

    public LoadGalleryJob(boolean z, GalleryViewModel galleryViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.byType = z;
        this.viewModel = galleryViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryViewModel galleryViewModel = this.viewModel;
        Context context = this.context;
        return new LoadGalleryJob(this.byType, galleryViewModel, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, not kept; the fresh copy carries the same view
        // model, context and byType.
        LoadGalleryJob loadGalleryJob = (LoadGalleryJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadGalleryJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, before any loading starts.
        ResultKt.throwOnFailure(obj);
        boolean z = this.byType;
        Context context = this.context;
        GalleryViewModel galleryViewModel = this.viewModel;
        if (z) {
            galleryViewModel.loadGalleryPageByType(context);
        } else {
            galleryViewModel.loadMediaPage(context);
        }
        return Unit.INSTANCE;
    }
}
