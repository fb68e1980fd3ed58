package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.album.adapter.AlbumGridViews;
import app.gallery.task.ImageUtils;

/**
 * The album grid of AlbumSelectDialog (the album-list kind of the merged MediaAdapter, moved here so
 * that the picker does not wait on that adapter's map, cleaner and player kinds). A row shows the
 * album's first item, its title and item count; the "create album" tile (the title equal to
 * create_album, put first by AlbumLoadTask) shows the placeholder. A tap hands the album to the
 * dialog, which closes and reports it.
 */
public final class AlbumPickAdapter extends RecyclerView.Adapter<AlbumPickAdapter.Holder> {

    public final AlbumSelectDialog dialog;
    public final ArrayList albums;

    public AlbumPickAdapter(AlbumSelectDialog dialog, ArrayList albums) {
        this.dialog = dialog;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AlbumGridViews.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlbumModel album = (AlbumModel) albums.get(position);
        AlbumGridViews views = holder.views;
        boolean isCreateAlbum = album.getTitle().equals(views.getRoot().getContext().getString(R.string.create_album));
        views.getAlbumTitle().setText(album.getTitle());
        views.getMainLayout().setVisibility(View.VISIBLE);
        views.getOtherLayout().setVisibility(View.GONE);
        views.getSelected().setVisibility(View.GONE);
        if (isCreateAlbum) {
            views.getThumbnail().setImageResource(R.drawable.ic_album_create_placeholder);
            views.getTitleCount().setVisibility(View.GONE);
            views.getRoot().setOnClickListener(v -> dialog.onCreateAlbumPicked());
        } else {
            // An album with no entries keeps whatever the thumbnail already shows; otherwise its
            // first entry is the cover.
            if (!album.getData().isEmpty()) {
                GalleryModel cover = album.getData().get(0);
                ImageUtils.loadPlaceholder(views.getThumbnail(), cover.getFilePath(), R.drawable.image_loading_albums, 0);
            }
            views.getTitleCount().setVisibility(View.VISIBLE);
            views.getTitleCount().setText(String.valueOf(album.getData().size()));
            views.getRoot().setOnClickListener(v -> dialog.onAlbumPicked(album.getTitle()));
        }
    }

    /** One album cell. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final AlbumGridViews views;

        public Holder(AlbumGridViews views) {
            super(views.getRoot());
            this.views = views;
        }
    }
}
