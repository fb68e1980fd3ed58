/*
 * Holds the gallery cell's binding and owning adapter, using the binding's LinearLayoutCompat as
 * the item view.
 */
package colorpicker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

  public final ColorPickerAdapter adapter;

  public final TypedHolder binding;

  public GalleryViewHolder(ColorPickerAdapter adapter, TypedHolder binding) {
    super(binding.getLinearLayout());
    this.adapter = adapter;
    this.binding = binding;
  }
}
