package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list cell with nothing bound to it: the empty item lists create for a position they can't show. */
public final class AdContainerHolder extends RecyclerView.ViewHolder {
    public AdContainerHolder(View itemView) {
        super(itemView);
    }
}
