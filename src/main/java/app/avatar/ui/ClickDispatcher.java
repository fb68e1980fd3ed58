package app.avatar.ui;

import android.view.View;

import app.gallery.ui.AlbumOptionAdapter;

/**
 * A row tap of AlbumOptionAdapter, which binds one per row with the row's item: kind 11 an option
 * of the bottom-sheet list, kind 16 an album of the album grid (the burst albums). Both hand the
 * item to the adapter's click callback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AlbumOptionAdapter adapter;
    public final Object item;

    public ClickDispatcher(int kind, AlbumOptionAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.invoke(item);
        }
    }
}
