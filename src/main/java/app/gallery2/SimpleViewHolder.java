/*
 * Plain RecyclerView holder that wraps a given view and keeps no extra state.
 */
package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
