/*
 * Shows the albums of one search section as tiles with title, item count and cover. getItemCount
 * caps the list at three when limitToThree is set, so binding only touches the first positions.
 * Each tile's click goes through ClickDispatcher with this adapter and the album it shows.
 */
package gallery.search.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.views.ViewFinder;
import app.ui.dispatch.DebugLog;
import app.gallery.task.ImageUtils;
import app.prefs2.CameraController;
import app.gallery.viewmodel.UiActionHandler;
import app.avatar.ui.ClickDispatcher;

public final class SearchSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public int type;
    /**
     * When true, only the first three albums are shown. The list itself is not trimmed.
     */
    public final boolean limitToThree;
    /**
     * The entries are cast to AlbumModel when bound.
     */
    public ArrayList albums;
    public final UiActionHandler actionHandler;


    public SearchSubAdapter(Activity activity, ArrayList arrayList, int type, boolean z, UiActionHandler uiActionHandler) {
        this.activity = activity;
        this.albums = arrayList;
        this.type = type;
        this.limitToThree = z;
        this.actionHandler = uiActionHandler;
    }

    @Override
    public int getItemCount() {
        // For example, five albums with the limit on give 3, and two albums give 2. With the limit
        // off, the full size is used.
        return limitToThree && albums.size() > 3 ? 3 : albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchSubViewHolder searchSubViewHolder = (SearchSubViewHolder) viewHolder;
        // In limited mode i is always below 3, so indexes past the first three are never read.
        Object obj = this.albums.get(i);
        AlbumModel albumModel = (AlbumModel) obj;
        CameraController cameraController = searchSubViewHolder.binding;
        ((AppCompatTextView) cameraController.title).setText(albumModel.getTitle());
        ((AppCompatTextView) cameraController.count).setText(String.valueOf(albumModel.getData().size()));
        // The album's first media item is the cover. Albums with no data get an empty thumbnail.
        if (!albumModel.getData().isEmpty()) {
            // The cover comes from the album path plus the first item's file path and media type.
            ImageUtils.updateAlbumCover(albumModel.getPath(), albumModel.getData().get(0).getFilePath(),
                    (ShapeableImageView) cameraController.thumbnail, albumModel.getData().get(0).getMediaType(), searchSubViewHolder.adapter.activity);
        } else {
            ((ShapeableImageView) cameraController.thumbnail).setImageDrawable(null);
        }
        // The listener is replaced on each bind and carries the album for this position.
        cameraController.getLayout().setOnClickListener(new ClickDispatcher(17, searchSubViewHolder.adapter, albumModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = DebugLog.inflate(viewGroup, R.layout.item_search_sub, viewGroup, false);
        // i2 follows the id being checked, so the exception names the first view that is missing.
        int i2 = R.id.count;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.count, inflate);
        if (appCompatTextView != null) {
            i2 = R.id.thumbnail;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.thumbnail, inflate);
            if (shapeableImageView != null) {
                i2 = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, inflate);
                if (appCompatTextView2 != null) {
                    return new SearchSubViewHolder(this, new CameraController((LinearLayoutCompat) inflate, appCompatTextView, shapeableImageView, appCompatTextView2, 16));
                }
            }
        }
        // This is reached when count, thumbnail or title is absent from item_search_sub.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
