/*
 * RecyclerView row holder for a square card cell; it keeps its GalleryAdapter and a
 * PermissionDialogBinding whose root is a SquareCardLayout.
 */
package app.gallery.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.reminder.PermissionDialogBinding;

public final class SquareCardViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public final GalleryAdapter adapter;
    public final PermissionDialogBinding item;
    /** The same binding, under the name the cell's click (ActionClickListener kind 5) reads. */
    public final PermissionDialogBinding binding;
    public SquareCardViewHolder(GalleryAdapter galleryAdapter, PermissionDialogBinding permissionDialogBinding) {
        // The root is cast to SquareCardLayout before it becomes the item view, so a binding with
        // any other root type throws ClassCastException here.
        super((SquareCardLayout) permissionDialogBinding.rootLayout);
        this.adapter = galleryAdapter;
        this.item = permissionDialogBinding;
        this.binding = permissionDialogBinding;
    }
}
