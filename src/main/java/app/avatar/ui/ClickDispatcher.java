package app.avatar.ui;

import android.view.View;

import com.selvenor.model.AlbumModel;

import gallery.search.ui.SearchSubAdapter;

/**
 * Kind 17: a tap on an album cell of a search section hands the section's type and the album to
 * the adapter's action handler (UiActionHandler 22 opens its media list).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final SearchSubAdapter adapter;
    public final AlbumModel album;

    public ClickDispatcher(int kind, SearchSubAdapter adapter, AlbumModel album) {
        this.kind = kind;
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        adapter.actionHandler.invoke(adapter.type, album);
    }
}
