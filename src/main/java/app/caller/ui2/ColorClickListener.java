package app.caller.ui2;

import android.view.View;

/**
 * A tap on a colour swatch of ColorAdapter: that swatch becomes the selected one (its border shows,
 * the previous one's hides) and the adapter's listener gets its colour.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        adapter.listener.invoke(adapter.differ.items.get(position));
    }
}
