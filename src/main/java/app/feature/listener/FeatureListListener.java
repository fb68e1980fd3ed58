package app.feature.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.album.task.AlbumsFragment;
import app.prefs2.BooleanPreference;

/**
 * Scroll listener of the albums tab's feature row. Once the user drags the row, the one-time
 * hint that scrolls it to its end and back (ScrollToLastItemTask, kept by the
 * albumsScrollPosition preference) is no longer needed and is switched off.
 */
public final class FeatureListListener extends RecyclerView.OnScrollListener {
    public final AlbumsFragment fragment;
    public final int kind;

    public FeatureListListener(AlbumsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.isAdded()) {
            BooleanPreference hint = fragment.getPreferenceStore().getAlbumsScrollPosition();
            if (hint != null) {
                hint.setBoolean(false);
            }
        }
    }
}
