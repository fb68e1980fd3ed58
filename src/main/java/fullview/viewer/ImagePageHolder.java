/*
 * Gives a preview pager's image page a handle on its bound views, with the binding's root used as
 * the page's item view.
 */
package fullview.viewer;

import androidx.recyclerview.widget.RecyclerView;

import fullview.databinding.ImagePageBinding;

/** A preview pager's image page. */
public class ImagePageHolder extends RecyclerView.ViewHolder {
    public final ImagePageBinding binding;

    public ImagePageHolder(ImagePageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
