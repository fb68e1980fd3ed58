/*
 * Wraps one inflated item_grid_square_album row. inflate creates the row view and can add it to
 * the parent, and the private constructor looks up its five child views once so callers reach them
 * as fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

/** View binding of layout/item_grid_square_album as the vault media list shows an album. */
public final class GridCommonAlbumBinding {
    public final View root;
    public final ShapeableImageView thumbnail;
    public final AppCompatImageView albumType;
    public final AppCompatImageView selected;
    public final AppCompatTextView title;
    public final AppCompatTextView count;

    private GridCommonAlbumBinding(View root) {
        this.root = root;
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.albumType = root.findViewById(R.id.albumType);
        this.selected = root.findViewById(R.id.selected);
        this.title = root.findViewById(R.id.title);
        this.count = root.findViewById(R.id.count);
        // If any of the five views is absent, a NullPointerException is thrown here, so a layout
        // change that drops or renames one of these ids fails at inflate time and not at first
        // use.
        if (thumbnail == null || albumType == null || selected == null || title == null || count == null) {
            throw new NullPointerException("Missing required view in item_grid_square_album");
        }
    }

    public static GridCommonAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row itself rather than the parent, and any add happens
        // explicitly below; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_grid_square_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GridCommonAlbumBinding(root);
    }
}
