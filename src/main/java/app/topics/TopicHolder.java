/*
 * Caches the views of one custom_topic_news_item row for TopicAdapter: title, image, main layout
 * and divider. onBindViewHolder then sets these without further lookups. The holder registers
 * itself as the click listener, but TopicAdapter replaces that listener on every bind.
 */
package app.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class TopicHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final TextView title;
    public final ImageView image;
    public final RelativeLayout mainLayout;
    public final View divider;

    public TopicHolder(TopicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.image = (ImageView) findViewById2;
        // The cast requires main_layout to be a RelativeLayout in the layout file.
        View findViewById3 = itemView.findViewById(R.id.main_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.mainLayout = (RelativeLayout) findViewById3;
        // R.id.shimmer_layout must exist and be a ShimmerFrameLayout. A wrong type throws
        // ClassCastException during construction.
        View findViewById4 = itemView.findViewById(R.id.shimmer_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) findViewById4;
        // The divider stays a plain View because TopicAdapter only toggles its visibility.
        View findViewById5 = itemView.findViewById(R.id.divider);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.divider = findViewById5;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        adapter.getClass();
    }

}
