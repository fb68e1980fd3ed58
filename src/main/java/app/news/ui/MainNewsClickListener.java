/*
 * Handles clicks on the main news screen according to the mode fixed at construction. Mode 0 runs
 * a network check with a MainNewsObserver. Mode 1 logs an analytics event and reloads the news
 * list from its first page under the "all" category. Mode 2 calls the activity's refresh, and any
 * other mode logs a language event and opens the language selection screen. Every case acts on the
 * single activity passed in.
 */
package app.news.ui;

import android.content.Intent;
import android.view.View;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;

public final class MainNewsClickListener implements View.OnClickListener {

    public final int requestCode;
    public final MainNewsActivity activity;

    /**
     * Any int is accepted; values outside 0 to 2 all fall to the language selection branch.
     */
    public MainNewsClickListener(MainNewsActivity mainNewsActivity, int i) {
        this.requestCode = i;
        this.activity = mainNewsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.requestCode;
        MainNewsActivity mainNewsActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = MainNewsActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                // The follow-up work is passed as a MainNewsObserver with mode 6, built around the
                // same activity.
                GalleryUtils.checkNetworkConnection(mainNewsActivity, new MainNewsObserver(mainNewsActivity, 6));
                break;
            case 1:
                int i2 = MainNewsActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                // The event name comes from string resources, so it follows the app's resource
                // values.
                String string = mainNewsActivity.getResources().getString(R.string.NEWS_HOME_ALL_NEWS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                mainNewsActivity.resetState();
                ArrayList list = mainNewsActivity.newsList;
                // A null list is skipped. Otherwise it is emptied before the reload, so nothing
                // from the previous category remains in it when the request starts.
                if (list != null) {
                    list.clear();
                }
                mainNewsActivity.category = "all";
                // Page size and page are set before refreshNews, so the request always starts at
                // page 1 with 10 items, whatever paging state the loader had.
                mainNewsActivity.getNewsLoader().pageSize = 10;
                mainNewsActivity.getNewsLoader().page = 1;
                String searchText = mainNewsActivity.getSearchText();
                // The search text, sort order and region are read from the activity at click time,
                // so only the category is forced here.
                mainNewsActivity.getNewsLoader().refreshNews(mainNewsActivity.category, searchText, mainNewsActivity.sortOrder, mainNewsActivity.region);
                break;
            case 2:
                int i3 = MainNewsActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                mainNewsActivity.refresh();
                break;
            default:
                int i4 = MainNewsActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainNewsActivity, "this$0");
                String string2 = mainNewsActivity.getResources().getString(R.string.NEWS_LANG_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                mainNewsActivity.startActivity(new Intent(mainNewsActivity, LanguageSelectionActivity.class));
                break;
        }
    }
}
