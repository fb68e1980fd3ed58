/*
 * Applies a batch of favorite-flag changes, delivered as an ItemsEvent, to the models already
 * shown in the favorites adapter. It indexes the event's models by file path, then walks the
 * adapter's mixed list of date headers and models. Each matching model's flag is updated and its
 * position is recorded as still favorite or no longer favorite. Date headers that would be left
 * with no items are then found, and all three index lists are handed to UpdateFavoriteListJob,
 * launched in GalleryUtils.mediaScope, which makes the adapter changes.
 */
package app.favorite;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.comparisons.DescendingComparator;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;

public final class SyncFavoriteStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Cast to ItemsEvent in invokeSuspend, so any other GalleryAction subtype fails there with a
     * ClassCastException.
     */
    public final GalleryAction $models;
    public final FavoriteActivity this$0;

    public SyncFavoriteStateJob(GalleryAction galleryAction, FavoriteActivity favoriteActivity, Continuation continuation) {
        super(2, continuation);
        this.$models = galleryAction;
        this.this$0 = favoriteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncFavoriteStateJob(this.$models, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SyncFavoriteStateJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable items = ((ItemsEvent) this.$models).items;
        // Sizes the map for the event's item count, using 10 when the size is unknown, with a
        // floor of 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(mapCapacity);
        for (Object obj2 : items) {
            // Keyed by file path, so if the same path appears twice, the later model's flag wins.
            linkedHashMap2.put(((GalleryModel) obj2).getFilePath(), Boolean.valueOf(((GalleryModel) obj2).isFavorite()));
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        FavoriteActivity favoriteActivity = this.this$0;
        GalleryAdapter2 galleryAdapter2 = favoriteActivity.adapter;
        ArrayList collection;
        // Only models whose path is in the event are touched; date-header strings and other models
        // keep their state and are not recorded.
        if (!(galleryAdapter2 == null || (collection = galleryAdapter2.items) == null)) {
            Iterator it = collection.iterator();
            int i = 0;
            while (it.hasNext()) {
                int i2 = i + 1;
                // Raises an error if the int position has wrapped negative on an extremely long
                // list.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Object next = it.next();
                if (next instanceof GalleryModel) {
                    GalleryModel galleryModel = (GalleryModel) next;
                    Boolean boolValueOf = !linkedHashMap2.containsKey(galleryModel.getFilePath()) ? null : (Boolean) linkedHashMap2.get(galleryModel.getFilePath());
                    if (boolValueOf != null) {
                        boolean zBooleanValue = boolValueOf.booleanValue();
                        galleryModel.setFavorite(zBooleanValue);
                        if (zBooleanValue) {
                            // Positions are taken in the current adapter list, before any removal;
                            // arrayList collects still-favorite positions, and arrayList2 collects
                            // positions that are no longer favorite.
                            arrayList.add(Integer.valueOf(i));
                        } else {
                            arrayList2.add(Integer.valueOf(i));
                        }
                    }
                }
                i = i2;
            }
        }
        // A removed item placed right after a date header marks that header for removal when no
        // other item of its section remains
        for (Number number : (List<Number>) CollectionsKt.sortedWith(arrayList2, DescendingComparator.INSTANCE)) {
            int iIntValue = number.intValue();
            if (iIntValue > 0) {
                GalleryAdapter2 galleryAdapter22 = favoriteActivity.adapter;
                ArrayList items2;
                Object previousPosition = (galleryAdapter22 == null || (items2 = galleryAdapter22.items) == null) ? null : items2.get(iIntValue - 1);
                if (previousPosition instanceof String) {
                    ArrayList section = galleryAdapter22.items;
                    int j = iIntValue + 1;
                    // Skips past further removed models of the same section. For example, with
                    // items [H0, m1, m2, H3] and m1 and m2 removed, the scan starts at index 1,
                    // finds j=2 removed and j=3 a header, so header 0 is recorded; index 2 is
                    // skipped because its previous item m1 is not a String.
                    while (j < section.size() && !(section.get(j) instanceof String) && arrayList2.contains(Integer.valueOf(j))) {
                        j++;
                    }
                    // The header is stale only if the scan reached the end of the list or the next
                    // header; a surviving model stops the scan earlier, and the header stays.
                    if (j >= section.size() || section.get(j) instanceof String) {
                        arrayList3.add(Integer.valueOf(iIntValue - 1));
                    }
                }
            }
        }
        // The index lists are only valid for the adapter list as it stands at this point, since
        // nothing is removed until the launched job runs.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFavoriteListJob(arrayList,
                arrayList2, arrayList3, this.this$0, null));
        return Unit.INSTANCE;
    }
}
