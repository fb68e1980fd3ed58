package ai.avatar.sub;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.adapter2.GalleryAdapter;

/**
 * Column spans of the cleaner lists' grids (the large-video and screenshot branches of
 * ItemSpanLookup, variants 4 and 5): date headers span the whole row (3 columns for large videos,
 * 4 for screenshots), media cells and out-of-range positions take one.
 */
public final class CleanerSpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final android.app.Activity target;
    private final int columns;

    /** target is a LargeVideoActivity (3 columns) or a ScreenShortActivity (4 columns); its adapter is read on each lookup. */
    public CleanerSpanLookup(android.app.Activity target, int columns) {
        this.target = target;
        this.columns = columns;
    }

    private GalleryAdapter adapter() {
        if (target instanceof com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity) {
            return ((com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity) target).adapter;
        }
        return ((com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity) target).adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        GalleryAdapter adapter = adapter();
        if (adapter == null || position >= adapter.getItemCount()) {
            return 1;
        }
        // Any view type other than galleryViewType spans the row, and gallery cells take one.
        return adapter.getItemViewType(position) != adapter.getGalleryViewType() ? columns : 1;
    }
}
