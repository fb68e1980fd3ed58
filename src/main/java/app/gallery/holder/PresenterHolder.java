/*
 * Holds one recycler row: the binding's root becomes the row view, and the adapter and binding
 * stay reachable for binding data later.
 */
package app.gallery.holder;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.MediaAdapter;
import app.binding.ItemBinding;

public final class PresenterHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final MediaAdapter presenter;

    @NonNull
    public final ItemBinding binding;

    public PresenterHolder(@NonNull MediaAdapter presenter, @NonNull ItemBinding binding) {
        // The cast throws ClassCastException when the binding's root is not a LinearLayoutCompat.
        super((LinearLayoutCompat) binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
