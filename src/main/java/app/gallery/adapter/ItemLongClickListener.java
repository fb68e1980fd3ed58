/*
 * One long-press listener serves four adapters. The type chosen at construction picks which
 * adapter class the target is cast to and which of its callbacks receives the row position. Each
 * branch boxes the stored position, passes it to a Kotlin function callback, then returns true.
 */
package app.gallery.adapter;

import android.view.View;
import app.album.adapters.RecycleBinAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    /**
     * Fixed when the listener is created and reported as is, even if the list later shifts.
     */
    public final int position;

    /**
     * type must match the target's class: 0 GalleryAdapter2, 1 GalleryAdapter, 2
     * RecycleBinAdapter, any other value MediaAlbumAdapter; a mismatch throws ClassCastException
     * on the first long press.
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
                // Kotlin null check on the cast adapter, so a null target fails here rather than
                // at the callback call.
                Intrinsics.checkNotNullParameter(galleryAdapter2, "this$0");

                Integer valueOf = Integer.valueOf(i3);
                galleryAdapter2.longClickCallback.invoke(valueOf);
                // Returning true consumes the long press, so the view does not dispatch a normal
                // click for it.
                return true;
            case 1:
                GalleryAdapter galleryAdapter = (GalleryAdapter) owner;
                int i4 = ImageHolder.VIEW_TYPE_IMAGE;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");

                Integer valueOf2 = Integer.valueOf(i3);
                galleryAdapter.selectionCallback.invoke(valueOf2);
                return true;
            case 2:
                RecycleBinAdapter recycleBinAdapter = (RecycleBinAdapter) owner;
                Intrinsics.checkNotNullParameter(recycleBinAdapter, "this$0");

                Integer valueOf3 = Integer.valueOf(i3);
                recycleBinAdapter.mediaListener.invoke(valueOf3);
                return true;
            default:
                // The vault grid's adapter is MediaAlbumAdapter; its long press reports the position.
                app.vault.media.holder.MediaAlbumAdapter mediaAdapter = (app.vault.media.holder.MediaAlbumAdapter) owner;
                int i6 = app.vault.media.holder.MediaViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
                // Vault long presses report the position only while no media is selected. Otherwise
                // the press is still consumed.
                if (mediaAdapter.selectedMedia.isEmpty()) {
                    Integer valueOf4 = Integer.valueOf(i3);
                    mediaAdapter.getOnItemLongClickListener().invoke(valueOf4);
                }
                return true;
        }
    }
}
