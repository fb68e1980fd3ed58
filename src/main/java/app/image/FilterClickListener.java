/*
 * Handles a tap on one of the four filter tabs above the news reel. The constructor fixes which
 * tab it is (filterIndex), and onClick applies that tab to the owning fragment. Every branch hides
 * the shimmer layout, marks only its own tab as selected, and empties the fragment's newsItems
 * before loading. Indices 0, 1 and 2 store a category string and restart paging through the view
 * model's refreshNews. Any other index shows saved articles by launching a NewsListUpdater
 * coroutine on the fragment's scope with the database's DAO.
 */
package app.image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding2.FragmentMainReelBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dao.NewsDao;
import app.gallery.util.MediaUtilsKt;
import app.news.repository.NewsViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.example.inshortnews.di.modules.NewsDatabase;

import java.util.ArrayList;

public final class FilterClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 is all, 1 is top, 2 is trending, and any other value is
     * bookmark. The field is final, so each tab needs its own listener.
     */
    public final int filterIndex;
    public final FragmentMainReelBinding binding;
    /**
     * The fragment whose newsItems, category, viewModel and countryCode fields the click reads and
     * rewrites directly.
     */
    public final MainReelFragment owner;

    public FilterClickListener(FragmentMainReelBinding binding, MainReelFragment owner, int index) {
        this.filterIndex = index;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (filterIndex) {

            case 0: {
                int initialIndex = MainReelFragment.INITIAL_INDEX;
                FragmentMainReelBinding this_with = binding;
                // Fails fast with an exception if the captured binding or fragment is null, before
                // any view is touched.
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                MainReelFragment this$0 = owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                (((RelativeLayout) this_with.shimmerLayout)).setVisibility(View.GONE);
                (((AppCompatTextView) this_with.allView)).setSelected(true);
                (((TextView) this_with.descriptionView)).setSelected(false);
                (((TextView) this_with.primaryView)).setSelected(false);
                (((TextView) this_with.adMediaFrame)).setSelected(false);
                // The old items are dropped before the reload, so the list stays empty while the
                // request runs. A null list is skipped.
                ArrayList arrayList = this$0.newsItems;
                if (arrayList != null) {
                    arrayList.clear();
                }
                // category is set even when viewModel is null. In that case the tab changes but
                // nothing is fetched.
                this$0.category = "all";
                NewsViewModel newsViewModel = this$0.viewModel;
                if (newsViewModel != null) {
                    // pageSize goes back to 10 and page to 1, so the new category starts from its
                    // first page. refreshNews also sets page to 1 itself.
                    newsViewModel.pageSize = 10;
                }
                if (newsViewModel != null) {
                    newsViewModel.page = 1;
                }
                if (newsViewModel != null) {
                    // The query argument is null, so this is a plain category refresh rather than
                    // a search. Language and country come from the fragment.
                    newsViewModel.refreshNews("all", this$0.getNewsLanguage(), null, this$0.countryCode);
                    return;
                }
                return;
            }
            case 1: {
                int initialIndex2 = MainReelFragment.INITIAL_INDEX;
                FragmentMainReelBinding this_with2 = binding;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                MainReelFragment this$02 = owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                (((RelativeLayout) this_with2.shimmerLayout)).setVisibility(View.GONE);
                ((AppCompatTextView) this_with2.allView).setSelected(false);
                (((TextView) this_with2.descriptionView)).setSelected(true);
                (((TextView) this_with2.primaryView)).setSelected(false);
                (((TextView) this_with2.adMediaFrame)).setSelected(false);
                ArrayList arrayList2 = this$02.newsItems;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
                // Same steps as the all tab, but with the top category. Only the selected view and
                // the category string differ.
                this$02.category = "top";
                NewsViewModel newsViewModel4 = this$02.viewModel;
                if (newsViewModel4 != null) {
                    newsViewModel4.pageSize = 10;
                }
                if (newsViewModel4 != null) {
                    newsViewModel4.page = 1;
                }
                if (newsViewModel4 != null) {
                    newsViewModel4.refreshNews("top", this$02.getNewsLanguage(), null, this$02.countryCode);
                    return;
                }
                return;
            }
            case 2: {
                int initialIndex3 = MainReelFragment.INITIAL_INDEX;
                FragmentMainReelBinding this_with3 = binding;
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                MainReelFragment this$03 = owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((RelativeLayout) this_with3.shimmerLayout).setVisibility(0x8);
                ((AppCompatTextView) this_with3.allView).setSelected(false);
                ((TextView) this_with3.descriptionView).setSelected(false);
                (((TextView) this_with3.primaryView)).setSelected(true);
                (((TextView) this_with3.adMediaFrame)).setSelected(false);
                ArrayList arrayList3 = this$03.newsItems;
                if (arrayList3 != null) {
                    arrayList3.clear();
                }
                // Same steps again, with the trending tab selected and the trending category.
                this$03.category = "trending";
                NewsViewModel newsViewModel7 = this$03.viewModel;
                if (newsViewModel7 != null) {
                    newsViewModel7.pageSize = 10;
                }
                if (newsViewModel7 != null) {
                    newsViewModel7.page = 1;
                }
                if (newsViewModel7 != null) {
                    newsViewModel7.refreshNews("trending", this$03.getNewsLanguage(), null, this$03.countryCode);
                    return;
                }
                return;
            }
            default: {
                int initialIndex4 = MainReelFragment.INITIAL_INDEX;
                FragmentMainReelBinding this_with4 = binding;
                Intrinsics.checkNotNullParameter(this_with4, "$this_with");
                MainReelFragment this$04 = owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ((RelativeLayout) this_with4.shimmerLayout).setVisibility(0x8);
                ((AppCompatTextView) this_with4.allView).setSelected(false);
                ((TextView) this_with4.descriptionView).setSelected(false);
                ((TextView) this_with4.primaryView).setSelected(false);
                ((TextView) this_with4.adMediaFrame).setSelected(true);
                ArrayList arrayList4 = this$04.newsItems;
                if (arrayList4 != null) {
                    arrayList4.clear();
                }
                ArrayList arrayList5 = this$04.newsItems;
                if (arrayList5 != null) {
                    arrayList5.clear();
                }
                NewsViewModel newsViewModel10 = this$04.viewModel;
                NewsDatabase database;
                NewsDao newsDao;
                // Both the view model and its database may be null. In that case newsDao stays
                // null and is still handed to the updater.
                if (newsViewModel10 != null && (database = newsViewModel10.database) != null) {
                    newsDao = database.newsDao();
                } else {
                    newsDao = null;
                }
                // Saved articles are read in a coroutine on the fragment's own scope (from
                // getOrCreateScope), not through refreshNews, and pageSize and page are left
                // untouched.
                BuildersKt.launch(MediaUtilsKt.getOrCreateScope(this$04), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NewsListUpdater(newsDao, this$04).update(continuation));
                // category is assigned only after launch returns, unlike the other branches, which
                // set it before fetching.
                this$04.category = "bookmark";
            }
        }
    }
}
