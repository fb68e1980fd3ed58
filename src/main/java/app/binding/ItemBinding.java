/*
 * Holds, in final fields, views that are looked up elsewhere and handed in; nothing here inflates
 * a layout or searches for a view by id, so the caller must pass each view it found for the cell.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvenor.custom.SquareCardLayout;

/**
 * The views of one place cell of the places list (item_location), in MediaAdapter's lookup order:
 * the collage of up to four thumbnails or the single thumbnail, the place's name and its count.
 */
public final class ItemBinding {
    public final LinearLayoutCompat root;
    public final View bottomVerticalDivider;
    public final AppCompatTextView count;
    public final SquareCardLayout mainLayout;
    public final SquareCardLayout otherAlbumLay;
    public final ShapeableImageView otherThumb1;
    public final ShapeableImageView otherThumb2;
    public final ShapeableImageView otherThumb3;
    public final ShapeableImageView otherThumb4;
    public final ShapeableImageView thumbnail;
    public final AppCompatTextView title;
    public final View topVerticalDivider;

    /**
     * Each argument is stored unchanged and without a null check. Several parameters share a type:
     * mainLayout and otherAlbumLay are both SquareCardLayout, and thumbnail and otherThumb1 to
     * otherThumb4 are all ShapeableImageView. Swapping two of them at a call site still compiles
     * but puts the wrong view in a field.
     */
    public ItemBinding(LinearLayoutCompat root, View bottomVerticalDivider, AppCompatTextView count, SquareCardLayout mainLayout,
            SquareCardLayout otherAlbumLay, ShapeableImageView otherThumb1, ShapeableImageView otherThumb2,
            ShapeableImageView otherThumb3, ShapeableImageView otherThumb4, ShapeableImageView thumbnail,
            AppCompatTextView title, View topVerticalDivider) {
        this.root = root;
        this.bottomVerticalDivider = bottomVerticalDivider;
        this.count = count;
        this.mainLayout = mainLayout;
        this.otherAlbumLay = otherAlbumLay;
        this.otherThumb1 = otherThumb1;
        this.otherThumb2 = otherThumb2;
        this.otherThumb3 = otherThumb3;
        this.otherThumb4 = otherThumb4;
        this.thumbnail = thumbnail;
        this.title = title;
        this.topVerticalDivider = topVerticalDivider;
    }
}
