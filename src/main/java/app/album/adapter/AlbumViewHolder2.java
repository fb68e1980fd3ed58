/*
 * Holds one album grid cell and sets its selection mark from the adapter's shared state. bind
 * shows the mark only for a public album while the adapter is in selection mode. It then picks the
 * checked or unchecked icon by whether selectedAlbums holds the album; in every other case the
 * mark is hidden.
 */
package app.album.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class AlbumViewHolder2 extends RecyclerView.ViewHolder {
    public final AlbumAdapter adapter;
    public final AlbumGridViews binding;

    public AlbumViewHolder2(AlbumAdapter albumAdapter, AlbumGridViews binding) {
        super(binding.getRoot());
        this.adapter = albumAdapter;
        this.binding = binding;
    }

    public final void bind(AlbumModel albumModel) {
        if (albumModel.isPublic()) {
            if (!this.adapter.isSelectionMode) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.getSelected();
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "selected");
                // Visibility 8 is View.GONE, so the hidden mark takes no layout space; the 0 used
                // below is View.VISIBLE.
                appCompatImageView.setVisibility(8);
                return;
            }
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.binding.getSelected();
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "selected");
            appCompatImageView2.setVisibility(0);
            // The icon is set on every bind because recycled cells keep the last album's icon
            // otherwise.
            if (this.adapter.selectedAlbums.contains(albumModel)) {
                ((AppCompatImageView) this.binding.getSelected()).setImageResource(R.drawable.ic_check);
                return;
            } else {
                ((AppCompatImageView) this.binding.getSelected()).setImageResource(R.drawable.ic_un_check);
                return;
            }
        }
        // Non-public albums never show the mark, in or out of selection mode, matching the
        // long-press handler that refuses to select them.
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) this.binding.getSelected();
        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "selected");
        appCompatImageView3.setVisibility(8);
    }
}
