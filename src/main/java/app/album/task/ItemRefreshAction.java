/*
 * A coroutine body refreshes one row of the fragment's media grid by position. When the position
 * lies inside the adapter's item list, it notifies just that row. Otherwise, or when there is no
 * adapter, it posts a TaskRunnable onto the recycler view. invoke builds a fresh instance through
 * create and runs the body straight away; the body has no suspension points, so it finishes before
 * invoke returns.
 */
package app.album.task;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.splash.TaskRunnable;
import app.animation.ViewState;
import app.gallery.adapter.GalleryAdapter;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ItemRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllMediaFragment fragment;
    public final int position;

    public ItemRefreshAction(AllMediaFragment allMediaFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = allMediaFragment;
        this.position = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemRefreshAction(this.fragment, this.position, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body never uses it.
        ItemRefreshAction itemRefreshAction = (ItemRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int size;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AllMediaFragment allMediaFragment = this.fragment;
        ViewState viewState = allMediaFragment.binding;
        if (viewState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fetched before the range check, so an unset binding throws even when the position is
        // invalid.
        RecyclerView recyclerView = (RecyclerView) viewState.extra;
        int i = this.position;
        // The valid range is 0 to size-1 of the adapter's item list. With 10 items, position 9 is
        // refreshed, while 10 or -1 falls through to the posted runnable.
        if (i >= 0) {
            GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
            if (galleryAdapter != null) {
                ArrayList arrayList = galleryAdapter.items;
                size = 0;
                if (arrayList != null) {
                    size = arrayList.size();
                }
                if (i < size) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Goes through the adapter currently attached to the recycler view; with none
                    // attached, nothing is notified but the body still returns normally.
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        ViewState viewState2 = allMediaFragment.binding;
        if (viewState2 != null) {
            ((RecyclerView) viewState2.extra).post(new TaskRunnable(recyclerView, 27));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
