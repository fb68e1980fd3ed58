/*
 * Redraws every row of the fragment's album adapter from a coroutine. Its invoke builds a fresh
 * instance through create and runs the body at once, with no suspension point.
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

public final class RefreshAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment fragment;

    public RefreshAdapterCoroutine(AlbumsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAdapterCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshAdapterCoroutine refreshAdapterCoroutine = (RefreshAdapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshAdapterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The adapter is read at run time and skipped while null. Unlike NotifyAdapterCoroutine,
        // nothing is caught here. An exception from notifyDataSetChanged, such as the
        // IllegalStateException a RecyclerView throws during layout or scrolling, escapes to the
        // coroutine's caller.
        RecyclerView.Adapter adapter = this.fragment.albumAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
