package app.callbacks2;

import com.selvenor.model.GalleryModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Predicate over media items for CollectionsKt.removeAll: true when the item's id is one of ids.
 * The favourites update (LoadFavoritesCoroutine, kind 3) removes the event's items by id with it.
 */
public final class ContainsIdPredicate implements Function1<Object, Boolean> {

    public final List ids;
    public final int kind;

    public ContainsIdPredicate(List ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return ids.contains(((GalleryModel) item).getId());
    }
}
