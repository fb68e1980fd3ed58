/*
 * Turns one news load result into view changes on TopicDetailsFragment. That fragment's binding is
 * a static field, and the code re-reads and null-checks it before every view access. The error
 * kind switches the actionView and listener panels based on network state and the error code. The
 * success kind replaces the fragment's item list and rebuilds the TopicReelPagerAdapter page by
 * page, adding optional ad pages. It then stores the first item's source URL on the NewsViewModel
 * and either shows the empty-state panels or attaches the filled adapter to the pager.
 */
package app.topic.ui;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.binding.HomeScreenBinding;
import app.gallery.task.GalleryUtils;
import app.news.repository.NewsViewModel;
import app.topic.TopicDetailsFragment;
import app.remoteconfig2.RemoteConfigProvider;
import app.result.ErrorState;
import app.result.ResultState;
import app.result.SuccessState;
import app.topics.TopicReelPagerAdapter;
import app.ui.dispatch.DebugLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a news result to TopicDetailsFragment's views. kind 0 expects an ErrorState in result. Any
 * other kind expects a SuccessState holding NewsData. A wrong type throws ClassCastException.
 */
public final class NewsUpdateTask implements Runnable {
    /**
     * Picks the branch in run(): 0 for the error path, any other value for the success path, so it
     * must agree with the runtime type of result.
     */
    public final int kind;
    public final TopicDetailsFragment fragment;
    public final ResultState result;

