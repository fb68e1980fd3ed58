package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.task.ExploreDelayedUpdateRunnable;
import app.album.task.ExploreTabFragment;

/**
 * The explore tab's trend-news list scroll (mode 3 of the merged, still listed ScrollDispatcher):
 * once the list scrolls near its end, the news adapter is switched to its expanded rows on the next frame
 * (ExploreDelayedUpdateRunnable action 1).
 */
public final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final ExploreTabFragment owner;
    public final int mode;

    public FragmentScrollListener(ExploreTabFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Posting defers the update until this scroll callback has returned; only near the list's
        // end (its last two rows shown).
        if (layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 2) {
            recyclerView.post(new ExploreDelayedUpdateRunnable(this.owner, 1));
        }
    }
}
