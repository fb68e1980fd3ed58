/*
 * Coroutine body that refreshes one row of the color-search results list, or the whole list when
 * the row position falls outside the gallery adapter's items. create copies the job with its
 * activity and position, invoke runs that copy once with Unit, and invokeSuspend does the work on
 * the RecyclerView taken from the activity's view binding.
 */
package app.action;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import app.gallery.adapter.GalleryAdapter2;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ItemChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchPhotoColorActivity activity;

    /**
     * Adapter position to refresh; a negative or out-of-range value selects a full refresh
     * instead.
     */
    public final int position;

    public ItemChangedJob(SearchPhotoColorActivity activity,int position, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.position = position;
    }


    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemChangedJob(activity,position, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ItemChangedJob itemChanged = (ItemChangedJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemChanged.invokeSuspend(unit);
        return unit;
    }


    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchPhotoColorActivity activity = this.activity;

        ActivitySearchPhotoColorBinding newsListBinding = activity.binding;
        // An unset binding ends the job with Kotlin's uninitialized-property exception naming
        // binding.
        if (newsListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recycler = newsListBinding.recyclerView;
        if (position >= 0) {
            GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
            // A missing adapter or item list counts as size 0, so any position then falls through
            // to the full refresh.
            int size = galleryAdapter == null || galleryAdapter.items == null ? 0 : galleryAdapter.items.size();
            // Example: with 10 items, position 3 refreshes only row 3, while position 10 or -1
            // falls through to notifyDataSetChanged.
            if (position < size) {
                // The notification goes to whatever adapter the RecyclerView holds, while the
                // range check used the activity's galleryAdapter list; with no adapter attached,
                // nothing is notified.
                Adapter adapter = recycler.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
        Adapter adapter = recycler.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
