package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import java.util.List;

import app.gallery.loader.GalleryViewModel;

/**
 * Paging of the external selection screen (ScrollDispatcher's mode 4, which hands on to this
 * class): on a downward scroll that shows the last loaded row, the view model loads its next page
 * by the picked media type, unless a page is loading or none remains.
 */
public final class ExternalSelectScrollListener extends RecyclerView.OnScrollListener {
    public final ExternalSelectMediaActivity activity;

    public ExternalSelectScrollListener(ExternalSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = activity.gridLayoutManager;
        int visibleItemCount = layoutManager != null ? layoutManager.getChildCount() : 0;
        GalleryViewModel model = activity.getViewModel();
        List<?> currentList = (List<?>) model.resultLiveData.getValue();
        int totalItemCount = currentList != null ? currentList.size() : 0;
        int firstVisibleItemPosition = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;
        if (model.hasMore && !model.loading) {
            // Example: 20 visible from position 85 against 105 items meets the threshold. Only
            // downward scrolls load, and never while a page is loading or none remains.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && dy > 0) {
                model.requestLoad(activity, true);
            }
        }
    }
}
