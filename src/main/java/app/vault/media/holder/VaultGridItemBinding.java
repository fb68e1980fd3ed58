/*
 * Wraps an inflated item_grid_gallery cell and keeps direct references to its child views, so a
 * media holder can bind them without repeated lookups. inflate builds the cell, and the
 * constructor resolves each child once.
 */
package app.vault.media.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.custom.SquareCardLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

/** View binding of layout/item_grid_gallery as the vault media list shows a media file. */
public final class VaultGridItemBinding {
    public final SquareCardLayout root;
    public final SquareCardLayout cardLayout;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView fileType;
    public final AppCompatTextView duration;
    public final AppCompatImageView playBtn;
    public final AppCompatImageView ivFavImg;
    public final AppCompatImageView selected;

    /**
     * root and cardLayout are the same object. Each id is looked up only inside this cell, and any
     * missing view makes construction throw.
     */
    private VaultGridItemBinding(SquareCardLayout root) {
        this.root = root;
        this.cardLayout = root;
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.fileType = root.findViewById(R.id.file_type);
        this.duration = root.findViewById(R.id.duration);
        this.playBtn = root.findViewById(R.id.playBtn);
        this.ivFavImg = root.findViewById(R.id.ivFavImg);
        this.selected = root.findViewById(R.id.selected);
        if (thumbnail == null || fileType == null || duration == null || playBtn == null || ivFavImg == null || selected == null) {
            throw new NullPointerException("Missing required view in item_grid_gallery");
        }
    }

    public static VaultGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view. A layout whose root is not a SquareCardLayout fails this cast.
        return new VaultGridItemBinding((SquareCardLayout) inflater.inflate(R.layout.item_grid_gallery, parent, false));
    }
}
