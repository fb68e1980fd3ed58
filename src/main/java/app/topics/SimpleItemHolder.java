/*
 * Caches the title text and icon image views of one TopicAdapter2 row when the row is created. It
 * keeps a reference to its owning adapter and registers itself as the row's click listener.
 */
package app.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final TopicAdapter2 adapter;
    public final TextView textView2;
    public final ImageView imageView3;

    public SimpleItemHolder(TopicAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textView2 = (TextView) findViewById;
        // The inflated layout must contain both R.id.icon and R.id.title. If either is missing,
        // the not-null check fails during construction.
        View findViewById2 = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.imageView3 = (ImageView) findViewById2;
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        adapter.getClass();
    }

}
