package app.picker;

import android.view.View;

import app.adapters.ColorAdapter;

/**
 * A tap on a colour swatch (kind 3): the swatch becomes the ringed one and its index goes to the
 * colour list's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(ColorAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.listener.invoke(position);
    }
}
