/*
 * Bundles the albums tab's views into final fields. The constructor only stores what it is given
 * and does no lookup or inflation of its own, so every field holds exactly the argument passed,
 * null included.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;

import app.ads.binding.LayoutNativeAdBinding;

/** Binding of fragment_album, the albums tab; AlbumsFragment.onCreateView builds it from its lookups. */
public final class FragmentAlbumBinding {
    public final FrameLayout root;
    public final RecyclerView albumRecycler;
    public final LinearLayoutCompat animatedLayout;
    public final LinearLayoutCompat burstLayout;
    /**
     * The two dividers are typed as plain View, so any view type can be passed for them.
     */
    public final View helpDivider;
    public final LinearLayoutCompat helpFeedbackBtn;
    public final LinearLayoutCompat highDefinitionLay;
    public final LinearLayoutCompat momentLay;
    public final NewsMarqueeView newsMarquee;
    public final LinearLayoutCompat portraitLay;
    public final ProgressBar progressBar;
    /**
     * nativeAdLayout is a nested binding for the included ad layout, not a view.
     */
    public final LayoutNativeAdBinding nativeAdLayout;
    public final RecyclerView rvFeaturesLists;
    public final ShimmerFrameLayout shimmerAlbum;
    public final View storyDivider;

    /**
     * Arguments are positional, and many share a type: six LinearLayoutCompat, two RecyclerView
     * and two plain View. Passing two of them swapped still compiles and wires the wrong view to a
     * field.
     */
    public FragmentAlbumBinding(FrameLayout root, RecyclerView albumRecycler, LinearLayoutCompat animatedLayout,
            LinearLayoutCompat burstLayout, View helpDivider, LinearLayoutCompat helpFeedbackBtn,
            LinearLayoutCompat highDefinitionLay, LinearLayoutCompat momentLay, NewsMarqueeView newsMarquee,
            LinearLayoutCompat portraitLay, ProgressBar progressBar, LayoutNativeAdBinding nativeAdLayout,
            RecyclerView rvFeaturesLists, ShimmerFrameLayout shimmerAlbum, View storyDivider) {
        this.root = root;
        this.albumRecycler = albumRecycler;
        this.animatedLayout = animatedLayout;
        this.burstLayout = burstLayout;
        this.helpDivider = helpDivider;
        this.helpFeedbackBtn = helpFeedbackBtn;
        this.highDefinitionLay = highDefinitionLay;
        this.momentLay = momentLay;
        this.newsMarquee = newsMarquee;
        this.portraitLay = portraitLay;
        this.progressBar = progressBar;
        this.nativeAdLayout = nativeAdLayout;
        this.rvFeaturesLists = rvFeaturesLists;
        this.shimmerAlbum = shimmerAlbum;
        this.storyDivider = storyDivider;
    }
}
