/*
 * Caches the title, publisher, time and share-icon views of one news row when the holder is built.
 * Binding code then reads these fields instead of searching the row's view tree each time it fills
 * the row.
 */
package app.ads.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public final TextView publisher;

    public final TextView time;

    public final ImageView shareIcon;

    public NewsViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.nt_title);
        view.findViewById(R.id.nt_banner_image);
        this.shareIcon = view.findViewById(R.id.news_hub_share_icon);
        this.time = view.findViewById(R.id.news_hub_time);
        this.publisher = view.findViewById(R.id.publisher_);
        view.findViewById(R.id.circle_icon);
    }
}