    public NewsUpdateTask(TopicDetailsFragment fragment, ResultState result, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        TopicDetailsFragment newsFragment = this.fragment;
        ResultState result = this.result;
        // Kind 0 does nothing at all unless the fragment is both added and passes
        // GalleryUtils.isFragmentAlive. The default branch runs without that check.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                if (newsFragment.isAdded() && GalleryUtils.isFragmentAlive(newsFragment)) {
                    FragmentActivity requireActivity = newsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    if (GalleryUtils.isInternetAvailable(requireActivity)) {
                        ErrorState errorResult = (ErrorState) result;
                        // With a network, a code of 400 only hides actionView and leaves listener
                        // as it was. Any other code, for example 500, shows actionView and hides
                        // listener.
                        if (errorResult.code != 400) {
                            HomeScreenBinding binding = TopicDetailsFragment.binding;
                            LinearLayoutCompat linearLayoutCompat = binding != null ? (LinearLayoutCompat) binding.actionView : null;
                            if (linearLayoutCompat != null) {
                                linearLayoutCompat.setVisibility(0);
                            }
                            HomeScreenBinding binding2 = TopicDetailsFragment.binding;
                            LinearLayoutCompat linearLayoutCompat2 = binding2 != null ? (LinearLayoutCompat) binding2.listener : null;
                            if (linearLayoutCompat2 != null) {
                                linearLayoutCompat2.setVisibility(8);
                            }
                        } else {
                            HomeScreenBinding binding3 = TopicDetailsFragment.binding;
                            LinearLayoutCompat linearLayoutCompat3 = binding3 != null ? (LinearLayoutCompat) binding3.actionView : null;
                            if (linearLayoutCompat3 != null) {
                                linearLayoutCompat3.setVisibility(8);
                            }
                        }
                    } else {
                        // Without a network the panels are the reverse of the non-400 case:
                        // actionView hidden and listener shown.
                        HomeScreenBinding binding4 = TopicDetailsFragment.binding;
                        LinearLayoutCompat linearLayoutCompat4 = binding4 != null ? (LinearLayoutCompat) binding4.actionView : null;
                        if (linearLayoutCompat4 != null) {
                            linearLayoutCompat4.setVisibility(8);
                        }
                        HomeScreenBinding binding5 = TopicDetailsFragment.binding;
                        LinearLayoutCompat linearLayoutCompat5 = binding5 != null ? (LinearLayoutCompat) binding5.listener : null;
                        if (linearLayoutCompat5 != null) {
                            linearLayoutCompat5.setVisibility(0);
                        }
                    }
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                HomeScreenBinding binding6 = TopicDetailsFragment.binding;
                ViewPager2 viewPager2 = binding6 != null ? (ViewPager2) binding6.emptyView : null;
                if (viewPager2 != null) {
                    viewPager2.setVisibility(0);
                }
                HomeScreenBinding binding7 = TopicDetailsFragment.binding;
                View view = binding7 != null ? binding7.placeholderView : null;
                if (view != null) {
                    view.setVisibility(8);
                }
                // Clearing first keeps repeated runs from piling up items. The list then holds the
                // same element objects as the result's list, so later setHasAds calls on the
                // result's items also change newsItems.
                newsFragment.newsItems.clear();
                ArrayList arrayList = newsFragment.newsItems;
                SuccessState successResult = (SuccessState) result;
                arrayList.addAll(((NewsData) successResult.data).getData());
                TopicReelPagerAdapter topicReelPagerAdapter = newsFragment.pagerAdapter;
                if (topicReelPagerAdapter != null) {
                    // The old adapter is emptied and notified before it may be replaced, so a
                    // pager still bound to it shows no stale pages.
                    topicReelPagerAdapter.fragments.clear();
                    topicReelPagerAdapter.texts.clear();
                    topicReelPagerAdapter.titles.clear();
                }
                RecyclerView.Adapter<?> adapter = newsFragment.pagerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // A fresh adapter is made only while an activity is attached and the fragment is
                // alive. Otherwise the pages below go into the emptied old adapter, if one exists.
                if (newsFragment.getActivity() != null && GalleryUtils.isFragmentAlive(newsFragment)) {
                    FragmentActivity requireActivity2 = newsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    FragmentActivity requireActivity3 = newsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    newsFragment.pagerAdapter = new TopicReelPagerAdapter(requireActivity2, requireActivity3);
                }
                NewsData newsData = (NewsData) successResult.data;
                // The size is read once from the result's list, and each index below reads that
                // same list rather than newsItems.
                int size = newsData.getData().size();
                // Example with 7 items, the config flag on and isAdFree2 false: ad copies go
                // before items 3 and 6, giving 9 pages in the order 0, 1, 2, ad, 3, 4, 5, ad, 6.
                for (int i = 0; i < size; i++) {
                    // A deep copy is made for every item even when no ad page is added, so setting
                    // the ad flag on the copy never touches the item shown as a normal page.
                    ProcessedText deepCopy = ((ProcessedText) newsData.getData().get(i)).deepCopy();
                    if (newsFragment.getActivity() != null && GalleryUtils.isFragmentAlive(newsFragment)) {
                        FragmentActivity requireActivity4 = newsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        if (!GalleryUtils.isAdFree2(requireActivity4)) {
                            // The string resource is used as the key of a remote config boolean
                            // that switches ad pages on. It is looked up again on every pass of
                            // the loop.
                            String string = newsFragment.getResources().getString(R.string.enable_news_fullscreen_native);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                            DebugLog.log("getFirebaseConfigBoolean: ", string, " : ", firebaseConfigBoolean, "message");
                            // An extra ad page goes before every third item after the first
                            if (firebaseConfigBoolean && i != 0 && i % 3 == 0) {
                                deepCopy.setHasAds(true);
                                TopicReelPagerAdapter topicReelPagerAdapter2 = newsFragment.pagerAdapter;
                                if (topicReelPagerAdapter2 != null) {
                                    topicReelPagerAdapter2.addFragment(new TopicReelFragment(), deepCopy, true);
                                }
                            }
                        }
                    }
                    ((ProcessedText) newsData.getData().get(i)).setHasAds(false);
                    TopicReelPagerAdapter topicReelPagerAdapter3 = newsFragment.pagerAdapter;
                    if (topicReelPagerAdapter3 != null) {
                        topicReelPagerAdapter3.addFragment(new TopicReelFragment(), (ProcessedText) newsData.getData().get(i), false);
                    }
                }
                NewsViewModel newsViewModel = newsFragment.newsViewModel;
                // The current topic comes from the first item's source URL; a null URL is stored
                // as an empty string. Nothing is written when the list is empty or there is no
                // view model.
                if (newsViewModel != null && !newsFragment.newsItems.isEmpty()) {
                    String sourceUrl = ((ProcessedText) newsFragment.newsItems.get(0)).getSourceUrl();
                    if (sourceUrl == null) {
                        sourceUrl = "";
                    }
                    newsViewModel.currentTopic = sourceUrl;
                }
                // An empty result shows actionView and iconView and stops and hides the shimmer.
                // The pager, already made visible above, stays visible but gets no new adapter.
                if (newsFragment.newsItems.size() == 0) {
                    HomeScreenBinding binding8 = TopicDetailsFragment.binding;
                    LinearLayoutCompat linearLayoutCompat6 = binding8 != null ? (LinearLayoutCompat) binding8.actionView : null;
                    if (linearLayoutCompat6 != null) {
                        linearLayoutCompat6.setVisibility(0);
                    }
                    HomeScreenBinding binding9 = TopicDetailsFragment.binding;
                    ShimmerFrameLayout shimmerFrameLayout = binding9 != null ? (ShimmerFrameLayout) binding9.badgeView : null;
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(8);
                    }
                    HomeScreenBinding binding10 = TopicDetailsFragment.binding;
                    LinearLayoutCompat linearLayoutCompat7 = binding10 != null ? (LinearLayoutCompat) binding10.iconView : null;
                    if (linearLayoutCompat7 != null) {
                        linearLayoutCompat7.setVisibility(0);
                    }
                    HomeScreenBinding binding11 = TopicDetailsFragment.binding;
                    if (binding11 != null) {
                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) binding11.badgeView;
                        if (shimmerFrameLayout2 != null) {
                            shimmerFrameLayout2.stopShimmer();
                        }
                    }
                } else {
                    // A non-empty result hides the shimmer and actionView, shows the pager and
                    // binds the rebuilt adapter. The adapter is bound only after all pages were
                    // added, so the pager sees the full set at once.
                    HomeScreenBinding binding12 = TopicDetailsFragment.binding;
                    ShimmerFrameLayout shimmerFrameLayout3 = binding12 != null ? (ShimmerFrameLayout) binding12.badgeView : null;
                    if (shimmerFrameLayout3 != null) {
                        shimmerFrameLayout3.setVisibility(8);
                    }
                    HomeScreenBinding binding13 = TopicDetailsFragment.binding;
                    LinearLayoutCompat linearLayoutCompat8 = binding13 != null ? (LinearLayoutCompat) binding13.actionView : null;
                    if (linearLayoutCompat8 != null) {
                        linearLayoutCompat8.setVisibility(8);
                    }
                    HomeScreenBinding binding14 = TopicDetailsFragment.binding;
                    ViewPager2 viewPager22 = binding14 != null ? (ViewPager2) binding14.emptyView : null;
                    if (viewPager22 != null) {
                        viewPager22.setVisibility(0);
                    }
                    HomeScreenBinding binding15 = TopicDetailsFragment.binding;
                    if (binding15 != null) {
                        ViewPager2 viewPager23 = (ViewPager2) binding15.emptyView;
                        if (viewPager23 != null) {
                            viewPager23.setAdapter(newsFragment.pagerAdapter);
                        }
                    }
                    RecyclerView.Adapter<?> adapter2 = newsFragment.pagerAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    break;
                }
                break;
        }
    }
}
