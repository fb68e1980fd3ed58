/*
 * Holds the moments screen's views, looked up once by id under the inflated root, so the screen
 * uses final fields. inflate is the only way in: it inflates activity_moments with no parent,
 * casts the root to RelativeLayout and hands it to the private constructor. The toolbar is wrapped
 * by EditorToolbarBinding. The banner slot is wrapped by ViewState rather than by the banner
 * binding that the other list screens use.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;
import app.viewstate.ViewState;

/**
 * Binding of activity_moments: toolbar, the moment albums' list, the first-load progress, the
 * empty text, the "scanning" strip while the moment search runs, the scanner animation shown
 * before any moment is found (sideView) and the banner slot.
 */
public final class ActivityMomentsBinding {
    public final RelativeLayout root;
    public final EditorToolbarBinding toolBarLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout progressBar;
    public final LinearLayoutCompat emptyLayout;
    public final RelativeLayout momentsScanningLayout;
    public final RelativeLayout rlScannerLottieView;
    public final LottieAnimationView sideView;
    public final ViewState bannerLayout;

    private ActivityMomentsBinding(RelativeLayout root) {
        this.root = root;
        toolBarLayout = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        // The list's id is momentsRecycler.
        recyclerView = root.findViewById(R.id.momentsRecycler);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        momentsScanningLayout = root.findViewById(R.id.momentsScanningLayout);
        rlScannerLottieView = root.findViewById(R.id.rlScannerLottieView);
        // The Lottie field is named sideView, but its view id is scannerLottie.
        sideView = root.findViewById(R.id.scannerLottie);
        bannerLayout = ViewState.bind(root.findViewById(R.id.bannerLayout));
    }

    public static ActivityMomentsBinding inflate(LayoutInflater inflater) {
        return new ActivityMomentsBinding((RelativeLayout) inflater.inflate(R.layout.activity_moments, null, false));
    }
}
