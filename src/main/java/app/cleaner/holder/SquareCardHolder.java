/*
 * Ties a PermissionDialogBinding to its owning GalleryAdapter, and uses the binding's root, cast
 * to SquareCardLayout, as the item view.
 */
package app.cleaner.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.gallery.adapter2.GalleryAdapter;
import app.reminder.PermissionDialogBinding;

/**
 * RecyclerView holder whose root view is a {@link SquareCardLayout}.
 */
public final class SquareCardHolder extends RecyclerView.ViewHolder {

    /**
     * View-type constant 0, declared here for this holder.
     */
    public static final int VIEW_TYPE = 0;

    public final GalleryAdapter adapter;
    public final PermissionDialogBinding binding;

    public SquareCardHolder(
        GalleryAdapter adapter,
        PermissionDialogBinding binding
    ) {
        // The cast throws ClassCastException if the binding's rootLayout is not a
        // SquareCardLayout.
        super((SquareCardLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
