package app.news.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of the news search screen (activity_news_search): the search field, the topics and
 * their trending news shown before a search, the results, and the error, no-data and offline
 * panels. The screen's handlers read some views under a second name, so those are reachable
 * under both.
 */
public final class NewsSearchBinding {
    /** The progress overlay shown while a search runs. */
    public static final class LoaderBinding {
        public final RelativeLayout root;

        LoaderBinding(RelativeLayout root) {
            this.root = root;
        }
    }

    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatEditText searchInput;
    public final AppCompatEditText searchEditText;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView closeBtn;
    /** Everything shown before a search: the topics and their trending news. */
    public final LinearLayoutCompat searchHomeLayout;
    /** The topic row header (topicLayout) with its see-all label. */
    public final LinearLayoutCompat cache;
    public final AppCompatTextView trendingTitle;
    public final View divider;
    /** The topics (trendingRv) and the selected topic's news (trendingSubRv). */
    public final RecyclerView animatedStatement;
    public final RecyclerView cacheHolder2;
    public final View orientationStatement;
    public final RelativeLayout emptyTrendingLayout;
    public final LinearLayoutCompat recentLayout;
    public final LinearLayoutCompat resultsLayout;
    public final RecyclerView resultsRv;
    public final RecyclerView searchRecycler;
    /** The error panel (errorLayout), the no-data panel (noData) and the offline panel. */
    public final LinearLayoutCompat clearStatement;
    public final LinearLayoutCompat deleteIcon;
    public final LinearLayoutCompat mediaDeleteLayout;
    public final LinearLayoutCompat noInternetConnection;
    public final LoaderBinding loaderBinding;

    private NewsSearchBinding(View view) {
        root = (ConstraintLayout) view;
        backButton = find(view, R.id.searchBack);
        searchInput = find(view, R.id.searchEdt);
        searchEditText = searchInput;
        closeButton = find(view, R.id.closeBtn);
        closeBtn = closeButton;
        searchHomeLayout = find(view, R.id.searchHomeLayout);
        cache = find(view, R.id.topicLayout);
        trendingTitle = find(view, R.id.trendingTitle);
        divider = find(view, R.id.divider);
        animatedStatement = find(view, R.id.trendingRv);
        cacheHolder2 = find(view, R.id.trendingSubRv);
        orientationStatement = find(view, R.id.view);
        emptyTrendingLayout = find(view, R.id.emptyTrendingLayout);
        recentLayout = find(view, R.id.recentLayout);
        resultsLayout = find(view, R.id.resultsLayout);
        resultsRv = find(view, R.id.resultsRv);
        searchRecycler = resultsRv;
        clearStatement = find(view, R.id.errorLayout);
        deleteIcon = find(view, R.id.noData);
        mediaDeleteLayout = find(view, R.id.noInternetConnection);
        noInternetConnection = mediaDeleteLayout;
        loaderBinding = new LoaderBinding(find(view, R.id.progressLayout));
    }

    public static NewsSearchBinding bind(View view) {
        return new NewsSearchBinding(view);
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
