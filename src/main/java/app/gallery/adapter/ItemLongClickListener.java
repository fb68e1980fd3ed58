package app.gallery.adapter;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * A shared long-click listener where type picks the adapter that target is cast to, and the
 * callback that receives the position.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    public final int position;

    /**
     * type must match target's class: 0 GalleryAdapter2, 1 GalleryAdapter, 2 RecycleBinAdapter,
     * any other VaultMediaAdapter. A mismatch throws ClassCastException on long press.
     */
    public ItemLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.type;
        int i3 = this.position;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.target;
        // type tells which adapter created this listener
        switch (i) {
            case 0:
                GalleryAdapter2 galleryAdapter2 = (GalleryAdapter2) owner;
                Intrinsics.checkNotNullParameter(galleryAdapter2, "this$0");

                Integer valueOf = Integer.valueOf(i3);
                galleryAdapter2.longClickCallback.invoke(valueOf);
                // Returning true consumes the long press, so no regular click follows.
                return true;
            case 1:
                GalleryAdapter galleryAdapter = (GalleryAdapter) owner;
                int i4 = ImageHolder.VIEW_TYPE_IMAGE;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");

                Integer valueOf2 = Integer.valueOf(i3);
                galleryAdapter.selectionCallback.invoke(valueOf2);
                return true;
            default:
                // Types 2 and up (recycle bin, vault grid) are ItemLongClickListener2's (pending/).
                throw new ClassCastException("ItemLongClickListener type " + i + ": its adapter is ItemLongClickListener2's");
        }
    }
}
