/*
 * Holds the media list screen's views, each found by id once when the layout is inflated, so the
 * screen reads final fields instead of repeating lookups. The private constructor is reached only
 * through inflate, which inflates activity_media_list and passes its root in. The toolbar and the
 * banner arrive wrapped in their own bindings. Both ViewStubs are stored as stubs and stay empty
 * until a caller inflates them.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;

/**
 * Binding of activity_media_list: toolbar, media grid, empty text, first-load progress, the loading
 * overlay of copy/move/delete, the select menu stub, the banner slot and the pinch tooltip stub.
 */
public final class ActivityMediaListBinding {
    public final RelativeLayout root;
    public final EditorToolbarBinding toolBarLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat emptyLayout;
    public final FrameLayout progressBar;
    public final RelativeLayout loadingLayout;
    public final ViewStub selectMenuStub;
    public final LayoutHomeBannerBinding bannerLayout;
    public final ViewStub pinchToZoomInStub;

    private ActivityMediaListBinding(RelativeLayout root) {
        this.root = root;
        toolBarLayout = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        // The grid's id is mediaRecycler, not recyclerView.
        recyclerView = root.findViewById(R.id.mediaRecycler);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        progressBar = root.findViewById(R.id.progressBar);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        selectMenuStub = root.findViewById(R.id.selectMenuStub);
        bannerLayout = LayoutHomeBannerBinding.bind(root.findViewById(R.id.bannerLayout));
        pinchToZoomInStub = root.findViewById(R.id.pinchToZoomInStub);
    }

    public static ActivityMediaListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes wait until setContentView
        // attaches it; a root that is not a RelativeLayout throws ClassCastException.
        return new ActivityMediaListBinding((RelativeLayout) inflater.inflate(R.layout.activity_media_list, null, false));
    }
}
