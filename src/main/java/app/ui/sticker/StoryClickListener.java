package app.ui.sticker;

import android.view.View;

import com.selvenor.model.ExploreStories;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tap on a memories card of StickerAdapter's stories kind (ItemClickListener kind 2 hands on
 * to it): the adapter's listener gets the story and its position.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final ExploreStories item;
    public final int position;

    public StoryClickListener(StickerAdapter adapter, ExploreStories item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$imageItem");
        adapter.listener.invoke(item, Integer.valueOf(position));
    }
}
