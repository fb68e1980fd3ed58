/*
 * Gathers fifteen views of a news section into final fields. They include six LinearLayoutCompat
 * sections, two recyclers, a marquee view, a progress bar, a shimmer layout, two plain views and a
 * nested banner slot binding. The constructor only stores what it is given, so the caller must
 * already have located every view; nothing here checks for null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView;

import app.album.BannerSlotBinding;

public final class NewsSectionBinding {
    public final FrameLayout frameContainer;
    public final RecyclerView newsRecycler;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat sectionLayout;
    public final View loadingView;
    public final LinearLayoutCompat emptyLayout;
    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat errorLayout;
    public final NewsMarqueeView marqueeView;
    public final LinearLayoutCompat topicLayout;
    public final ProgressBar progressBar;
    /**
     * A nested binding object, not a view; the views it wraps are reached through its own fields.
     */
    public final BannerSlotBinding bannerSlot;
    public final RecyclerView tabRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public final View overlayView;

    /**
     * Arguments are matched by position only. Six share the LinearLayoutCompat type, and two each
     * share RecyclerView and View, so swapping two of them still compiles but wires the wrong
     * view.
     */
    public NewsSectionBinding(FrameLayout frameContainer, RecyclerView newsRecycler, LinearLayoutCompat headerLayout, LinearLayoutCompat sectionLayout, View loadingView, LinearLayoutCompat emptyLayout, LinearLayoutCompat contentLayout, LinearLayoutCompat errorLayout, NewsMarqueeView marqueeView, LinearLayoutCompat topicLayout, ProgressBar progressBar, BannerSlotBinding bannerSlot, RecyclerView tabRecycler, ShimmerFrameLayout shimmerLayout, View overlayView) {
        this.frameContainer = frameContainer;
        this.newsRecycler = newsRecycler;
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.marqueeView = marqueeView;
        this.topicLayout = topicLayout;
        this.progressBar = progressBar;
        this.bannerSlot = bannerSlot;
        this.tabRecycler = tabRecycler;
        this.shimmerLayout = shimmerLayout;
        this.overlayView = overlayView;
    }
}
