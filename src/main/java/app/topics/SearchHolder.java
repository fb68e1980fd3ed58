/*
 * Holds the title text and image views of one search row, looked up once at construction so
 * binding needs no further view-tree searches. It also registers itself as the row's click
 * listener.
 */
package app.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final TextView title;
    public final ImageView image;

    public SearchHolder(SearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null if the layout lacks R.id.title, and the not-null check then
        // fails here rather than at first bind.
        View findViewById = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.image = (ImageView) findViewById2;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        adapter.getClass();
    }

}
