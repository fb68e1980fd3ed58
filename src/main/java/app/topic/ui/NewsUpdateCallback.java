/*
 * Reacts to news loading and connectivity for a TopicDetailsFragment, with kind choosing the
 * handler. Kinds 0 and 1 take a ResultState. Kind 0 drives the shimmer and empty-state views and
 * defers error, exception and non-empty success handling to delayed main-thread tasks. Kind 1
 * appends a successful batch to the fragment's news list and pager, inserting ad pages. Other
 * kinds take a connectivity flag: when connected they hide a view and reload news, and when
 * offline kind 2 shows a toast while the rest open system settings.
 */
package app.topic.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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

import app.ads.splash.TaskRunnable;
import app.binding.HomeScreenBinding;
import app.gallery.task.GalleryUtils;
import app.news.repository.NewsViewModel;
import app.topic.TopicDetailsFragment;
import app.result.ErrorState;
import app.result.ExceptionState;
import app.result.LoadingState;
import app.result.ResultState;
import app.result.SuccessState;
import app.topics.TopicReelPagerAdapter;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResultLauncher;

public final class NewsUpdateCallback extends Lambda implements Function1 {

    /**
     * 0 and 1 expect a ResultState argument and every other value expects a Boolean; a mismatched
     * argument fails its cast in invoke.
     */
    public final int kind;
    public final TopicDetailsFragment fragment;

