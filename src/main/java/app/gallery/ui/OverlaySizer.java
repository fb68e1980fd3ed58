/*
 * Coroutine body that resizes an overlay view to a given width and height for the full-screen
 * media adapter. It first fires the adapter's onPageChanged callback with null. It then writes the
 * size into the overlay's layout params and schedules a relayout and a redraw.
 */
package app.gallery.ui;

import com.zenranix.custom.overlay.GraphicOverlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reminder.PermissionDialogBinding;

public final class OverlaySizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int height;
    public final PermissionDialogBinding holder;
    public final int width;
    public final FullMediaAdapter adapter;

    public OverlaySizer(FullMediaAdapter fullMediaAdapter, PermissionDialogBinding permissionDialogBinding, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.adapter = fullMediaAdapter;
        this.holder = permissionDialogBinding;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OverlaySizer(this.adapter, this.holder, this.width, this.height, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, binding the captured adapter,
        // holder and size to the new continuation; the body never suspends, so Unit is returned
        // directly.
        OverlaySizer overlaySizer = (OverlaySizer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        overlaySizer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        this.adapter.onPageChanged.invoke(null);
        PermissionDialogBinding permissionDialogBinding = this.holder;
        ((GraphicOverlay) permissionDialogBinding.overlay).getLayoutParams().width = this.width;
        ((GraphicOverlay) permissionDialogBinding.overlay).getLayoutParams().height = this.height;
        ((GraphicOverlay) permissionDialogBinding.overlay).post(((GraphicOverlay) permissionDialogBinding.overlay)::requestLayout);
        ((GraphicOverlay) permissionDialogBinding.overlay).postInvalidate();
        return Unit.INSTANCE;
    }
}
