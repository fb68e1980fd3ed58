/*
 * Runs as a coroutine body that refreshes the vault activity's media RecyclerView after a change.
 * When the position is inside the media adapter's item range, only that row is redrawn; otherwise
 * the whole data set is. Nothing happens when the activity's binding or its list container is
 * null. create copies the activity and position into a fresh instance, and invoke runs it directly
 * and returns Unit.
 */
package app.vault.album;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.binding2.AdLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.vault.media.holder.MediaAlbumAdapter;

public final class RefreshItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Row to refresh; a negative or out-of-range value asks for a full refresh instead.
     */
    public final int $position;
    public final VaultMediaActivity this$0;

    public RefreshItemTask(VaultMediaActivity vaultMediaActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vaultMediaActivity;
        this.$position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshItemTask(this.this$0, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshItemTask task = (RefreshItemTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VaultMediaActivity vaultMediaActivity = this.this$0;
        // Read from the activity on each run, so a binding that is still null makes this run do
        // nothing.
        AdLayoutBinding binding = vaultMediaActivity.activityBinding;
        if (binding != null) {
            // listContainer is cast to RecyclerView; its adapter, not mediaAdapter, is the one
            // notified below.
            RecyclerView recyclerView = (RecyclerView) binding.listContainer;
            if (recyclerView != null) {
                int position = this.$position;
                // A position in [0, size) updates just that row. The size comes from the media
                // adapter's items and counts as 0 when either is null. For example, position
                // 5 with 3 items falls through to a full refresh.
                if (position >= 0) {
                    MediaAlbumAdapter mediaAdapter = vaultMediaActivity.mediaAdapter;
                    ArrayList arrayList;
                    int size;
                    // The range check uses mediaAdapter.items even though the notification goes to
                    // the RecyclerView's current adapter.
                    if (mediaAdapter != null && (arrayList = mediaAdapter.items) != null) {
                        size = arrayList.size();
                    } else {
                        size = 0;
                    }
                    if (position < size) {
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                        // Returning here keeps the full refresh below from also running after a
                        // single-row update.
                        return Unit.INSTANCE;
                    }
                }
                // Reached for a negative position, a position at or beyond the size, or an item
                // count of 0.
                RecyclerView.Adapter<?> adapter2 = recyclerView.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
