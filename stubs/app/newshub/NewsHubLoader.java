package app.newshub;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import app.ads.view.ChatSession;
import app.db.NewsHubListCallback;

/**
 * Stand-in for the push vendor's news hub loader (the tree's form of it, the push SDK's
 * app/util/CommonUtils.loadNewsFeed, is still listed, and the vendor's feed server cannot be had
 * here). It keeps the state NewsHubActivity sets (the push session, the list callback, the page
 * index and limit) and answers every page with no news through the screen's own no-data views.
 */
public final class NewsHubLoader {
    public static ChatSession preferences;
    public static NewsHubListCallback recyclerCallback;
    public static int pageIndex;
    public static int pageLimit;

    private NewsHubLoader() {
    }

    public static void loadNews(Activity activity, int pageIndex, int pageLimit, RecyclerView recyclerView,
                                ProgressBar progressBar, ProgressBar pageProgressBar, LinearLayout noDataLayout,
                                NestedScrollView scrollView) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        progressBar.setVisibility(View.GONE);
        pageProgressBar.setVisibility(View.GONE);
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
