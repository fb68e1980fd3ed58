/*
 * Wraps one TopicAdapter2 row, keeping the root view plus its text and image children, which are
 * found once in the constructor. The holder makes itself the row's click listener.
 */
package app.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final TopicAdapter2 adapter;
    public final View root;
    public final TextView textView;
    public final ImageView imageView;

    public TextImageHolder(TopicAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // root and itemView refer to the same view object.
        this.root = itemView;
        View findViewById = itemView.findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textView = (TextView) findViewById;
        // The layout must provide R.id.textView and R.id.imageView. If either is absent, the
        // not-null check throws during construction.
        View findViewById2 = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.imageView = (ImageView) findViewById2;
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        adapter.getClass();
    }

}
