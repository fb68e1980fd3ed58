/*
 * RecyclerView row holder whose item view is the root layout of a TitleBarBinding.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HeaderHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_HEADER = 0;

    /**
     * Dispatcher handed in by the creator and kept with the row.
     */
    public final CoroutineDispatcher owner;

    public final TitleBarBinding binding;

    public HeaderHolder(
            CoroutineDispatcher manager,
            TitleBarBinding binding
    ) {

        super(binding.rootLayout);
        this.owner = manager;
        this.binding = binding;
    }

}
