/*
 * Holds one album tile: the CameraController binding's layout becomes the item view, and the
 * owning SearchSubAdapter is kept for binding and clicks.
 */
package gallery.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.CameraController;

public final class SearchSubViewHolder extends RecyclerView.ViewHolder {

    public final SearchSubAdapter adapter;

    public final CameraController binding;
    public static final int VIEW_TYPE;

    public SearchSubViewHolder(SearchSubAdapter searchSubAdapter, CameraController cameraController) {
        super(cameraController.getLayout());
        this.adapter = searchSubAdapter;
        this.binding = cameraController;
    }

    static {
        // Always 0; it does not depend on the tile's content.
        VIEW_TYPE = 0;
    }
}
