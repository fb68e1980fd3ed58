/*
 * A coroutine body that refreshes the activity's RecyclerView after an item changes. If the stored
 * position is a valid index into the adapter's items list, it redraws only that row; otherwise it
 * refreshes the whole list. create makes a copy bound to a new continuation, and invoke runs that
 * copy at once. The body has no suspension points, so it finishes in a single call.
 */
package app.alnotor.actions;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter2;
import app.binding.HomeScreenBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final AlnoTorListActivity activity;

    public RefreshItemLambda(final AlnoTorListActivity activity, final int position, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RefreshItemLambda(this.activity, this.position, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Unit instance = Unit.INSTANCE;
        ((RefreshItemLambda) this.create(o, (Continuation) o2)).invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // This rethrows the failure if the coroutine was resumed with an error result.
        ResultKt.throwOnFailure(o);
        final AlnoTorListActivity activity = this.activity;
        final HomeScreenBinding binding = activity.binding;
        final int position = this.position;
        refresh: {
            // With 5 items, position 4 redraws only row 4, while positions 5 or -1 refresh
            // everything. A null adapter or a null items list counts as size 0, so any position
            // then leads to a full refresh.
            if (position >= 0) {
                final GalleryAdapter2 mediaAdapter = activity.adapter;
                int size;
                if (mediaAdapter != null) {
                    final ArrayList items = mediaAdapter.items;
                    if (items != null) {
                        size = items.size();
                    }
                    else {
                        size = 0;
                    }
                }
                else {
                    size = 0;
                }
                if (position < size) {
                    // The adapter attached to the view is notified, not activity.adapter. If none
                    // is attached, the break still skips the full refresh.
                    final RecyclerView.Adapter adapter = ((RecyclerView) binding.primaryItem).getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position);
                        break refresh;
                    }
                    break refresh;
                }
            }
            // This is reached only for negative positions or positions past the end of the list.
            final RecyclerView.Adapter adapter2 = ((RecyclerView) binding.primaryItem).getAdapter();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
