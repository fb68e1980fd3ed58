/*
 * Applies the outcome of a news load to a MainReelFragment, and the constructor used decides which
 * way. Passing the Result first builds an error runnable, which casts the result to ErrorState and
 * shows a warning. Passing the fragment first builds a success runnable, which casts the result to
 * SuccessState holding NewsData. That branch refills the fragment's newsItems list, rebuilds the
 * ReelPagerAdapter pages, and stores the first item's source URL in the view model's category. It
 * then attaches the adapter to the pager. The runnable reads and writes the fragment's fields
 * directly and calls view methods, which Android only allows on the main thread.
 */
package app.image;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.inshortnews.features.languageselection.alleria.custom.VerticalViewPager;
import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.ItemKeyFactory;
import app.binding2.FragmentMainReelBinding;
import app.gallery.task.GalleryUtils;
import app.news.repository.NewsViewModel;
import app.result.ErrorState;
import app.result.Result;
import kotlin.jvm.internal.Intrinsics;
import app.result.SuccessState;
import app.topics.ReelPagerAdapter;

import java.util.ArrayList;

public final class NewsResultRunnable implements Runnable {
    // 0: show the error state, 1: show the loaded news
    public final int caseIndex;
    /**
     * Cast to ErrorState in case 0 and to SuccessState in case 1, so a Result of the other kind
     * throws ClassCastException inside run().
     */
    public final Result target;
    public final MainReelFragment fragment;

    /**
     * Result first selects the error branch (caseIndex 0).
     */
    public NewsResultRunnable(Result target, MainReelFragment fragment) {
        this.caseIndex = 0;
        this.target = target;
        this.fragment = fragment;
    }

