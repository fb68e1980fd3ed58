/*
 * RecyclerView row holder whose item view is the binding's items view, cast to LinearLayoutCompat,
 * with the binding kept for binding.
 */
package app.reels;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.aitool.ActivityAiToolBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final ActivityAiToolBinding binding;

    public BindingHolder(ActivityAiToolBinding binding) {
        super((LinearLayoutCompat) binding.items);
        this.binding = binding;
    }
}
