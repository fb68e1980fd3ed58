package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.List;

import app.gallery.loader.GalleryViewModel;

/**
 * Paging of the internal selection screen (ScrollDispatcher's mode 5, which hands on to this
 * class): on a downward scroll that shows the last loaded row, the view model loads its next page,
 * unless a page is loading or none remains. The picker's list has no footer rows, so every item of
 * the view model's list counts.
 */
public final class InternalSelectScrollListener extends RecyclerView.OnScrollListener {
    public final InternalSelectMediaActivity activity;

    public InternalSelectScrollListener(InternalSelectMediaActivity activity) {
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
            // Example: 20 visible from position 85 against 105 items meets the threshold.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && dy > 0) {
                model.requestLoad(activity, false);
            }
        }
    }
}