    public NewsUpdateCallback(TopicDetailsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onStateChanged((ResultState) p0);
                return unit;
            case 1:
                onStateChanged((ResultState) p0);
                return unit;
            case 2:
                // This calls the boolean overload, not invoke(Object), so there is no recursion.
                invoke(((Boolean) p0).booleanValue());
                return unit;
            default:
                invoke(((Boolean) p0).booleanValue());
                return unit;
        }
    }
    public final void invoke(boolean isConnected) {
        int i = this.kind;
        View view = null;
        TopicDetailsFragment reel = this.fragment;
        switch (i) {
            case 2:
                if (isConnected) {
                    // binding is read from a static field on TopicDetailsFragment, not from the
                    // reel instance, so it can be null at any time and every access is guarded.
                    HomeScreenBinding binding = TopicDetailsFragment.binding;
                    if (binding != null) {
                        view = (LinearLayoutCompat) binding.listener;
                    }
                    if (view != null) {
                        // 8 is View.GONE; the view is hidden before the reload starts.
                        view.setVisibility(8);
                    }
                    reel.loadNews();
                } else {
                    FragmentActivity activity = reel.requireActivity();
                    String string = reel.getResources().getString(R.string.no_internet_connection);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Offline on kind 2 only informs the user; no reload or retry is scheduled
                    // here.
                    GalleryUtils.showToast(activity, string);
                }
                return;
            default:
                if (isConnected) {
                    HomeScreenBinding binding = TopicDetailsFragment.binding;
                    if (binding != null) {
                        view = (LinearLayoutCompat) binding.listener;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    reel.loadNews();
                } else {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    // If featureAdapter is null, the offline case does nothing at all: no settings
                    // screen and no reload.
                    ActivityResultLauncher launcher = reel.featureAdapter;
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                }
                return;
        }
    }

    public final void onStateChanged(ResultState state) {
        int i = this.kind;
        TopicDetailsFragment reel = this.fragment;
        View view = null;
        switch (i) {
            case 0:
                // Kind 0 ignores every state while the static binding is null, including errors
                // that would otherwise be scheduled.
                if (TopicDetailsFragment.binding != null) {
                    if (state instanceof ErrorState) {
                        // Errors are handled 3000 ms later on the main thread by NewsUpdateTask in
                        // mode 0, which receives the state.
                        new Handler(Looper.getMainLooper()).postDelayed(new NewsUpdateTask(reel, state, 0), 3000L);
                    } else if (state instanceof ExceptionState) {
                        // Exceptions go to a TaskRunnable built with the reel and code 7 after the
                        // same 3000 ms delay.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(reel, 7), 3000L);
                    } else if (state instanceof LoadingState) {
                        // isAdded keeps a detached fragment's views untouched during loading.
                        if (reel.isAdded()) {
                            View view2 = null;
                            HomeScreenBinding binding1 = TopicDetailsFragment.binding;
                            // Loading hides the pager and the action view, then shows the shimmer
                            // placeholder and starts its animation.
                            View view1 = (binding1 == null || (view2 = (ViewPager2) binding1.emptyView) == null) ? view : view2;
                            if (view1 != null) {
                                view1.setVisibility(8);
                            }
                            HomeScreenBinding binding2 = TopicDetailsFragment.binding;
                            View view3 = (binding2 == null || (view3 = (LinearLayoutCompat) binding2.actionView) == null) ? view : view3;
                            if (view3 != null) {
                                view3.setVisibility(8);
                            }
                            HomeScreenBinding binding3 = TopicDetailsFragment.binding;
                            View view4 = (binding3 == null || (view4 = (ShimmerFrameLayout) binding3.badgeView) == null) ? view : view4;
                            if (view4 != null) {
                                view4.setVisibility(0);
                            }
                            HomeScreenBinding binding4 = TopicDetailsFragment.binding;
                            if (binding4 != null) {
                                ShimmerFrameLayout layout = (ShimmerFrameLayout) binding4.badgeView;
                                if (layout != null) {
                                    layout.startShimmer();
                                }
                            }
                        }
                    } else if (state instanceof SuccessState) {
                        // The cast requires the success data to be a NewsData. A non-empty list is
                        // handed to NewsUpdateTask in mode 1 after 1000 ms.
                        if (!((NewsData) ((SuccessState) state).data).getData().isEmpty()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new NewsUpdateTask(reel, state, 1), 1000L);
                        } else {
                            // An empty result shows the action and icon views and hides and stops
                            // the shimmer, leaving an empty-state screen.
                            HomeScreenBinding binding5 = TopicDetailsFragment.binding;
                            View view5 = (binding5 == null || (view5 = (LinearLayoutCompat) binding5.actionView) == null) ? view : view5;
                            if (view5 != null) {
                                view5.setVisibility(0);
                            }
                            HomeScreenBinding binding6 = TopicDetailsFragment.binding;
                            View view6 = (binding6 == null || (view6 = (LinearLayoutCompat) binding6.iconView) == null) ? view : view6;
                            if (view6 != null) {
                                view6.setVisibility(0);
                            }
                            HomeScreenBinding binding7 = TopicDetailsFragment.binding;
                            View view7 = (binding7 == null || (view7 = (ShimmerFrameLayout) binding7.badgeView) == null) ? view : view7;
                            if (view7 != null) {
                                view7.setVisibility(8);
                            }
                            HomeScreenBinding binding8 = TopicDetailsFragment.binding;
                            if (binding8 != null) {
                                ShimmerFrameLayout layout = (ShimmerFrameLayout) binding8.badgeView;
                                if (layout != null) {
                                    layout.stopShimmer();
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Kind 1 does nothing for error, exception and loading states; only a success
                // changes anything.
                if (state instanceof ErrorState) {
                } else if (state instanceof ExceptionState) {
                } else if (state instanceof LoadingState) {
                } else if (state instanceof SuccessState) {
                    HomeScreenBinding binding9 = TopicDetailsFragment.binding;
                    View view9 = (binding9 == null || (view9 = (ViewPager2) binding9.emptyView) == null) ? view : view9;
                    if (view9 != null) {
                        // Shows the pager and hides the progress view before the pages are added.
                        view9.setVisibility(0);
                    }
                    HomeScreenBinding binding10 = TopicDetailsFragment.binding;
                    View view10 = (binding10 == null || (view10 = binding10.progressView) == null) ? view : view10;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    ArrayList list = reel.newsItems;
                    SuccessState success = (SuccessState) state;
                    // newsItems accumulates every article from every batch in arrival order, and
                    // is read again at the end for currentTopic.
                    list.addAll(((NewsData) success.data).getData());
                    TopicReelPagerAdapter adapter = reel.pagerAdapter;
                    if (adapter != null) {
                        // size is the page count before this batch, ad pages included. It offsets
                        // the ad-position test so the spacing carries on across batches.
                        int size = adapter.texts.size();
                        NewsData data = (NewsData) success.data;
                        int size1 = data.getData().size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            // text is the object handed to a possible ad page; the article page
                            // below is built from the list element itself.
                            ProcessedText text = ((ProcessedText) data.getData().get(i1)).deepCopy();
                            // An ad page needs an attached, alive fragment, a user without ad-free
                            // status, and the remote-config boolean named by the resource.
                            if (reel.getActivity() != null && GalleryUtils.isFragmentAlive(reel)) {
                                FragmentActivity activity = reel.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                if (!GalleryUtils.isAdFree2(activity)) {
                                    String string = reel.getResources().getString(R.string.enable_news_fullscreen_native);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    boolean adsEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                                    DebugLog.log("getFirebaseConfigBoolean: ", string, " : ", adsEnabled, "message");
                                    // an ad page goes in at every third position of the reel
                                    if (adsEnabled && (size - 1 + i1) % 3 == 0) {
                                        // Example: with 4 pages already present, size - 1 is 3, so
                                        // i1 = 0, 3 and 6 match. With an empty adapter, size - 1
                                        // is -1, and Java's -1 % 3 is -1, so i1 = 1 and 4 match
                                        // instead of 0.
                                        text.setHasAds(true);
                                        TopicReelPagerAdapter pagerAdapter = reel.pagerAdapter;
                                        if (pagerAdapter != null) {
                                            pagerAdapter.addFragment(new TopicReelFragment(), text, true);
                                        }
                                    }
                                }
                            }
                            text.setHasAds(false);
                            // Every article gets its own non-ad page, added after any ad page for
                            // the same index, so the ad comes first.
                            TopicReelPagerAdapter pagerAdapter = reel.pagerAdapter;
                            if (pagerAdapter != null) {
                                int noOffset = TopicReelFragment.NO_OFFSET;
                                Object item = data.getData().get(i1);
                                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                                ProcessedText text1 = (ProcessedText) item;
                                TopicReelFragment page = new TopicReelFragment();
                                Object pageItem = data.getData().get(i1);
                                Intrinsics.checkNotNullExpressionValue(pageItem, "get(...)");
                                pagerAdapter.addFragment(page, (ProcessedText) pageItem, false);
                            }
                        }
                    }
                    RecyclerView.Adapter recyclerAdapter = reel.pagerAdapter;
                    if (recyclerAdapter != null) {
                        // One full refresh after the whole batch, so the pager sees the ad and
                        // article pages together.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    NewsViewModel viewModel = reel.newsViewModel;
                    if (viewModel != null) {
                        // currentTopic takes the first item of the accumulated list, so it follows
                        // the first article ever loaded, not the newest batch; a null URL becomes
                        // "about:blank".
                        String sourceUrl = ((ProcessedText) reel.newsItems.get(0)).getSourceUrl();
                        viewModel.currentTopic = sourceUrl == null ? "about:blank" : sourceUrl;
                    }
                }
                return;
        }
    }
}
