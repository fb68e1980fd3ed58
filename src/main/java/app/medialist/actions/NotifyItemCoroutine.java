/*
 * Runs as a coroutine body that refreshes the gallery adapter after a change. If the stored index
 * falls inside the adapter's items, only that row is notified; otherwise the whole data set is
 * notified.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import app.gallery.adapter.GalleryAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The row to refresh; it may be negative or out of range, and then a full refresh is used.
     */
    public final int index;

    public final MediaListActivity activity;

    public NotifyItemCoroutine(int i, MediaListActivity mediaListActivity, Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.activity = mediaListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same index and activity.
        return new NotifyItemCoroutine(index, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyItemCoroutine) create(
                (CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object result) {
        int length;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any notification.
        ResultKt.throwOnFailure(result);
        int i = index;
        MediaListActivity mediaListActivity = activity;
        // Bounds check on the current item count. With 10 items, index 9 notifies row 9, while
        // index 10 or -1 falls through to a full refresh.
        if (i >= 0) {
            GalleryAdapter2 galleryAdapter = mediaListActivity.adapter;
            ArrayList<Object> items = galleryAdapter != null ? galleryAdapter.items : null;
            // A null adapter or items list counts as 0 items, so every index falls through to the
            // full refresh.
            length = items != null ? items.size() : 0;
            if (i < length) {
                RecyclerView.Adapter adapter = mediaListActivity.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                // Returns right after the single-row notify, so the full refresh below is never
                // also run.
                return Unit.INSTANCE;
            }
        }

        RecyclerView.Adapter adapter2 = mediaListActivity.adapter;
        if (adapter2 != null) {
            // If the adapter is null, neither notify happens and the body just completes.
            adapter2.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
