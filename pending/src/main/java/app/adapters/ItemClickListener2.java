package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.ExploreStories;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.SearchData;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.album.adapter.ItemViewHolder;
import app.analytics.AnalyticsLogger;
import app.callbacks.ResourceStrings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.gallery2.GalleryAdapter;
import app.gallery2.GalleryViewHolder;
import app.model5.FiltersNavItemData;
import gallery.search.ui.SearchSectionAdapter;
import gallery.search.ui.SearchSectionViewHolder;
import app.topics.TopicAdapter2;
import app.topics.TopicListener;
import app.ui.sticker.StickerAdapter;
import app.ui.sticker.StoryClickListener;

/**
 * One listener class serves five adapters. kind fixes the runtime types: 0 is FilterAdapter with
 * FiltersNavItemData, 1 is TopicAdapter2 with TopicItem, 2 is StickerAdapter with ExploreStories,
 * and 3 is SearchSectionAdapter with SearchData. Any other value is GalleryAdapter with
 * GalleryModel. A mismatched pair throws ClassCastException only when clicked.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    public ItemClickListener2(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                // The position is captured at bind time, so it refers to the list as it was when
                // the row was last bound.
                int clickedPosition = this.position;
                FiltersNavItemData filtersNavItemData = (FiltersNavItemData) this.item;
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filtersNavItemData, "$itemData");
                filterAdapter.onFilterSelected.invoke(filtersNavItemData.filter, Integer.valueOf(clickedPosition));
                return;
            }
            case 1: {
                TopicAdapter2 topicAdapter2 = (TopicAdapter2) this.adapter;
                int clickedPosition = this.position;
                TopicItem topicItem = (TopicItem) this.item;
                Intrinsics.checkNotNullParameter(topicAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(topicItem, "$item");
                TopicListener topicListener = (TopicListener) topicAdapter2.listener;
                // Case 1 reads the clicked topic from the adapter's list at the captured position
                // rather than using the captured item. A position outside that list throws. The
                // captured item supplies only the analytics label.
                Object clickedTopic = ((ArrayList) topicAdapter2.items).get(clickedPosition);
                Intrinsics.checkNotNullExpressionValue(clickedTopic, "get(...)");
                topicListener.onTopicClick((TopicItem) clickedTopic);
                String getString = ResourceStrings.getString(topicAdapter2.activity, R.string.POPULAR_TOPIC_VIEW_AL_EVENT, "getString(...)");
                Bundle bundle = new Bundle();
                bundle.putString(topicAdapter2.activity.getResources().getString(R.string.TOPIC_EVENT), topicItem.getLabel());
                AnalyticsLogger.logEvent(bundle, getString);
                return;
            }
            case 2: {
                // The memories card tap is StoryClickListener's.
                new StoryClickListener((StickerAdapter) this.adapter, (ExploreStories) this.item, this.position).onClick(it);
                return;
            }
            case 3: {
                SearchSectionAdapter searchSectionAdapter = (SearchSectionAdapter) this.adapter;
                int clickedPosition = this.position;
                SearchData searchData = (SearchData) this.item;
                int viewType = SearchSectionViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(searchSectionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchData, "$searchData");
                Function2 function2 = searchSectionAdapter.itemClickListener;
                Integer valueOf = Integer.valueOf(clickedPosition);
                // The search callback receives the position and the item's type, not the item
                // itself. The type is an Integer and is passed unchecked.
                Integer type2 = searchData.getType();
                function2.invoke(valueOf, type2);
                return;
            }
            default: {
                new app.gallery2.GalleryItemClickListener((GalleryAdapter) this.adapter, (GalleryModel) this.item, this.position).onClick(it);
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, but with item before position. FilterAdapter calls
     * this order.
     */
    public ItemClickListener2(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
