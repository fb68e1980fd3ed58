/*
 * Stores the search screen's views in one immutable holder without inflating or looking up
 * anything: the caller finds each view and passes it to the public constructor, which only assigns
 * it. Each field is exactly the reference given, null included. Arguments follow the field order.
 * colorRecycler and searchRecycler share a type, so passing them swapped still compiles but gives
 * each list the other's view.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.ToolbarBinding;

/** Binding of activity_search, built by SearchActivity from its lookups. */
public final class ActivitySearchBinding {
    public final RelativeLayout root;
    public final LinearLayoutCompat colorLay;
    public final RecyclerView colorRecycler;
    public final LinearLayoutCompat emptyLayout;
    public final FrameLayout progressBar;
    public final AppCompatImageView searchColorPick;
    public final RecyclerView searchRecycler;
    public final AppCompatTextView title;
    public final ToolbarBinding toolBarLayout;

    /** layoutKind is the number the hand-built binding passes after its views (12); nothing reads it. */
    public ActivitySearchBinding(RelativeLayout root, LinearLayoutCompat colorLay, RecyclerView colorRecycler,
            LinearLayoutCompat emptyLayout, FrameLayout progressBar, AppCompatImageView searchColorPick,
            RecyclerView searchRecycler, AppCompatTextView title, ToolbarBinding toolBarLayout, int layoutKind) {
        this.root = root;
        this.colorLay = colorLay;
        this.colorRecycler = colorRecycler;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.searchColorPick = searchColorPick;
        this.searchRecycler = searchRecycler;
        this.title = title;
        // The toolbar comes already wrapped as an app.widget ToolbarBinding rather than the
        // EditorToolbarBinding of the other screens.
        this.toolBarLayout = toolBarLayout;
    }
}
