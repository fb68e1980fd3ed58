/*
 * Holds the color search result screen's views, found once by id under the root that inflate
 * produces from activity_search_photo_color. The private constructor is reached only through
 * inflate, which uses no parent and casts the root to RelativeLayout. It matches the media list
 * binding except that it has no loading overlay. The select menu and the pinch tooltip stay
 * ViewStubs until a caller inflates them.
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

/** Binding of activity_search_photo_color: toolbar, result grid, empty text, progress, select menu stub, banner, pinch tooltip stub. */
public final class ActivitySearchPhotoColorBinding {
    public final RelativeLayout root;
    public final EditorToolbarBinding toolBarLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat emptyLayout;
    public final FrameLayout progressBar;
    public final ViewStub selectMenuStub;
    public final LayoutHomeBannerBinding bannerLayout;
    public final ViewStub pinchToZoomInStub;

    private ActivitySearchPhotoColorBinding(RelativeLayout root) {
        this.root = root;
        toolBarLayout = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        // The grid's id here is colorMediaRecycler.
        recyclerView = root.findViewById(R.id.colorMediaRecycler);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        progressBar = root.findViewById(R.id.progressBar);
        selectMenuStub = root.findViewById(R.id.selectMenuStub);
        // LayoutHomeBannerBinding.bind throws if the banner layout lacks its fl_ad container.
        bannerLayout = LayoutHomeBannerBinding.bind(root.findViewById(R.id.bannerLayout));
        pinchToZoomInStub = root.findViewById(R.id.pinchToZoomInStub);
    }

    public static ActivitySearchPhotoColorBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchPhotoColorBinding((RelativeLayout) inflater.inflate(R.layout.activity_search_photo_color, null, false));
    }
}
