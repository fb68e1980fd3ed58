/*
 * Shows a chosen topic's news articles on a swipeable pager and reloads them on request.
 * onCreateView binds the layout into the static binding, throwing with the name of the first
 * missing view, and takes the activity-scoped NewsViewModel from Koin. It then calls setupViews,
 * which resets paging, attaches the pager adapter, observes the view model's language and news
 * LiveData, and wires three click listeners. loadNews starts a fetch on the view model's coroutine
 * scope with the topic (pendingLoad), the resolved language and the device country, and the
 * results arrive through the observed LiveData. The news-language preference is snapshotted in
 * setupViews and refreshed in onResume.
 */
package app.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.binding.HomeScreenBinding;
import app.callbacks.SwitchingCallback;
import app.camera.LambdaAdapter;
import androidx.activity.result.contract.ActivityResultContracts;
import app.gallery.event.GalleryAction;
import app.fragment.BaseEventFragment;
import app.gallery.task.GalleryUtils;
import app.languageselection.ComponentDependencyResolver;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwner;
import app.news.repository.NewsViewModel;
import app.pager.dispatch.PageChangeDispatcher;
import app.topic.ui.NewsUpdateCallback;
import app.topic.ui.TitleSetter;
import app.topic.ui.TopicTabClickListener;
import app.topicnews.FetchTopicNewsTask;
import app.result.LoadingState;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import app.prefs2.StringPref;
import androidx.activity.result.ActivityResultLauncher;
import app.sql.CursorUtil;
import app.topics.TopicReelPagerAdapter;
import app.views.ViewFinder;

public final class TopicDetailsFragment extends BaseEventFragment {

    /**
     * Static, so every instance of this fragment shares it. It is set in onCreateView and nulled
     * in onDestroyView, which is why each use checks it for null first.
     */
    public static HomeScreenBinding binding;
    public static int optionType;
    public int adLoading;
    /**
     * Null until onCreateView resolves it while an activity is attached. Every use is
     * null-guarded, and loadNews does nothing while it is null.
     */
    public NewsViewModel newsViewModel;
    public TopicReelPagerAdapter pagerAdapter;
    /**
     * Snapshot of the new-language preference ("" when unset). It stays null if that preference is
     * missing.
     */
    public String languageViewModel;
    /**
     * Registered again on each onCreateView, with results handed to SwitchingCallback(this, 26).
     */
    public ActivityResultLauncher featureAdapter;
    /**
     * Replaced by a fresh empty list on each setupViews call.
     */
    public ArrayList albumAdapter = new ArrayList<>();
    /**
     * Topic key passed to the fetch in loadNews. The constructor sets it to "all" and setupViews
     * resets it to "all".
     */
    public String pendingLoad;
    /**
     * Device country passed to the fetch in loadNews. It is "" until onCreateView fills it, so a
     * load started earlier sends "".
     */
    public String homeViewModelDelegate;
    /** The chosen topic's articles on the pager, and the page last selected. */
    public final ArrayList newsItems = new ArrayList<>();
    /**
     * -1 means no page is selected yet. loadNews resets it to -1 before each fresh first page.
     */
    public int selectedIndex = -1;

