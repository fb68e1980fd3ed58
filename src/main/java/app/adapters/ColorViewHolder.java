/*
 * RecyclerView row holder whose item view is the LinearLayoutCompat in the binding's primary
 * field; it keeps the PickerAdapter and the binding so binding code can reach both.
 */
package app.adapters;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.PickerAdapter;
import app.playback.GenericLayoutBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final PickerAdapter adapter;

    public final GenericLayoutBinding binding;

    public ColorViewHolder(PickerAdapter pickerAdapter, GenericLayoutBinding binding) {
        super((LinearLayoutCompat) binding.primary);
        this.adapter = pickerAdapter;
        this.binding = binding;
    }
}
