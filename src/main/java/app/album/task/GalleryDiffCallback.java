/*
 * Tells RecyclerView's DiffUtil how the media adapter's current items differ from a new list. The
 * old side is read fresh from the owner's adapter on every call rather than captured, so changing
 * the adapter's items before the diff finishes changes what is compared. Items match by equals,
 * while contents match only for GalleryModel pairs with equal ids.
 */
package app.album.task;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryDiffCallback extends DiffUtil.Callback {
    public final AllMediaFragment owner;
    public final ArrayList newList;

    public GalleryDiffCallback(AllMediaFragment allMediaFragment, ArrayList arrayList) {
        this.owner = allMediaFragment;
        this.newList = arrayList;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // With no adapter or item list the old item is null, which matches only a null new item.
        GalleryAdapter adapter = this.owner.mediaAdapter;
        ArrayList items;
        Object item;
        if (adapter != null && (items = adapter.items) != null) {
            item = items.get(i);
        } else {
            item = null;
        }
        return Intrinsics.areEqual(item, this.newList.get(i2));
    }

    @Override
    public final int getOldListSize() {
        ArrayList arrayList;
        GalleryAdapter adapter = this.owner.mediaAdapter;
        // A missing adapter or list counts as an empty old list, so every new item shows up as an
        // insertion.
        if (adapter == null || (arrayList = adapter.items) == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        GalleryAdapter adapter = this.owner.mediaAdapter;
        ArrayList list;
        Object items;
        if (adapter != null && (list = adapter.items) != null) {
            items = list.get(i);
        } else {
            items = null;
        }
        Object obj = this.newList.get(i2);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // Contents count as the same only when both items are GalleryModel with equal ids; any
        // other pairing is always rebound.
        if (items instanceof GalleryModel) {
            if ((obj instanceof GalleryModel) && ((GalleryModel) items).getId() == ((GalleryModel) obj).getId()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
