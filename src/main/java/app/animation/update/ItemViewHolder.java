/*
 * Holds an album row's title, subtitle and icon views, found once by id, together with the owner
 * passed in by the caller. Every click on the row goes to a handler built from this holder, which
 * gives that handler access to the owner and the views. VIEW_TYPE is 0.
 */
package app.animation.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.media.util.TimeUtils;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final AlbumsOwner listener;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView icon;

    public ItemViewHolder(AlbumsOwner listener, View view) {
        super(view);
        this.listener = listener;
        // Below API 26, as read through TimeUtils, the row view is made focusable explicitly.
        if (TimeUtils.sdkInt < 26) {
            view.setFocusable(true);
        }
        this.title = (TextView) view.findViewById(R.id.exo_main_text);
        this.subtitle = (TextView) view.findViewById(R.id.exo_sub_text);
        this.icon = (ImageView) view.findViewById(R.id.exo_icon);
        // The whole row view, not only the icon or text, takes the click.
        view.setOnClickListener(new AdDisplayConstants(this, 1));
    }

    static {
        VIEW_TYPE = 0;
    }
}
