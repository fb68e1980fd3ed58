package app.album.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of the home drawer sheet (dialog_home_drawer_bottom_sheet, DrawerBottomSheet): the
 * drawer variant (1) of the merged AlbumGridItemBinding, moved here under the slot names the sheet
 * reads, so that the drawer does not wait on that binding's crop, drawing and news variants.
 * root is the create-album row, count the feedback row, titleLabel the premium row, otherThumbs the
 * recycle-bin row, otherThumbCover the settings row, grid the settings red dot and topDivider the
 * sort row.
 */
public final class DrawerSheetBinding {
    public final LinearLayoutCompat root;
    public final View count;
    public final AppCompatImageView albumType;
    public final View bottomDivider;
    public final View mainLayout;
    public final View otherLayout;
    public final View selected;
    public final View thumbnail;
    public final View titleLabel;
    public final View extraView;
    public final Object albumTitle;
    public final Object countLabel;
    public final Object grid;
    public final Object topDivider;
    public final Object otherThumbs;
    public final View otherThumbCover;

    /**
     * Variant 1. Every slot holds a plain View subclass. The seven image views are spread across
     * albumType, selected, albumTitle, countLabel, otherLayout, thumbnail and grid.
     */
    public DrawerSheetBinding(RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, View view, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, AppCompatImageView appCompatImageView7, LinearLayoutCompat linearLayoutCompat7) {
        this.mainLayout = relativeLayout;
        this.root = linearLayoutCompat;
        this.bottomDivider = view;
        this.count = linearLayoutCompat2;
        this.extraView = linearLayoutCompat3;
        this.albumType = appCompatImageView;
        this.selected = appCompatImageView2;
        this.albumTitle = appCompatImageView3;
        this.countLabel = appCompatImageView4;
        this.otherLayout = appCompatImageView5;
        this.thumbnail = appCompatImageView6;
        this.titleLabel = linearLayoutCompat4;
        this.otherThumbs = linearLayoutCompat5;
        this.otherThumbCover = linearLayoutCompat6;
        this.grid = appCompatImageView7;
        this.topDivider = linearLayoutCompat7;
    }

    public final RelativeLayout getLayout() {
        return (RelativeLayout) this.mainLayout;
    }
}