    public TopicDetailsFragment() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentDependencyResolver(this, 7));
        pendingLoad = "all";
        homeViewModelDelegate = "";
    }

    /**
     * Runs from onCreateView only after binding and newsViewModel are assigned, because it reads
     * both. It resets paging to page 1 with 10 items per page, so a later fetch starts over from
     * the beginning.
     */
    public final void setupViews() {
        albumAdapter = new ArrayList<>();
        pendingLoad = "all";
        NewsViewModel newsViewModel = this.newsViewModel;
        if (newsViewModel != null) {
            newsViewModel.pageSize = 10;
        }
        NewsViewModel newsViewModel2 = this.newsViewModel;
        if (newsViewModel2 != null) {
            newsViewModel2.currentPage = 1;
        }
        // The adapter is built only when the view is bound, an activity is attached and the
        // fragment is alive; requireActivity would throw when detached. Both adapter arguments are
        // the same activity.
        if (binding != null && getActivity() != null && GalleryUtils.isFragmentAlive(this)) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            TopicReelPagerAdapter pagerAdapter = new TopicReelPagerAdapter(requireActivity, requireActivity2);
            this.pagerAdapter = pagerAdapter;
            ViewPager2 viewPager2 = null;
            if (binding != null) {
                viewPager2 = (ViewPager2) binding.emptyView;
            }
            if (viewPager2 != null) {
                viewPager2.setAdapter(pagerAdapter);
            }
        }
        HomeScreenBinding binding2 = binding;
        if (binding2 != null) {
            ViewPager2 viewPager22 = (ViewPager2) binding2.emptyView;
            if (viewPager22 != null) {
                // The page-change dispatcher is registered even when no adapter was set above.
                // Each new view gets its own registration on its own pager.
                viewPager22.registerOnPageChangeCallback(new PageChangeDispatcher(this, 5));
            }
        }

        NewsViewModel newsViewModel3 = this.newsViewModel;
        if (newsViewModel3 != null) {
            LiveData selectedLanguage = newsViewModel3.selectedLanguage;
            if (selectedLanguage != null) {
                // Observers are tied to the view lifecycle, so they detach at onDestroyView.
                // Re-observing on every new view therefore does not stack duplicates.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                TitleSetter titleSetter = TitleSetter.INSTANCE;
                selectedLanguage.observe(viewLifecycleOwner, new LambdaAdapter(9, titleSetter));
            }
        }

        NewsViewModel newsViewModel4 = this.newsViewModel;
        if (newsViewModel4 != null) {
            // moreNewsState feeds callback mode 0, and loadNews posts a LoadingState here before
            // each fetch.
            LiveData liveData = newsViewModel4.moreNewsState;
            if (liveData != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                NewsUpdateCallback callback = new NewsUpdateCallback(this, 0);
                liveData.observe(viewLifecycleOwner2, new LambdaAdapter(9, callback));
            }
        }

        NewsViewModel newsViewModel5 = this.newsViewModel;
        if (newsViewModel5 != null) {
            // newsState feeds callback mode 1.
            LiveData liveData2 = newsViewModel5.newsState;
            if (liveData2 != null) {
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                NewsUpdateCallback callback2 = new NewsUpdateCallback(this, 1);
                liveData2.observe(viewLifecycleOwner3, new LambdaAdapter(9, callback2));
            }
        }

        HomeScreenBinding binding3 = binding;
        if (binding3 != null) {
            View view = binding3.titleView;
            if (view != null) {
                view.setOnClickListener(new TopicTabClickListener(this,0));
            }
        }
        HomeScreenBinding binding4 = binding;
        if (binding4 != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding4.dataSource;
            if (linearLayoutCompat != null) {
                linearLayoutCompat.setOnClickListener(new TopicTabClickListener(this,1));
            }
        }

        HomeScreenBinding binding5 = binding;
        if (binding5 != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) binding5.overlayView;
            if (appCompatImageView != null) {
                appCompatImageView.setOnClickListener(new TopicTabClickListener(this,2));
            }
        }

        // Tries to make page swipes more sensitive by lowering the pager's fling thresholds
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mFlingDistance");
            Field declaredField2 = ViewPager.class.getDeclaredField("mMinimumVelocity");
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            HomeScreenBinding homeScreenBinding2 = binding;
            ViewPager2 viewPager23 = null;
            declaredField.set(homeScreenBinding2 == null ? null : (ViewPager2) homeScreenBinding2.emptyView, 1);
            HomeScreenBinding binding6 = binding;
            if (binding6 != null) {
                viewPager23 = (ViewPager2) binding6.emptyView;
            }
            declaredField2.set(viewPager23, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String str = null;
            // The snapshot defaults to "" when the preference is unset. Any exception leaves
            // languageViewModel at its previous value.
            StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
            if (newLanguageCode != null) {
                str = newLanguageCode.getOrDefault("");
            }
            this.languageViewModel = str;
        } catch (Exception unused) {
        }
    }

    /**
     * Prefers the new language code when it is non-empty, else falls back to the base code
     * (default "en", or "" if that preference is missing). For example, base "en" with new ""
     * gives "en", and base "en" with new "hi" gives "hi".
     */
    public final String resolveLanguageCode() {
        StringPref languageCode = getPreferenceStore().getLanguageCode();
        String orDefault = languageCode == null ? null : languageCode.getOrDefault("en");
        String str = "";
        if (orDefault == null) {
            orDefault = str;
        }
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        String orDefault2 = newLanguageCode == null ? null : newLanguageCode.getOrDefault(str);
        if (orDefault2 == null) {
            orDefault2 = str;
        }
        if (Intrinsics.areEqual(orDefault2, str)) {
            return orDefault;
        }
        // When both codes are equal, either branch returns the same string, so a non-empty new
        // code always wins.
        return Intrinsics.areEqual(orDefault2, orDefault) ? orDefault : orDefault2;
    }

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The returned manager is not used.
        getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every null-guarded use of the static binding skips its work rather than
        // touching the destroyed views.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The root of this view is what the method returns.
        View view = getLayoutInflater().inflate(R.layout.fragment_topic_details, null, false);
        // missingId always holds the id currently being looked up. If any lookup returns null, the
        // chain falls through to the throw below, which names that id; for example, a missing
        // R.id.noData gives "Missing required view with ID: " plus noData's resource name.
        int missingId = R.id.btnRefresh;
        AppCompatTextView btnRefresh = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnRefresh, view);
        if (btnRefresh != null) {
            missingId = R.id.empty;
            LinearLayoutCompat empty = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.empty, view);
            if (empty != null) {
                missingId = R.id.empty_list;
                RelativeLayout emptyList = (RelativeLayout) ViewFinder.findChildViewById(R.id.empty_list, view);
                if (emptyList != null) {
                    missingId = R.id.empty_text;
                    AppCompatTextView emptyText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.empty_text, view);
                    if (emptyText != null) {
                        missingId = R.id.errorLayout;
                        LinearLayoutCompat errorLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.errorLayout, view);
                        if (errorLayout != null) {
                            missingId = R.id.headerTitle;
                            AppCompatTextView headerTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.headerTitle, view);
                            if (headerTitle != null) {
                                missingId = R.id.linearLayout2;
                                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.linearLayout2, view);
                                if (linearLayout2 != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    missingId = R.id.mainViewPager;
                                    ViewPager2 mainViewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.mainViewPager, view);
                                    if (mainViewPager != null) {
                                        missingId = R.id.noData;
                                        LinearLayoutCompat noData = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.noData, view);
                                        if (noData != null) {
                                            missingId = R.id.noInternetConnection;
                                            LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.noInternetConnection, view);
                                            if (noInternetConnection != null) {
                                                missingId = R.id.shimmerEffect;
                                                ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmerEffect, view);
                                                if (shimmerEffect != null) {
                                                    missingId = R.id.top_header;
                                                    LinearLayoutCompat topHeader = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.top_header, view);
                                                    if (topHeader != null) {
                                                        missingId = R.id.topicBack;
                                                        AppCompatImageView topicBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.topicBack, view);
                                                        if (topicBack != null) {
                                                            // The root view is passed twice, once as the
                                                            // binding's root and once as a child slot.
                                                            binding = new HomeScreenBinding(root, btnRefresh, empty, emptyList,
                                                                    emptyText, errorLayout, headerTitle, linearLayout2, root,
                                                                    mainViewPager, noData, noInternetConnection, shimmerEffect,
                                                                    topHeader, topicBack);
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            // Resolved from the activity's ViewModelStore, so
                                                            // the activity and any other fragment using that
                                                            // store share this instance. When detached,
                                                            // newsViewModel keeps whatever value it already had.
                                                            if (getActivity() != null && GalleryUtils.isFragmentAlive(this)) {
                                                                FragmentActivity requireActivity = requireActivity();
                                                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                                                // The view model is shared with the activity (and its topic list), from
                                                                // the app's Koin definitions
                                                                newsViewModel = (NewsViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsViewModel.class), requireActivity.getViewModelStore(), null, requireActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(requireActivity), null);
                                                            }
                                                            this.featureAdapter = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 26));
                                                            // Must follow the binding and view-model assignments
                                                            // above, since setupViews reads both.
                                                            setupViews();

                                                            if (GalleryUtils.isFragmentAlive(this)) {
                                                                Context requireContext = requireContext();
                                                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                                                // Filled only while the fragment is alive, so the
                                                                // country is known before any loadNews call from
                                                                // this view.
                                                                homeViewModelDelegate = CursorUtil.getDeviceCountry(requireContext, getResources().getInteger(R.integer.DEVICE_COUNTRY));
                                                            }
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // The comparison is case-sensitive, and a null snapshot equals a null preference. After
        // this runs, the snapshot matches the current preference value.
        super.onResume();
        String str = this.languageViewModel;
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        if (!StringsKt.equals(str, newLanguageCode == null ? null : newLanguageCode.getOrDefault(""), false)) {
            StringPref newLanguageCode2 = getPreferenceStore().getNewLanguageCode();
            this.languageViewModel = newLanguageCode2 != null ? newLanguageCode2.getOrDefault("") : null;
        }
    }

    /** The news language the topic's pages are asked in. */
    public final String getTitleKey() {
        return resolveLanguageCode();
    }

    /**
     * The first page of the chosen topic (pendingLoad): the shimmer shows (moreNewsState's loading
     * state) and the page replaces the articles on the pager when it comes.
     */
    public final void loadNews() {
        NewsViewModel newsViewModel = this.newsViewModel;
        if (newsViewModel == null) {
            return;
        }
        // Page 1 makes this fetch restart the topic rather than append, and selectedIndex goes
        // back to "nothing selected".
        newsViewModel.currentPage = 1;
        this.selectedIndex = -1;
        // setValue delivers synchronously, so it must run on the main thread. Observers of
        // moreNewsState (callback mode 0) see the loading state before the fetch starts.
        newsViewModel.moreNewsState.setValue(new LoadingState());
        // Launched in the view model's scope, so the fetch outlives this fragment's view and is
        // cancelled only when the view model is cleared. The language comes from
        // resolveLanguageCode, and the country is "" if onCreateView has not set it yet.
        BuildersKt.launch(ViewModelKt.getViewModelScope(newsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchTopicNewsTask(newsViewModel, pendingLoad, getTitleKey(), homeViewModelDelegate, null));
    }

    /** The refresh button, after its network check: reloads when online, else opens the settings. */
    public final void handleNetworkConnection() {
        // Guarded because requireActivity throws when detached. The connectivity result goes as a
        // boolean to callback mode 3.
        if (getActivity() != null && GalleryUtils.isFragmentAlive(this)) {
            new NewsUpdateCallback(this, 3).invoke(GalleryUtils.isInternetAvailable(requireActivity()));
        }
    }
}
