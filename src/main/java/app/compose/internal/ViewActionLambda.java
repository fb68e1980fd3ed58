package app.compose.internal;

import android.view.View;

import app.gallery.GalleryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.album.adapter2.ItemHolder;
import app.album.adapter2.JunkCategoryAdapter;


import java.util.LinkedHashMap;

/**
 * The remove-junk group click (tag 3): owner is the category adapter, item the group's holder.
 * Tags 0-2 wait in pending/ as ViewActionLambda2.
 */
public final class ViewActionLambda extends Lambda implements Function1 {
    public final int tag;
    public final Object $owner;
    public final int $pos;
    public final Object $item;

    public ViewActionLambda(Object owner, int pos, Object item, int tag) {
        super(1);
        this.tag = tag;
        this.$owner = owner;
        this.$pos = pos;
        this.$item = item;
    }

    /**
     * The remove-junk group callback: an item of the group at pos changed (obj is the group id), so
     * the group row and its check state are refreshed. The other tags (Compose pending-set pruning,
     * suggestion and body-edit tab clicks) wait in pending/ as ViewActionLambda2.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int pos = this.$pos;
        Object owner = this.$owner;
        Object item = this.$item;
                    int intValue = ((Number) obj).intValue();
                    JunkCategoryAdapter adapter = (JunkCategoryAdapter) owner;
                    adapter.onGroupIconClick(intValue);
                    LinkedHashMap checkedStates = adapter.checkedStates;
                    checkedStates.put(pos, !Intrinsics.areEqual(checkedStates.get(pos), Boolean.FALSE));
                    ItemHolder holder = (ItemHolder) item;
                    GalleryBinding heading = (GalleryBinding) holder.binding.secondary;
                    // This throws if the binding has no heading view, before updateItemViews could
                    // receive null.
                    Intrinsics.checkNotNullExpressionValue(heading, "headingRemoveJunk");
                    adapter.updateItemViews(heading, pos, holder, false);
                    return unit;
    }
}
