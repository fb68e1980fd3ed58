/*
 * Handles clicks on the news tabs with one listener class, and the index given at construction
 * decides the tab. For indices 0 and 1 it logs an analytics event and switches which indicator
 * view is visible and which label is selected. It then empties the activity's shared newsList,
 * sets the category and restarts paging in the activity's view model before asking the view model
 * to refresh. Any other index is treated as the bookmark tab, which resets the tab views through
 * the activity and reloads through the activity's own refreshNews.
 */
package app.news.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsLogger;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

// Click handler for the news tabs (top, trending, bookmark); the index picks the tab.
public final class MainNewsTabListener implements View.OnClickListener {
    public final int index;
    public final MainNewsActivity activity;
    public final MainNewsBinding binding;

    public MainNewsTabListener(
            MainNewsActivity mainNewsActivity,
            MainNewsBinding viewsMainNewsBinding,
            int i) {
        this.index = i;
        this.activity = mainNewsActivity;
        this.binding = viewsMainNewsBinding;
    }

    @Override
    public final void onClick(View it) {
        int i = this.index;
        MainNewsActivity activity = this.activity;
        MainNewsBinding mainViews = this.binding;
        switch (i) {
            case 0:
                final String string = activity.getResources().getString(R.string.NEWS_HOME_TOP_EVENT);
                AnalyticsLogger.logEvent(null, string);
                final View underlineAllNews = mainViews.overlayView;
                // Indicators other than this tab's get 4, View.INVISIBLE, which keeps their layout
                // space; boundContent gets 0, View.VISIBLE, and rootLayout below gets 8,
                // View.GONE.
                underlineAllNews.setVisibility(4);
                final View underlineTopNews = (View) mainViews.boundContent;
                underlineTopNews.setVisibility(0);
                final View underlineBookmarkNews = mainViews.separatorView;
                underlineBookmarkNews.setVisibility(4);
                final View underlineTrendingNews = mainViews.progressSeekBar;
                underlineTrendingNews.setVisibility(4);
                final View emptyList = mainViews.rootLayout;
                emptyList.setVisibility(8);
                // One label is selected per tab: hintText here and closeView in the trending
                // branch, so only the clicked tab's label carries the selected state.
                mainViews.titleText.setSelected(false);
                mainViews.hintText.setSelected(true);
                ((AppCompatTextView) mainViews.closeView).setSelected(false);
                mainViews.subtitleText.setSelected(false);
                final ArrayList list = activity.newsList;
                // newsList may be null, so it is only cleared when present; clearing drops the
                // previous tab's items before the refresh below.
                if (list != null) {
                    list.clear();
                }
                // category must be set before refreshNews because its current value is passed as
                // the first argument; for index 0 the call receives "top", the selected topic,
                // sortOrder and countryCode.
                activity.category = "top";
                // Both loading tabs set page size 10 and page 1 before calling
                // refreshNews.
                activity.getViewModel().pageSize = 10;
                activity.getViewModel().page = 1;
                final String selectedTopic = activity.getSelectedTopic();
                activity.getViewModel().refreshNews(activity.category, selectedTopic, activity.sortOrder, activity.countryCode);
                return;
            case 1:
                final String string2 = activity.getResources().getString(R.string.NEWS_HOME_TRENDING_EVENT);
                AnalyticsLogger.logEvent(null, string2);
                final View underlineAllNews2 = mainViews.overlayView;
                underlineAllNews2.setVisibility(4);
                final View underlineTopNews2 = (View) mainViews.boundContent;
                underlineTopNews2.setVisibility(4);
                final View underlineBookmarkNews2 = mainViews.separatorView;
                underlineBookmarkNews2.setVisibility(4);
                final View underlineTrendingNews2 = mainViews.progressSeekBar;
                // Mirrors index 0 except that progressSeekBar is the visible indicator, closeView
                // is the selected label and the category becomes "trending".
                underlineTrendingNews2.setVisibility(0);
                final View emptyList2 = mainViews.rootLayout;
                emptyList2.setVisibility(8);
                mainViews.titleText.setSelected(false);
                mainViews.hintText.setSelected(false);
                ((AppCompatTextView) mainViews.closeView).setSelected(true);
                mainViews.subtitleText.setSelected(false);
                final ArrayList list2 = activity.newsList;
                if (list2 != null) {
                    list2.clear();
                }
                activity.category = "trending";
                activity.getViewModel().pageSize = 10;
                activity.getViewModel().page = 1;
                final String selectedTopic2 = activity.getSelectedTopic();
                activity.getViewModel().refreshNews(activity.category, selectedTopic2, activity.sortOrder, activity.countryCode);
                return;
            default:
                // Reached for every index other than 0 and 1; the category is set before the event
                // is logged, and unlike the other tabs the view model's page and pageSize are left
                // unchanged.
                activity.category = "bookmark";
                final String string3 = activity.getResources().getString(R.string.NEWS_HOME_BOOKMARK_EVENT);
                AnalyticsLogger.logEvent(null, string3);
                MainNewsActivity.resetTabViews(mainViews);
                final ArrayList list3 = activity.newsList;
                if (list3 != null) {
                    list3.clear();
                }
                // This is the activity's no-argument refreshNews, not the view model's
                // four-argument one used by the other tabs.
                activity.refreshNews();
                return;
        }
    }
}
