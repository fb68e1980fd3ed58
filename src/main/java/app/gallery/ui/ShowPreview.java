/*
 * Coroutine body that asks the full-screen adapter to cache a rotated image for one gallery item
 * at a given scale. Its fields capture the adapter, binding, model and scale. The body runs
 * without suspending and passes them straight to cacheRotatedImage.
 */
package app.gallery.ui;

import com.selvenor.model.GalleryModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reminder.PermissionDialogBinding;

public final class ShowPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel galleryModel;
    public final PermissionDialogBinding holder;
    public final float scale;
    public final FullMediaAdapter adapter;

    public ShowPreview(FullMediaAdapter fullMediaAdapter, PermissionDialogBinding permissionDialogBinding, GalleryModel galleryModel, float f, Continuation continuation) {
        super(2, continuation);
        this.adapter = fullMediaAdapter;
        this.holder = permissionDialogBinding;
        this.galleryModel = galleryModel;
        this.scale = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made for each start, so each run gets its own continuation while
        // reusing the same captured references.
        return new ShowPreview(this.adapter, this.holder, this.galleryModel, this.scale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowPreview showPreview = (ShowPreview) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showPreview.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before calling into the adapter.
        ResultKt.throwOnFailure(obj);
        // The argument order here is scale, model, holder, which differs from the constructor's
        // order.
        this.adapter.cacheRotatedImage(this.scale, this.galleryModel, this.holder);
        return Unit.INSTANCE;
    }
}
