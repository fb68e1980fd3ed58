/*
 * Copies favorite flags from the gallery list state onto the matching gallery items in the media
 * list fragment's state, as a coroutine body. A first pass indexes every GalleryModel in the
 * gallery state by id. A second pass walks the media items and, for each GalleryModel whose id is
 * found, overwrites its favorite flag in place. Items that are not GalleryModel, or whose id is
 * absent from the gallery state, keep their current flag.
 */
package app.medialist.actions;

import com.selvenor.model.GalleryModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallerystate.GalleryListState;
import app.gallerystate.GalleryState;
import app.medialiststate.MediaListState;
import app.maps.MapUtils;

public final class FavoriteSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryListState galleryState;
    public final MediaListFragment viewModel;

    public FavoriteSyncAction(GalleryListState galleryListState, MediaListFragment mediaListFragment, Continuation continuation) {
        super(2, continuation);
        this.galleryState = galleryListState;
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to its own continuation, carrying the
        // same state and fragment.
        return new FavoriteSyncAction(this.galleryState, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteSyncAction favoriteSyncAction = (FavoriteSyncAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteSyncAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        GalleryState value = (GalleryState) this.galleryState;
        Iterable<GalleryModel> values = value.models;
        // Capacity is derived from the model count (10 when the iterable is not a Collection) and
        // then raised to at least 16.
        int mapCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // Favorite flag of each gallery item, keyed by id
        Map linkedHashMap = new LinkedHashMap(mapCapacity);
        for (GalleryModel imageAlbum : values) {
            // A duplicate id keeps the flag of the last model with that id.
            linkedHashMap.put(new Long(imageAlbum.getId()), imageAlbum.isFavorite());
        }
        MediaListState value2 = this.viewModel.state;
        if (value2 != null) {
            Iterable mediaItems = value2.mediaItems;
            if (mediaItems != null) {
                int i = 0;
                for (Object next : mediaItems) {
                    int i2 = i + 1;
                    // The index only grows, so this branch is reached only if it wraps past
                    // Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (next instanceof GalleryModel) {
                        GalleryModel imageAlbum2 = (GalleryModel) next;
                        Boolean bool = (Boolean) linkedHashMap.get(new Long(imageAlbum2.getId()));
                        if (bool != null) {
                            imageAlbum2.setFavorite(bool.booleanValue());
                        }
                    }
                    i = i2;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
