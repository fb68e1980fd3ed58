/*
 * Copies favorite flags from an items event onto the matching rows of the activity's adapter, then
 * redraws each matched row. The event's items are first collected into a map from id to flag, so
 * each adapter row costs one lookup. Adapter rows are then walked in order with a running
 * position, and that position is passed to notifyItemChanged. The body never suspends, so one call
 * to invokeSuspend does all the work and returns Unit.
 */
package app.medialist.actions;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that copies the favorite flags from an items event onto the
 * matching adapter items and refreshes the changed rows.
 */
public final class FavoriteSyncTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /** Event whose items carry the new favorite flags. */
    public final GalleryAction favoriteSource;

    /**
     * Supplies the adapter whose items are updated and notified; it is read when the coroutine
     * runs, not when it is built.
     */
    public final MediaListActivity activity;

    public FavoriteSyncTask(GalleryAction favoriteSource, MediaListActivity activity,
                     Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.favoriteSource = favoriteSource;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same event and activity, so no state is
        // shared between runs.
        return new FavoriteSyncTask(favoriteSource, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit as the resume value.
        return ((FavoriteSyncTask) create(
                (CoroutineScope) scope, (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure, before any list is touched.
        ResultKt.throwOnFailure(result);
        // The action must be an ItemsEvent; any other GalleryAction fails this cast with
        // ClassCastException.
        Iterable iterable = ((ItemsEvent) favoriteSource).items;

        // Build favorite-status map (GalleryModel.getId() → isFavorite)
        int size = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Capacity never drops below 16, so an empty or tiny event still gets a default-sized map.
        if (size < 16) size = 16;
        Map linkedHashMap = new LinkedHashMap(size);
        for (Object item : iterable) {
            GalleryModel galleryModel = (GalleryModel) item;
            long id = galleryModel.getId();
            // If two items share an id, the later one's flag wins because put overwrites.
            linkedHashMap.put(new Long(id), galleryModel.isFavorite());
        }

        MediaListActivity activity = this.activity;
        GalleryAdapter2 adapter = activity.adapter;

        // A null adapter or a null item list leaves everything unchanged.
        if (adapter != null) {
            Iterable iterable2 = adapter.items;
            if (iterable2 != null) {
                int index = 0;
                for (Object item : iterable2) {
                    int nextIndex = index + 1;
                    // Guards the running position against int overflow, as Kotlin's forEachIndexed
                    // does.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (item instanceof GalleryModel) {
                        GalleryModel galleryModel = (GalleryModel) item;
                        long id = galleryModel.getId();
                        // Rows whose id is absent from the event keep their flag and are not
                        // redrawn.
                        Boolean favStatus = (Boolean) linkedHashMap.get(new Long(id));
                        if (favStatus != null) {
                            galleryModel.setFavorite(favStatus);
                            androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = activity.adapter;
                            if (recyclerAdapter != null) {
                                // The position counts every adapter entry, including
                                // non-GalleryModel ones such as headers, so it matches the row
                                // index. A matched row is redrawn even if its flag was already
                                // equal.
                                recyclerAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                    index = nextIndex;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