    /**
     * Fragment first selects the success branch (caseIndex 1); the two constructors differ only in
     * parameter order.
     */
    public NewsResultRunnable(MainReelFragment fragment, Result target) {
        this.caseIndex = 1;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any value other than 0 runs the success branch, though the constructors only ever set 0
        // or 1.
        switch (this.caseIndex) {
            case 0: {
                Result result = this.target;
                MainReelFragment reelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(result, "$it");
                Intrinsics.checkNotNullParameter(reelFragment, "this$0");
                ErrorState error = (ErrorState) result;
                // Only code 900 gets the no-news text with true as the last showWarning argument;
                // every other code gets the generic text with false.
                if (error.code == 900) {
                    String message = reelFragment.getString(R.string.no_news_available);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MainReelFragment.showWarning(reelFragment, message, true);
                } else {
                    String message = reelFragment.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MainReelFragment.showWarning(reelFragment, message, false);
                }

                return;
            }
            default: {
                MainReelFragment reelFragment = this.fragment;
                Result result = this.target;
                Intrinsics.checkNotNullParameter(reelFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "$it");
                MainReelFragment.hideLoading(reelFragment);
                // The existing list is cleared and refilled rather than replaced, so anything
                // holding the same ArrayList sees the new items; if newsItems is null the loaded
                // items are not kept.
                ArrayList items = reelFragment.newsItems;
                if (items != null) {
                    items.clear();
                }

                ArrayList newItems = reelFragment.newsItems;
                if (newItems != null) {
                    NewsData loaded = (NewsData) ((SuccessState) result).data;
                    newItems.addAll(loaded.getData());
                }

                // A new adapter is built only while the fragment is attached and its binding
                // exists; otherwise the previous adapter, which may be null, is reused below.
                if (reelFragment.getActivity() != null && reelFragment.binding != null) {
                    FragmentManager childFragmentManager = reelFragment.getChildFragmentManager();
                    FragmentMainReelBinding binding = reelFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    VerticalViewPager mainViewPager = binding.pagerView;
                    Intrinsics.checkNotNullExpressionValue(mainViewPager, "mainViewPager");
                    FragmentActivity activity = reelFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    reelFragment.pagerAdapter = new ReelPagerAdapter(childFragmentManager, mainViewPager, activity);
                }

                ReelPagerAdapter adapter = reelFragment.pagerAdapter;
                if (adapter != null) {
                    // Clearing first keeps pages from an earlier load from staying in front of or
                    // mixing with the new ones.
                    adapter.clearPages();
                }

                NewsData data = (NewsData) ((SuccessState) result).data;
                int size = data.getData().size();
                // Pages are built from the result's own list, not from newsItems, so they are
                // built even when newsItems is null.
                for (int index = 0; index < size; index++) {
                    // The deep copy is used only for the extra page; the regular page below is
                    // given the original item.
                    ProcessedText copy = ((ProcessedText) data.getData().get(index)).deepCopy();
                    Context context = reelFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // without ad-free mode, every third item (after the first) gets an extra page before it
                    if (!GalleryUtils.isAdFree2(context) && index != 0 && index % 3 == 0) {
                        ReelPagerAdapter adPageAdapter = reelFragment.pagerAdapter;
                        if (adPageAdapter != null) {
                            int defaultHeight = ReelFragment.defaultHeight;
                            // True marks the extra page, placed before the regular page for the
                            // same index; for example, 7 items give nine pages in the order 0, 1,
                            // 2, extra, 3, 4, 5, extra, 6.
                            adPageAdapter.addPage(ItemKeyFactory.getViewType(copy), copy, true);
                        }
                    }

                    ReelPagerAdapter pageAdapter = reelFragment.pagerAdapter;
                    if (pageAdapter != null) {
                        int defaultHeight = ReelFragment.defaultHeight;
                        Object item = data.getData().get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        // The page type comes from ItemKeyFactory for this item and is added with
                        // false as a regular page.
                        ReelFragment page = ItemKeyFactory.getViewType((ProcessedText) item);
                        Object sameItem = data.getData().get(index);
                        Intrinsics.checkNotNullExpressionValue(sameItem, "get(...)");
                        pageAdapter.addPage(page, (ProcessedText) sameItem, false);
                    }
                }

                NewsViewModel viewModel = reelFragment.viewModel;
                if (viewModel != null) {
                    ArrayList currentItems = reelFragment.newsItems;
                    ProcessedText first;
                    String sourceUrl;
                    // Falls back to "about:blank" when the list is null or empty, its first item
                    // is null, or that item has no source URL; NewsWebViewFragment loads this
                    // category field as its page URL.
                    if (currentItems == null || currentItems.isEmpty()
                            || (first = (ProcessedText) currentItems.get(0)) == null
                            || (sourceUrl = first.getSourceUrl()) == null) {
                        sourceUrl = "about:blank";
                    }
                    viewModel.category = sourceUrl;
                }

                ArrayList shownItems = reelFragment.newsItems;
                // An empty list after the refill shows the no-news warning and never attaches the
                // new adapter; a null list takes the else branch.
                if (shownItems != null && shownItems.size() == 0) {
                    String message = reelFragment.getString(R.string.seems_like_there_s_no_news_so_far);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    MainReelFragment.showWarning(reelFragment, message, true);
                } else {
                    MainReelFragment.hideLoading(reelFragment);
                    FragmentMainReelBinding reelBinding = reelFragment.binding;
                    ViewPager pager;
                    if (reelBinding != null) {
                        pager = reelBinding.pagerView;
                    } else {
                        pager = null;
                    }

                    if (pager != null) {
                        // The adapter is attached before setCurrentItem below, because the pager
                        // needs pages to move to.
                        pager.setAdapter(reelFragment.pagerAdapter);
                    }

                    // The binding is read again before each use rather than cached, so each step
                    // sees the current value.
                    reelBinding = reelFragment.binding;
                    if (reelBinding != null) {
                        pager = reelBinding.pagerView;
                    } else {
                        pager = null;
                    }

                    if (pager != null) {
                        // Keeps one page on each side of the current page alive.
                        pager.setOffscreenPageLimit(1);
                    }

                    int position = reelFragment.selectedPosition;
                    // -1 means no saved position; otherwise the pager returns to it, for example
                    // position 4 reopens the fifth page.
                    if (position != -1) {
                        reelBinding = reelFragment.binding;
                        if (reelBinding != null) {
                            pager = reelBinding.pagerView;
                        } else {
                            pager = null;
                        }

                        if (pager != null) {
                            pager.setCurrentItem(position);
                        }
                    }

                    PagerAdapter pagerAdapter = reelFragment.pagerAdapter;
                    if (pagerAdapter != null) {
                        // Tells the pager to refresh its page count after the pages were added.
                        pagerAdapter.notifyDataSetChanged();
                    }
                }

                return;
            }
        }
    }
}
