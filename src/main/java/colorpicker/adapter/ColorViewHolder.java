/*
 * Holds a color cell's binding and the owning adapter, whose TYPE_GALLERY constant marks position
 * 0 in getItemViewType and onCreateViewHolder.
 */
package colorpicker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.CameraController;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

  public static final int TYPE_GALLERY = 0;

  public final ColorPickerAdapter adapter;

  public final CameraController binding;

  public ColorViewHolder(ColorPickerAdapter adapter, CameraController binding) {
    super(binding.getLayout());
    this.adapter = adapter;
    this.binding = binding;
  }
}
