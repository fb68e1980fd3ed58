/*
 * Applies the favorite changes carried by an ItemsEvent to the items already shown in the
 * all-media adapter, then asks the list to redraw. It first indexes the event's items by id. It
 * then walks the adapter's items and copies the favorite flag onto each GalleryModel whose id is
 * in that index. Finally it posts AdapterNotifyRunnable on the fragment's RecyclerView, so the
 * refresh goes through that view's message queue. The GalleryAction passed in must be an
 * ItemsEvent, and the fragment's binding must be set before the coroutine runs.
 */
package app.album.task;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.animation.ViewState;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;

import com.selvenor.model.GalleryModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SyncFavoritesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Cast to ItemsEvent in invokeSuspend; any other GalleryAction type fails there with
     * ClassCastException.
     */
    public final GalleryAction items;
    public final AllMediaFragment fragment;

    public SyncFavoritesAction(GalleryAction galleryAction, AllMediaFragment allMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.items = galleryAction;
        this.fragment = allMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncFavoritesAction(this.items, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncFavoritesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable collection = ((ItemsEvent) this.items).items;
        // Initial map capacity. collectionSizeOrDefault gives the size, or 10 for a
        // non-Collection, and mapCapacity allows for the load factor. For example, 30 items give
        // 41, and any result below 16 is raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(collection, 10));
        // favorite state of the changed items, keyed by media id
        LinkedHashMap favoritesById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            GalleryModel item = (GalleryModel) it.next();
            long id = item.getId();
            Boolean isFavoriteChanged = item.isFavorite();
            // A duplicate id in the event overwrites the earlier entry, so the last occurrence
            // decides.
            favoritesById.put(new Long(id), isFavoriteChanged);
        }
        AllMediaFragment allMediaFragment = this.fragment;
        GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
        if (galleryAdapter != null) {
            // A null adapter or a null item list skips the update, but the refresh below is still
            // posted.
            Iterable iterable = galleryAdapter.items;
            if (iterable != null) {
                int index = 0;
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int previousCount = index + 1;
                    // Guards against index overflow; the index feeds only this check.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (next instanceof GalleryModel) {
                        GalleryModel galleryModel = (GalleryModel) next;
                        long id2 = galleryModel.getId();
                        Boolean bool = (Boolean) favoritesById.get(new Long(id2));
                        // Items whose ids are absent from the event keep their current flag;
                        // matching ones are changed in place on the adapter's own objects.
                        if (bool != null) {
                            galleryModel.setFavorite(bool);
                        }
                    }
                    index = previousCount;
                }
            }
        }
        ViewState bottomSelectionContainer = allMediaFragment.binding;
        if (bottomSelectionContainer != null) {
            ((RecyclerView) bottomSelectionContainer.extra).post(new AdapterNotifyRunnable(allMediaFragment, 2));
            return Unit.INSTANCE;
        }
        // An unset binding throws Kotlin's uninitialized-property exception naming "binding".
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
