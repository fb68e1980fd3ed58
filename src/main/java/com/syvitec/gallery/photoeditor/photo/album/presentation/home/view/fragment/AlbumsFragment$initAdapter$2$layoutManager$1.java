package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.fragment;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumsFragment$initAdapter$2$layoutManager$1 extends LinearLayoutManager {
    // Smooth-scrolls the list to the requested position.
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Fails fast on a null view, because its context is needed to build the scroller.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        // 0.9 ms a pixel, the target item's start edge lined up with the list's.
        LinearSmoothScroller config = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 0.9f;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // The target position must be set before the config is passed to startSmoothScroll.
        config.setTargetPosition(position);
        startSmoothScroll(config);
    }

    public AlbumsFragment$initAdapter$2$layoutManager$1(Context context, int orientation) {
        super(context, orientation, false);
    }
}
