/*
 * Routes one row's tap by kind, either to a topic listener plus an analytics event or to a filter
 * callback. Each instance captures the adapter, position and item at construction. The two
 * constructors take these in different argument orders.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.model5.FiltersNavItemData;
import app.topics.TopicAdapter2;
import app.topics.TopicListener;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on a filter thumbnail (kind 0, FilterAdapter with FiltersNavItemData): the adapter's
 * onFilterSelected gets the row's filter and position; kind 1 a topic of the topics screen's list
 * (TopicAdapter2). The other adapters' kinds (the reel's topics, memories, search sections, the gallery) wait in pending/ as ItemClickListener2.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * A value of 1 selects the topic path. Every other value, not only 0, takes the filter path.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    /**
     * Takes the position before the item. FilterAdapter uses the overload below, and both fill the
     * same fields.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (this.kind == 1) {
            // A topic of the topics screen's list (back from ItemClickListener2).
            TopicAdapter2 topicAdapter2 = (TopicAdapter2) this.adapter;
            int clickedPosition = this.position;
            TopicItem topicItem = (TopicItem) this.item;
            Intrinsics.checkNotNullParameter(topicAdapter2, "this$0");
            Intrinsics.checkNotNullParameter(topicItem, "$item");
            TopicListener topicListener = (TopicListener) topicAdapter2.getListener();
            // The listener receives the topic read fresh from the adapter's list at the captured
            // position. The analytics label below comes from the captured item instead, so the two
            // differ if the list changed after binding.
            Object clickedTopic = ((ArrayList) topicAdapter2.getItems()).get(clickedPosition);
            Intrinsics.checkNotNullExpressionValue(clickedTopic, "get(...)");
            topicListener.onTopicClick((TopicItem) clickedTopic);
            // Logs POPULAR_TOPIC_VIEW_AL_EVENT with the captured topic's label stored under the
            // TOPIC_EVENT string as the key.
            String getString = topicAdapter2.getActivity().getResources().getString(R.string.POPULAR_TOPIC_VIEW_AL_EVENT);
            Bundle bundle = new Bundle();
            bundle.putString(topicAdapter2.getActivity().getResources().getString(R.string.TOPIC_EVENT), topicItem.getLabel());
            AnalyticsLogger.logEvent(bundle, getString);
            // Without this return, the filter-path casts below would run on a TopicAdapter2 and
            // throw ClassCastException.
            return;
        }
        FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
        int clickedPosition = this.position;
        FiltersNavItemData filtersNavItemData = (FiltersNavItemData) this.item;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filtersNavItemData, "$itemData");
        // The position is boxed because Function2 takes objects. A null onFilterSelected throws
        // NullPointerException here.
        filterAdapter.onFilterSelected.invoke(filtersNavItemData.filter, Integer.valueOf(clickedPosition));
    }

    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
