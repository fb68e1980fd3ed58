/*
 * Shows topic news rows in a RecyclerView from a caller-owned list of ProcessedText entries.
 * onCreateViewHolder inflates custom_topic_news_item into TopicHolder. onBindViewHolder fills in
 * the title and image, attaches a click listener built with the row position, and shows the
 * divider on every row but the last. Images are loaded with Glide using the stored context.
 */
package app.topics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.animation.update.ItemClickListener;
import app.image.TopicSelectionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class TopicAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final TopicListener listener;
    public final ArrayList data;
    public final LayoutInflater inflater;

    /** The rows' items (data), as the topic page's result handler refills them. */
    public final ArrayList getItems() {
        return data;
    }

    /**
     * mData is stored by reference, so changes made through getItems or by the caller appear on
     * the next bind. context is not checked here, but onBindViewHolder requires it to be non-null.
     */
    public TopicAdapter(Context context, ArrayList mData, TopicSelectionHandler topicsFragment) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.context = context;
        this.data = mData;
        // The handler is stored in a TopicListener field, so TopicSelectionHandler must implement
        // TopicListener.
        this.listener = topicsFragment;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = this.inflater.inflate(R.layout.custom_topic_news_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TopicHolder(this, inflate);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        TopicHolder topicHolder = (TopicHolder) holder;
        Intrinsics.checkNotNullParameter(topicHolder, "holder");
        Object obj = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ProcessedText ProcessedText = (ProcessedText) obj;
        // The main layout is forced visible on every bind, whatever state a recycled holder was
        // left in.
        topicHolder.mainLayout.setVisibility(View.VISIBLE);
        String title = ProcessedText.getTitle();
        TextView textView = topicHolder.title;
        textView.setText(title);
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        com.bumptech.glide.Glide.with(context).load(ProcessedText.getImageUrl())
                .into(topicHolder.image);
        // A new listener is created on each bind so that the captured position matches the row now
        // shown. It replaces the listener TopicHolder set in its constructor.
        topicHolder.itemView
                .setOnClickListener(new ItemClickListener(this, position, 5));
        // Only the last row hides its divider; recycled holders get it back
        if (position == this.data.size() - 1) {
            topicHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            topicHolder.divider.setVisibility(View.VISIBLE);
        }
    }

}
