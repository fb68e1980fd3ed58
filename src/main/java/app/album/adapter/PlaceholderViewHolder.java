/*
 * Bare RecyclerView holder that only wraps a caller-supplied view; it keeps no binding and no
 * owning adapter.
 */
package app.album.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
