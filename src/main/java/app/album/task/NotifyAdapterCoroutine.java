/*
 * Redraws every row of the fragment's album adapter from a coroutine whose invoke runs the body at
 * once. Unlike RefreshAdapterCoroutine, it catches any exception from the redraw.
 */
package app.album.task;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment fragment;

    public NotifyAdapterCoroutine(AlbumsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyAdapterCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyAdapterCoroutine notifyAdapterCoroutine = (NotifyAdapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyAdapterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The adapter is read when the body runs, not when the coroutine is built, and is
            // skipped while it is still null.
            RecyclerView.Adapter adapter = this.fragment.albumAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
