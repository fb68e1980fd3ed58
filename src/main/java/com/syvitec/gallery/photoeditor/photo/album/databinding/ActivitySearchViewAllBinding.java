/*
 * Stores four views that the caller has already found, in constructor order, without inflating,
 * looking up or checking anything, so a null argument stays null in its field; the toolbar arrives
 * already wrapped as an EditorToolbarBinding.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EditorToolbarBinding;

/** Binding of activity_search_view_all, built by SearchViewAllActivity from its lookups. */
public final class ActivitySearchViewAllBinding {
    public final RelativeLayout root;
    public final LinearLayoutCompat emptyLayout;
    public final RecyclerView searchSubRecycler;
    public final EditorToolbarBinding toolBarLayout;

    public ActivitySearchViewAllBinding(RelativeLayout root, LinearLayoutCompat emptyLayout, RecyclerView searchSubRecycler,
            EditorToolbarBinding toolBarLayout) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.searchSubRecycler = searchSubRecycler;
        this.toolBarLayout = toolBarLayout;
    }
}
