/*
 * Chooses which fallback layouts the news search screen shows after a search or topic request ends
 * in an ErrorState. SearchStateHandler creates it and posts it to the main looper with a delay:
 * mode 0 after 500 ms for search results, mode 1 after 1500 ms for the topic list. Connectivity is
 * checked when the runnable runs, not when the error arrived. Each mode then takes one of three
 * paths: offline, online with an error code other than 400, or online with code 400.
 */
package app.news.ui;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import app.result.ErrorState;
import app.result.ResultState;

public final class DelayedStateUpdate implements Runnable {
    /**
     * Only 0 selects the first branch; any other value, including the 1 passed by
     * SearchStateHandler, falls to the default branch.
     */
    public final int mode;
    public final NewsSearchActivity activity;
    /**
     * Both branches cast this to ErrorState once the device is online, so any other ResultState
     * type would throw ClassCastException there.
     */
    public final ResultState state;

    public DelayedStateUpdate(NewsSearchActivity newsSearchActivity, ResultState state, int i) {
        this.mode = i;
        this.activity = newsSearchActivity;
        this.state = state;
    }

    // Shows the offline, error or empty layout depending on the connection and the error code
    @Override
    public final void run() {
        int i = this.mode;
        ResultState state = this.state;
        NewsSearchActivity newsSearchActivity = this.activity;
        switch (i) {
            case 0:
                // Throws if the activity reference is null, before any binding access.
                Intrinsics.checkNotNullParameter(newsSearchActivity, "this$0");
                // Offline: deleteIcon is hidden and mediaDeleteLayout is shown. Unlike the default
                // branch, neither view is null-checked here.
                if (!GalleryUtils.isInternetAvailable(newsSearchActivity)) {
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon).setVisibility(8);
                    ((LinearLayoutCompat) newsSearchActivity.getBinding().mediaDeleteLayout).setVisibility(0);
                    return;
                } else if (((ErrorState) state).code != 400) {
                    NewsSearchBinding binding = newsSearchActivity.getBinding();
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.clearStatement;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "errorLayout");
                    linearLayoutCompat.setVisibility(0);
                    View view = (View) binding.orientationStatement;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    view.setVisibility(8);
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) binding.mediaDeleteLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "noInternetConnection");
                    linearLayoutCompat2.setVisibility(8);
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) binding.cache;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "topicLayout");
                    linearLayoutCompat3.setVisibility(8);
                    RecyclerView recyclerView = (RecyclerView) binding.animatedStatement;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "trendingRv");
                    recyclerView.setVisibility(8);
                    RecyclerView recyclerView2 = (RecyclerView) binding.cacheHolder2;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "trendingSubRv");
                    recyclerView2.setVisibility(8);
                    return;
                } else {
                    // Code exactly 400 only hides deleteIcon and leaves every other view as it
                    // was.
                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "noData");
                    linearLayoutCompat4.setVisibility(8);
                    return;
                }
            // Mode 1 and above follow the same three-way split, but each binding view is
            // null-checked before its visibility is set.
            default:
                Intrinsics.checkNotNullParameter(newsSearchActivity, "this$0");
                // Offline here also shows clearStatement, alongside mediaDeleteLayout, which mode
                // 0 leaves unchanged.
                if (!GalleryUtils.isInternetAvailable(newsSearchActivity)) {
                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon;
                    if (linearLayoutCompat5 != null) {
                        linearLayoutCompat5.setVisibility(8);
                    }
                    LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) newsSearchActivity.getBinding().mediaDeleteLayout;
                    if (linearLayoutCompat6 != null) {
                        linearLayoutCompat6.setVisibility(0);
                    }
                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) newsSearchActivity.getBinding().clearStatement;
                    if (linearLayoutCompat7 != null) {
                        linearLayoutCompat7.setVisibility(0);
                        return;
                    }
                    return;
                } else if (((ErrorState) state).code != 400) {
                    LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon;
                    if (linearLayoutCompat8 != null) {
                        linearLayoutCompat8.setVisibility(0);
                    }
                    LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) newsSearchActivity.getBinding().mediaDeleteLayout;
                    if (linearLayoutCompat9 != null) {
                        linearLayoutCompat9.setVisibility(8);
                        return;
                    }
                    return;
                } else {
                    // Code 400 hides deleteIcon, the same outcome as mode 0.
                    LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) newsSearchActivity.getBinding().deleteIcon;
                    if (linearLayoutCompat10 != null) {
                        linearLayoutCompat10.setVisibility(8);
                        return;
                    }
                    return;
                }
        }
    }
}
