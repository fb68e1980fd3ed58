/*
 * RecyclerView row holder built on an ItemBinding's root layout; it keeps its ChoiceAdapter and
 * binding so the row's views can be reached.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemBinding;
import app.reels.ChoiceAdapter;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ITEM = 0;

    /**
     * Same adapter instance as adapter.
     */
    public final ChoiceAdapter viewModel;
    /** The same adapter, under the name ChoiceAdapter's bind reads. */
    public final ChoiceAdapter adapter;

    public final ItemBinding binding;

    public ItemHolder(
            ChoiceAdapter adapter,
            ItemBinding binding
    ) {

        super(binding.layoutRoot);
        this.viewModel = adapter;
        this.adapter = adapter;
        this.binding = binding;
    }

}
