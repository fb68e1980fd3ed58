package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.photoedit.task.SmoothScroller;
import app.scroll.LayoutConfig;

public final class AlbumsFragment$initAdapter$2$layoutManager$1 extends LinearLayoutManager {
    // Smooth-scrolls the list to the requested position.
    @Override
    public final void oo000o(RecyclerView recyclerView, int position) {
        // Fails fast on a null view, because its context is needed to build the scroller.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        LayoutConfig config = new SmoothScroller(context, 1);
        // The target position must be set before the config is passed to o00oO0o.
        config.targetPosition = position;
        o00oO0o(config);
    }

    public AlbumsFragment$initAdapter$2$layoutManager$1(int orientation) {
        super(orientation);
    }
}
