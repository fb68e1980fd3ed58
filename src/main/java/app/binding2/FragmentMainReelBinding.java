package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.inshortnews.features.languageselection.alleria.custom.NestedScrollableHost;
import com.example.inshortnews.features.languageselection.alleria.custom.VerticalViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the news feed page (fragment_main_reel). The tab row reads all, top, trending,
 * bookmark; the feed page, its tab listener and the stored-news loader name the same views
 * differently, so each view is reachable under each of those names.
 */
public final class FragmentMainReelBinding {
    public final ConstraintLayout root;
    /** The "all" tab (allNews). */
    public final AppCompatTextView allTab;
    public final AppCompatTextView allView;
    /** The "top" tab (topNews). */
    public final TextView bookmarkTab;
    public final TextView descriptionView;
    /** The "trending" tab (trendingNews). */
    public final TextView primaryView;
    /** The "bookmark" tab (bookmarkNews). */
    public final TextView adMediaFrame;
    public final View containerExpanded;
    public final AppCompatTextView description;
    public final AppCompatImageView emptyImage;
    /** The no-news panel (empty_list). */
    public final RelativeLayout emptyListLayout;
    public final RelativeLayout shimmerLayout;
    public final LinearLayoutCompat errorLayout;
    /** The error / no-news panel as the stored-news loader names it, with its icons and text. */
    public final LinearLayoutCompat primaryText;
    public final AppCompatImageView shimmerArrow;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView shimmerIcon;
    public final RelativeLayout expandedImageContainer;
    public final AppCompatTextView headerTitle;
    public final NestedScrollableHost bottomBar;
    public final VerticalViewPager pagerView;
    public final ShimmerFrameLayout shimmerFrame;
    /** The header that leads to the search page (top_header). */
    public final LinearLayoutCompat ctaLayout;
    /** The same header as the news reel's pager taps it (ctaLabel). */
    public final LinearLayoutCompat ctaLabel;
    /** The names the reel's observer reads: the header's title (ctaText), the header (cardLayout) and the text host under it (mediaHost). */
    public final AppCompatTextView ctaText;
    public final LinearLayoutCompat cardLayout;
    public final NestedScrollableHost mediaHost;
    public final AppCompatImageView warningImage;
    public final AppCompatTextView warningText;

    public FragmentMainReelBinding(ConstraintLayout root, AppCompatTextView allNews, TextView bookmarkNews,
                                   View containerExpanded, AppCompatTextView description, AppCompatImageView empty,
                                   RelativeLayout emptyList, LinearLayoutCompat errorLayout,
                                   RelativeLayout expandedImageContainer, AppCompatTextView headerTitle,
                                   NestedScrollableHost bottomBar, ConstraintLayout mainLayout,
                                   VerticalViewPager mainViewPager, ShimmerFrameLayout shimmerEffect,
                                   LinearLayoutCompat topHeader, TextView topNews, TextView trendingNews,
                                   AppCompatImageView warning, AppCompatTextView warningText) {
        this.root = root;
        this.allTab = allNews;
        this.allView = allNews;
        this.bookmarkTab = topNews;
        this.descriptionView = topNews;
        this.primaryView = trendingNews;
        this.adMediaFrame = bookmarkNews;
        this.containerExpanded = containerExpanded;
        this.description = description;
        this.emptyImage = empty;
        this.emptyListLayout = emptyList;
        this.shimmerLayout = emptyList;
        this.errorLayout = errorLayout;
        this.primaryText = errorLayout;
        this.shimmerArrow = warning;
        this.arrowImage = empty;
        this.shimmerIcon = warningText;
        this.expandedImageContainer = expandedImageContainer;
        this.headerTitle = headerTitle;
        this.bottomBar = bottomBar;
        this.pagerView = mainViewPager;
        this.shimmerFrame = shimmerEffect;
        this.ctaLayout = topHeader;
        this.ctaLabel = topHeader;
        this.ctaText = headerTitle;
        this.cardLayout = topHeader;
        this.mediaHost = bottomBar;
        this.warningImage = warning;
        this.warningText = warningText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
