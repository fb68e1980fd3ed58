package app.news.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.banner.BannerAdBinding;

/**
 * View binding of the main news screen (activity_main_news). The screen's handlers read the same
 * views under several names (the tab listener, the observers, the bookmark loaders and the reel
 * pages each have their own), so each view is reachable under each name they use.
 */
public final class MainNewsBinding {
    /** The progress overlay shown while an action runs. */
    public static final class ProgressBinding {
        public final RelativeLayout root;

        ProgressBinding(RelativeLayout root) {
            this.root = root;
        }
    }

    public final ConstraintLayout root;
    /** The tab row (all, top, trending, bookmark) with the search and language buttons. */
    public final LinearLayoutCompat mainView;
    public final View bottomTextScroll;
    public final AppCompatTextView titleText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView closeView;
    public final AppCompatTextView subtitleText;
    /** Underlines of the all, top, trending and bookmark tabs. */
    public final View overlayView;
    public final View boundContent;
    public final View progressSeekBar;
    public final View separatorView;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView languageButton;
    /** The article pager. */
    public final ViewPager2 newsViewpager;
    public final ViewPager2 contentPager;
    /** The bottom bar under the pager. */
    public final LinearLayoutCompat mBottomBar;
    public final View bottomRowLayout;
    public final View bottomIndicator;
    public final View bottomTextLayout;
    /** The error / empty-result panel with its icon and refresh button. */
    public final LinearLayoutCompat errorLayout;
    public final LinearLayoutCompat sidePanel;
    public final AppCompatImageView empty;
    public final View toolbarPanel;
    public final AppCompatTextView refreshButton;
    /** The offline panel with its retry button. */
    public final LinearLayoutCompat noInternetConnection;
    public final View navBar;
    public final AppCompatTextView retryButton;
    /** The no-bookmarks panel. */
    public final RelativeLayout rootLayout;
    public final ShimmerFrameLayout shimmerEffect;
    public final ShimmerFrameLayout cornerView;
    public final ProgressBinding progressBinding;
    /** The banner slot under the screen. */
    public final BannerAdBinding slideController;

    private MainNewsBinding(View view) {
        root = (ConstraintLayout) view;
        mainView = find(view, R.id.mainView);
        bottomTextScroll = mainView;
        titleText = find(view, R.id.allNews);
        hintText = find(view, R.id.topNews);
        closeView = find(view, R.id.trendingNews);
        subtitleText = find(view, R.id.bookmarkNews);
        overlayView = find(view, R.id.underlineAllNews);
        boundContent = find(view, R.id.underlineTopNews);
        progressSeekBar = find(view, R.id.underlineTrendingNews);
        separatorView = find(view, R.id.underlineBookmarkNews);
        searchButton = find(view, R.id.searchIcon);
        languageButton = find(view, R.id.newsLanguage);
        newsViewpager = find(view, R.id.newsViewpager);
        contentPager = newsViewpager;
        mBottomBar = find(view, R.id.mBottomBar);
        bottomRowLayout = mBottomBar;
        bottomIndicator = find(view, R.id.bottomIndicator);
        bottomTextLayout = find(view, R.id.bottomTextLayout);
        errorLayout = find(view, R.id.errorLayout);
        sidePanel = errorLayout;
        empty = find(view, R.id.empty);
        toolbarPanel = empty;
        refreshButton = find(view, R.id.btnRefresh);
        noInternetConnection = find(view, R.id.noInternetConnection);
        navBar = noInternetConnection;
        retryButton = find(view, R.id.btnRetry);
        rootLayout = find(view, R.id.empty_list);
        shimmerEffect = find(view, R.id.shimmerEffect);
        cornerView = shimmerEffect;
        progressBinding = new ProgressBinding(find(view, R.id.progressLayout));
        slideController = BannerAdBinding.bind(find(view, R.id.rl_banner_ad));
    }

    public static MainNewsBinding bind(View view) {
        return new MainNewsBinding(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
