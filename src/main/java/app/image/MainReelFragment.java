/*
 * Builds the vertical news reel screen. onCreateView inflates the layout, checks that each
 * required child view is present, wraps them in FragmentMainReelBinding, fetches the
 * activity-scoped NewsViewModel and asks it for the first page of the "all" feed. Results reach
 * the fragment through five view-lifecycle observers on the view model's LiveData and
 * SingleLiveEvent fields. The static helpers switch the screen between the shimmer, the pager and
 * the error panel. The binding, view model, pager adapter and item list are shared fields, and
 * while binding is null the view helpers do nothing. onResume clears the view model's error flag
 * whenever a view model exists.
 */
package app.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.example.inshortnews.features.languageselection.alleria.custom.NestedScrollableHost;
import com.example.inshortnews.features.languageselection.alleria.custom.VerticalViewPager;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.SqlQuery.CursorUtil;
import app.animation.update.ClickDispatcher;
import app.binding2.FragmentMainReelBinding;
import app.camera.LambdaAdapter;
import app.fragment.BaseEventFragment;
import app.gallery.event.GalleryAction;
import app.image.load.LocaleUtils;
import app.languageselection.ComponentDependencyResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.news.repository.NewsViewModel;
import app.news.repository.SingleLiveEvent;
import app.prefs2.StringPref;
import app.topics.ReelPagerAdapter;
import app.views.ViewFinder;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment that owns the reel screen. Its fields are public, so any class holding this instance
 * can read and replace them, including the listeners and observers built in onCreateView.
 */
public final class MainReelFragment extends BaseEventFragment {

    /**
     * Activity-scoped view model obtained in onCreateView under the default key, so any
     * NewsViewModel lookup made the same way on the same activity gets this instance. It is null
     * until onCreateView reaches that step, which is why every use below checks it.
     */
    public NewsViewModel viewModel;
    /**
     * Adapter for the vertical pager, built in onCreateView on the child fragment manager.
     * resetNewsList asks it to drop its pages when a new result set replaces the old one.
     */
    public ReelPagerAdapter pagerAdapter;
    /**
     * Feed items. The list is null before onCreateView creates it empty, and resetNewsList empties
     * it in place rather than replacing it, so every holder of the same list sees the change.
     */
    public ArrayList<ProcessedText> newsItems;
    /**
     * Current feed filter. It starts as "all" and onCreateView sets it to "all" again, which
     * matches the first refreshNews request and the tab that starts out selected.
     */
    public String category = "all";

    public static final int INITIAL_INDEX = 0;
    /**
     * Starts at -1, a value outside pager indices, which begin at 0.
     */
    public int selectedPosition = -1;

    /**
     * Built in onCreateView only after all required child views are found. The helpers check it
     * for null, so a call made before the view exists changes nothing.
     */
    public FragmentMainReelBinding binding;
    /**
     * Country passed to refreshNews. It stays empty until onCreateView resolves it from the
     * context and the DEVICE_COUNTRY integer resource.
     */
    public String countryCode = "";

    /**
     * Resolved at most once, on the first getDependencies call. SYNCHRONIZED mode makes concurrent
     * first calls wait for and share a single resolved value.
     */
    public final Lazy dependenciesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentDependencyResolver(this, 3));

    /**
     * Switches to the loaded state: the pager becomes VISIBLE (0), the empty-list and error panels
     * become GONE (8), and setShimmer(false) hides the shimmer and stops its animation. The method
     * is static and takes the fragment as an argument, so it can be called with only a reference
     * to the instance.
     */
    public static final void showNewsPager(MainReelFragment fragment) {
        FragmentMainReelBinding fragmentBinding = fragment.binding;
        // Before onCreateView has assigned the binding, the whole switch is skipped and every
        // visibility stays as it was.
        if (fragmentBinding != null) {
            ((VerticalViewPager) fragmentBinding.pagerView).setVisibility(0);
            ((RelativeLayout) fragmentBinding.emptyListLayout).setVisibility(8);
            ((LinearLayoutCompat) fragmentBinding.errorLayout).setVisibility(8);
            // Stops the shimmer animation as well as hiding it, so it is not left running behind
            // the pager.
            fragment.setShimmer(false);
        }
    }

    /**
     * Makes the error panel visible, sets message as its text and stops the shimmer. It leaves the
     * pager and the empty-list layout untouched, so their visibility stays as before.
     * showAlternate decides which image appears: true shows the empty image, false shows the
     * warning image.
     */
    public static final void showErrorState(MainReelFragment fragment, String message, boolean showAlternate) {
        FragmentMainReelBinding fragmentBinding = fragment.binding;
        // With no binding yet, nothing is shown and the message is dropped.
        if (fragmentBinding != null) {
            ((LinearLayoutCompat) fragmentBinding.errorLayout).setVisibility(0);
            View warningImage = fragmentBinding.warningImage;
            View emptyImage = fragmentBinding.emptyImage;
            // Either the warning icon or the alternate view is shown, never both
            if (showAlternate) {
                ((AppCompatImageView) warningImage).setVisibility(8);
                emptyImage.setVisibility(0);
            } else {
                ((AppCompatImageView) warningImage).setVisibility(0);
                emptyImage.setVisibility(8);
            }
            ((AppCompatTextView) fragmentBinding.warningText).setText(message);
            // The shimmer is hidden and stopped, so the loading placeholder does not stay visible
            // next to the error panel.
            fragment.setShimmer(false);
        }
    }

    /**
     * The news language the user chose, as the feed's requests take it: a newly chosen code over
     * the stored one (default "en"), as the topic news page reads it.
     */
    public final String getNewsLanguage() {
        // Stored language preference. When the preference object itself is null, the fallback is
        // "en", the same default passed to getOrDefault.
        StringPref languageCode = getPreferenceStore().getLanguageCode();
        String language = languageCode != null ? languageCode.getOrDefault("en") : "en";
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        // Newly chosen code. An empty string means no new choice is pending.
        String newLanguage = newLanguageCode != null ? newLanguageCode.getOrDefault("") : "";
        // A non-empty new code wins. For example, stored "hi" with new code "" gives "hi", stored
        // "hi" with new code "fr" gives "fr", and both preference objects null gives "en".
        return newLanguage != null && !newLanguage.isEmpty() ? newLanguage : language;
    }

    /** The error panel with its message (showErrorState), under the name the reel's loaders call. */
    public static final void showWarning(MainReelFragment fragment, String message, boolean showAlternate) {
        // Pure delegation, so any change to the error panel belongs in showErrorState and both
        // names stay in step.
        showErrorState(fragment, message, showAlternate);
    }

    /** The pager shown, the panels and the shimmer hidden (showNewsPager), as the reel's loaders call it. */
    public static final void hideLoading(MainReelFragment fragment) {
        // Pure delegation to showNewsPager, so the loaded state is defined in one place.
        showNewsPager(fragment);
    }

    /** Whether the shimmer shows (setShimmer's state, the reel's observer sets it as a property). */
    public final boolean isShimmer() {
        // False whenever the binding is absent. Otherwise it is true only while the shimmer frame
        // is VISIBLE, which setShimmer(true) sets and setShimmer(false) turns into GONE.
        return binding != null && ((ShimmerFrameLayout) binding.shimmerFrame).getVisibility() == View.VISIBLE;
    }

    /** A new page of results replaces the list: the feed's items and its pages are cleared. */
    public final void resetNewsList() {
        // The list and the adapter are checked separately. Before onCreateView both are null and
        // the call has no effect, and after it both are cleared.
        if (newsItems != null) {
            newsItems.clear();
        }
        if (pagerAdapter != null) {
            pagerAdapter.clearPages();
        }
    }

    /**
     * Returns the lazily resolved value cast to LocaleUtils. The first call runs
     * ComponentDependencyResolver, and later calls return the cached result.
     */
    public final LocaleUtils getDependencies() {
        return (LocaleUtils) dependenciesLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup viewGroup, Bundle bundle) {
        // The inflater argument is only checked for null. The layout itself is inflated with the
        // fragment's own getLayoutInflater().
        Intrinsics.checkNotNullParameter(inflate, "inflater");
        // Inflated with no parent and attachToRoot false, because the fragment attaches the
        // returned view to its container itself.
        View inflate2 = getLayoutInflater().inflate(R.layout.fragment_main_reel, null, false);
        // i always holds the ID of the view currently being looked up. When a lookup returns null,
        // control falls through to the final exception, which reports exactly that ID.
        int i = R.id.allNews;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.allNews, inflate2);
        if (appCompatTextView != null) {
            i = R.id.bookmarkNews;
            TextView textView = (TextView) ViewFinder.findView(R.id.bookmarkNews, inflate2);
            if (textView != null) {
                i = R.id.bottomTextLayout;
                // bottomTextLayout is required but not kept. The lookup only proves the layout
                // contains it.
                if ((RelativeLayout) ViewFinder.findView(R.id.bottomTextLayout, inflate2) != null) {
                    i = R.id.container_expanded;
                    View view = ViewFinder.findView(R.id.container_expanded, inflate2);
                    if (view != null) {
                        i = R.id.description;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.description, inflate2);
                        if (appCompatTextView2 != null) {
                            i = R.id.empty;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.empty, inflate2);
                            if (appCompatImageView != null) {
                                i = R.id.empty_list;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(R.id.empty_list, inflate2);
                                if (relativeLayout2 != null) {
                                    i = R.id.errorLayout;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(R.id.errorLayout, inflate2);
                                    if (linearLayoutCompat != null) {
                                        i = R.id.expanded_image;
                                        // expanded_image is required but, like bottomTextLayout,
                                        // not stored in the binding.
                                        if ((AppCompatImageView) ViewFinder.findView(R.id.expanded_image, inflate2) != null) {
                                            i = R.id.expanded_image_container;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(R.id.expanded_image_container, inflate2);
                                            if (relativeLayout3 != null) {
                                                i = R.id.headerTitle;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findView(R.id.headerTitle, inflate2);
                                                if (appCompatTextView3 != null) {
                                                    i = R.id.linearLayout2;
                                                    // linearLayout2 is checked for presence only and is
                                                    // not passed to the binding.
                                                    if ((LinearLayoutCompat) ViewFinder.findView(R.id.linearLayout2, inflate2) != null) {
                                                        i = R.id.mBottomBar;
                                                        NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) ViewFinder.findView(R.id.mBottomBar, inflate2);
                                                        if (nestedScrollableHost != null) {
                                                            // The inflated root itself is cast to
                                                            // ConstraintLayout. It is passed to the binding
                                                            // twice: as the root and as a second field.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                                            i = R.id.mainViewPager;
                                                            VerticalViewPager verticalViewPager = (VerticalViewPager) ViewFinder.findView(R.id.mainViewPager, inflate2);
                                                            if (verticalViewPager != null) {
                                                                i = R.id.shimmerEffect;
                                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findView(R.id.shimmerEffect, inflate2);
                                                                if (shimmerFrameLayout != null) {
                                                                    i = R.id.top_header;
                                                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewFinder.findView(R.id.top_header, inflate2);
                                                                    if (linearLayoutCompat3 != null) {
                                                                        i = R.id.topNews;
                                                                        TextView textView2 = (TextView) ViewFinder.findView(R.id.topNews, inflate2);
                                                                        if (textView2 != null) {
                                                                            i = R.id.trendingNews;
                                                                            TextView textView3 = (TextView) ViewFinder.findView(R.id.trendingNews, inflate2);
                                                                            if (textView3 != null) {
                                                                                i = R.id.warning;
                                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findView(R.id.warning, inflate2);
                                                                                if (appCompatImageView3 != null) {
                                                                                    i = R.id.warning_text;
                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findView(R.id.warning_text, inflate2);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        // Reached only when every lookup above succeeded, so
                                                                                        // binding is non-null for the rest of this method.
                                                                                        this.binding = new FragmentMainReelBinding(constraintLayout, appCompatTextView, textView, view, appCompatTextView2, appCompatImageView, relativeLayout2, linearLayoutCompat, relativeLayout3, appCompatTextView3, nestedScrollableHost, constraintLayout, verticalViewPager, shimmerFrameLayout, linearLayoutCompat3, textView2, textView3, appCompatImageView3, appCompatTextView4);
                                                                                        FragmentActivity requireActivity = requireActivity();
                                                                                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                                                                        // The store, factory and creation extras all come
                                                                                        // from the activity, not from this fragment, so the
                                                                                        // view model lives as long as the activity does.
                                                                                        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                                                                                        Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                                                                                        CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                                                                                        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                                                                                        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
                                                                                        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                                                                        // The Kotlin class supplies both the qualified name
                                                                                        // used in the key and the class the provider
                                                                                        // instantiates.
                                                                                        KClass reference2 = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
                                                                                        String qualifiedName = reference2.getQualifiedName();
                                                                                        // qualifiedName is null only for local or anonymous
                                                                                        // classes. That case falls through to the
                                                                                        // IllegalArgumentException at the end of this
                                                                                        // branch.
                                                                                        if (qualifiedName != null) {
                                                                                            // The key is the default-key prefix followed by the
                                                                                            // qualified name, the same key
                                                                                            // ViewModelProvider.get(Class) builds. A plain
                                                                                            // lookup of NewsViewModel on this activity therefore
                                                                                            // returns this same instance.
                                                                                            this.viewModel = (NewsViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), reference2);
                                                                                            FragmentMainReelBinding rootBinding = this.binding;
                                                                                            Intrinsics.checkNotNull(rootBinding);
                                                                                            // Root view returned at the end of the method, read
                                                                                            // from the binding just built.
                                                                                            ConstraintLayout root = rootBinding.root;
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            Context requireContext = requireContext();
                                                                                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                                                                            // Resolved before the first request, because
                                                                                            // refreshNews below receives it as its country
                                                                                            // argument.
                                                                                            this.countryCode = CursorUtil.resolveCountryCode(requireContext, getResources().getInteger(R.integer.DEVICE_COUNTRY));
                                                                                            // A fresh empty list each time the view is created,
                                                                                            // so items from an earlier view do not carry over.
                                                                                            this.newsItems = new ArrayList<>();
                                                                                            this.category = "all";
                                                                                            NewsViewModel newsViewModel = this.viewModel;
                                                                                            if (newsViewModel != null) {
                                                                                                // Page size and page number are reset before the
                                                                                                // request, because the activity-scoped view model
                                                                                                // may still hold values from an earlier view. The
                                                                                                // request starts at page 1 with 10 items per page.
                                                                                                newsViewModel.pageSize = 10;
                                                                                                newsViewModel.page = 1;
                                                                                                // First feed request: category "all", the language
                                                                                                // from getNewsLanguage, null as the third argument,
                                                                                                // and the resolved country. It is issued before the
                                                                                                // observers below are attached, and LiveData hands
                                                                                                // an observer its latest value once it becomes
                                                                                                // active, so a value already set on a plain LiveData
                                                                                                // field still arrives.
                                                                                                newsViewModel.refreshNews("all", getNewsLanguage(), null, this.countryCode);
                                                                                            }
                                                                                            // The adapter is created only when the binding
                                                                                            // exists, because it needs the pager view from that
                                                                                            // binding.
                                                                                            if (this.binding != null) {
                                                                                                FragmentManager childFragmentManager = getChildFragmentManager();
                                                                                                FragmentMainReelBinding adapterBinding = this.binding;
                                                                                                Intrinsics.checkNotNull(adapterBinding);
                                                                                                VerticalViewPager verticalViewPager2 = (VerticalViewPager) adapterBinding.pagerView;
                                                                                                Intrinsics.checkNotNullExpressionValue(verticalViewPager2, "mainViewPager");
                                                                                                FragmentActivity requireActivity2 = requireActivity();
                                                                                                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                                                                                                // Uses the child fragment manager, so the pager's
                                                                                                // pages are child fragments of this fragment rather
                                                                                                // than of the activity.
                                                                                                this.pagerAdapter = new ReelPagerAdapter(childFragmentManager, verticalViewPager2, requireActivity2);
                                                                                            }
                                                                                            FragmentMainReelBinding pagerBinding = this.binding;
                                                                                            // Same pager as above, read again from the binding,
                                                                                            // which yields null when no binding exists.
                                                                                            ViewPager viewPager = pagerBinding != null ? (VerticalViewPager) pagerBinding.pagerView : null;
                                                                                            if (viewPager != null) {
                                                                                                // Runs after the adapter is created. If the binding
                                                                                                // were null, both this step and the adapter creation
                                                                                                // would be skipped and the pager would have no
                                                                                                // adapter.
                                                                                                viewPager.setAdapter(this.pagerAdapter);
                                                                                            }
                                                                                            FragmentMainReelBinding listenerBinding = this.binding;
                                                                                            if (listenerBinding != null) {
                                                                                                ViewPager listenerPager = (VerticalViewPager) listenerBinding.pagerView;
                                                                                                // setOnPageChangeListener replaces any listener set
                                                                                                // earlier instead of adding a second one.
                                                                                                if (listenerPager != null) {
                                                                                                    // The listener's integer argument 3 selects its
                                                                                                    // behaviour inside NewsPageChangeListener (the feed page).
                                                                                                    listenerPager.setOnPageChangeListener(new NewsPageChangeListener(this, 3));
                                                                                                }
                                                                                            }
                                                                                            // Lower the pager's fling thresholds so short swipes change the page
                                                                                            try {
                                                                                                // Reads private ViewPager fields by name through
                                                                                                // reflection. If the library's field names differ,
                                                                                                // getDeclaredField throws NoSuchFieldException and
                                                                                                // the catch below absorbs it.
                                                                                                Field declaredField = ViewPager.class.getDeclaredField("mFlingDistance");
                                                                                                Field declaredField2 = ViewPager.class.getDeclaredField("mMinimumVelocity");
                                                                                                // Both fields are private, so access must be enabled
                                                                                                // before set() can write them.
                                                                                                declaredField.setAccessible(true);
                                                                                                declaredField2.setAccessible(true);
                                                                                                FragmentMainReelBinding flingBinding = this.binding;
                                                                                                // The fling distance becomes 1. The value is written
                                                                                                // on this pager instance only, so other ViewPagers
                                                                                                // keep their own thresholds.
                                                                                                declaredField.set(flingBinding != null ? (VerticalViewPager) flingBinding.pagerView : null, 1);
                                                                                                FragmentMainReelBinding velocityBinding = this.binding;
                                                                                                // The minimum fling velocity becomes 10 on the same
                                                                                                // instance.
                                                                                                declaredField2.set(velocityBinding != null ? (VerticalViewPager) velocityBinding.pagerView : null, 10);
                                                                                            } catch (Exception e) {
                                                                                                // Any reflection failure is only printed. Thresholds
                                                                                                // not yet written keep their defaults, and the rest
                                                                                                // of the setup continues.
                                                                                                e.printStackTrace();
                                                                                            }
                                                                                            NewsViewModel newsViewModel2 = this.viewModel;
                                                                                            if (newsViewModel2 != null) {
                                                                                                // The five registrations follow one pattern: an
                                                                                                // AlleRiaObserver holding this fragment, wrapped in
                                                                                                // LambdaAdapter(5, ...), and observed with the view
                                                                                                // lifecycle owner. Only the source field and the
                                                                                                // index (0 to 4) differ between them.
                                                                                                LiveData searchQuery = newsViewModel2.searchQuery;
                                                                                                if (searchQuery != null) {
                                                                                                    LifecycleOwner viewOwner3 = getViewLifecycleOwner();
                                                                                                    AlleRiaObserver i3 = new AlleRiaObserver(this, 0);
                                                                                                    // The view is the lifecycle owner, so this
                                                                                                    // observer stays registered for the view's
                                                                                                    // lifetime, not the activity's. The callback index picks
                                                                                                    // the handler: 0 for searchQuery.
                                                                                                    searchQuery.observe(viewOwner3, new LambdaAdapter(5, i3));
                                                                                                }
                                                                                            }
                                                                                            NewsViewModel newsViewModel3 = this.viewModel;
                                                                                            if (newsViewModel3 != null) {
                                                                                                // hasError is observed with index 1. onResume writes
                                                                                                // FALSE to this same field, and LiveData passes that
                                                                                                // write to this observer while the view is active.
                                                                                                LiveData hasError = newsViewModel3.hasError;
                                                                                                if (hasError != null) {
                                                                                                    LifecycleOwner viewOwner4 = getViewLifecycleOwner();
                                                                                                    AlleRiaObserver i4 = new AlleRiaObserver(this, 1);
                                                                                                    hasError.observe(viewOwner4, new LambdaAdapter(5, i4));
                                                                                                }
                                                                                            }
                                                                                            NewsViewModel newsViewModel4 = this.viewModel;
                                                                                            if (newsViewModel4 != null) {
                                                                                                // showFilters is observed with index 2, under the
                                                                                                // same view-owned pattern.
                                                                                                LiveData showFilters = newsViewModel4.showFilters;
                                                                                                if (showFilters != null) {
                                                                                                    LifecycleOwner viewOwner5 = getViewLifecycleOwner();
                                                                                                    AlleRiaObserver i5 = new AlleRiaObserver(this, 2);
                                                                                                    showFilters.observe(viewOwner5, new LambdaAdapter(5, i5));
                                                                                                }
                                                                                            }
                                                                                            NewsViewModel newsViewModel5 = this.viewModel;
                                                                                            if (newsViewModel5 != null) {
                                                                                                SingleLiveEvent singleLiveEvent = newsViewModel5.refreshState;
                                                                                                if (singleLiveEvent != null) {
                                                                                                    LifecycleOwner viewOwner6 = getViewLifecycleOwner();
                                                                                                    Intrinsics.checkNotNullExpressionValue(viewOwner6, "getViewLifecycleOwner(...)");
                                                                                                    AlleRiaObserver i6 = new AlleRiaObserver(this, 3);
                                                                                                    // refreshState is a SingleLiveEvent, handled by
                                                                                                    // callback index 3 and observed with the view as
                                                                                                    // owner.
                                                                                                    singleLiveEvent.observe(viewOwner6, new LambdaAdapter(5, i6));
                                                                                                }
                                                                                            }
                                                                                            NewsViewModel newsViewModel6 = this.viewModel;
                                                                                            if (newsViewModel6 != null) {
                                                                                                // loadingState is the second SingleLiveEvent and
                                                                                                // uses index 4.
                                                                                                SingleLiveEvent singleLiveEvent2 = newsViewModel6.loadingState;
                                                                                                if (singleLiveEvent2 != null) {
                                                                                                    LifecycleOwner viewOwner7 = getViewLifecycleOwner();
                                                                                                    Intrinsics.checkNotNullExpressionValue(viewOwner7, "getViewLifecycleOwner(...)");
                                                                                                    AlleRiaObserver i7 = new AlleRiaObserver(this, 4);
                                                                                                    singleLiveEvent2.observe(viewOwner7, new LambdaAdapter(5, i7));
                                                                                                }
                                                                                            }
                                                                                            // The CTA layout gets a ClickDispatcher with
                                                                                            // argument 15. Each of the four filter views gets a
                                                                                            // FilterClickListener that shares this binding and
                                                                                            // fragment and is told apart by an index from 0 to
                                                                                            // 3.
                                                                                            FragmentMainReelBinding clickBinding = this.binding;
                                                                                            if (clickBinding != null) {
                                                                                                ((LinearLayoutCompat) clickBinding.ctaLayout).setOnClickListener(new ClickDispatcher(this, 15));
                                                                                                ((AppCompatTextView) clickBinding.allTab).setOnClickListener(new FilterClickListener(clickBinding, this, 0));
                                                                                                ((TextView) clickBinding.bookmarkTab).setOnClickListener(new FilterClickListener(clickBinding, this, 1));
                                                                                                ((TextView) clickBinding.primaryView).setOnClickListener(new FilterClickListener(clickBinding, this, 2));
                                                                                                ((TextView) clickBinding.adMediaFrame).setOnClickListener(new FilterClickListener(clickBinding, this, 3));
                                                                                            }
                                                                                            // The initial selection matches category "all":
                                                                                            // allTab is selected, and bookmarkTab and
                                                                                            // primaryView are cleared.
                                                                                            FragmentMainReelBinding tabBinding = this.binding;
                                                                                            if (tabBinding != null) {
                                                                                                ((AppCompatTextView) tabBinding.allTab).setSelected(true);
                                                                                                ((TextView) tabBinding.bookmarkTab).setSelected(false);
                                                                                                ((TextView) tabBinding.primaryView).setSelected(false);
                                                                                            }
                                                                                            // The ConstraintLayout inflated above, now fully
                                                                                            // wired, is returned as the fragment's view.
                                                                                            return root;
                                                                                        }
                                                                                        // Reached only when NewsViewModel has no qualified
                                                                                        // name. By this point the binding has already been
                                                                                        // assigned.
                                                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns i into a readable resource name,
        // so a missing shimmerEffect, for example, leaves i as R.id.shimmerEffect and the message
        // ends with that ID's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
    }

    /**
     * Toggles the loading placeholder: true makes the shimmer frame VISIBLE and starts its
     * animation, false makes it GONE and stops it. Nothing happens while binding is null, and
     * isShimmer reads the visibility set here.
     */
    public final void setShimmer(boolean show) {
        FragmentMainReelBinding binding2 = this.binding;
        if (binding2 != null) {
            if (show) {
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) binding2.shimmerFrame;
                shimmerFrameLayout.setVisibility(0);
                shimmerFrameLayout.startShimmer();
                // The early return keeps the hide branch below from running right after a show.
                return;
            }
            ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) binding2.shimmerFrame;
            // GONE rather than INVISIBLE, so the hidden frame takes no space in the layout.
            shimmerFrameLayout2.setVisibility(8);
            shimmerFrameLayout2.stopShimmer();
        }
    }

    @Override
    public final void onEvent(GalleryAction event) {
        // The only work done for a GalleryAction is the non-null check. A null event throws from
        // the Kotlin intrinsic, and any other event is ignored.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing is written when there is no view model, for example if onCreateView never
        // reached the view model lookup.
        NewsViewModel newsViewModel = this.viewModel;
        MutableLiveData errorLiveData = null;
        // endReached is only tested for being non-null. Boolean.valueOf never returns null, so
        // this holds whenever the view model exists, and the true or false value of endReached
        // does not change the outcome.
        Boolean valueOf = newsViewModel != null ? Boolean.valueOf(newsViewModel.endReached) : null;
        if (valueOf != null) {
            NewsViewModel newsViewModel2 = this.viewModel;
            if (newsViewModel2 != null) {
                errorLiveData = newsViewModel2.hasError;
            }
            if (errorLiveData != null) {
                // Runs on the main thread, as onResume does, so setValue is allowed. It notifies
                // the hasError observer registered in onCreateView when the view is started.
                errorLiveData.setValue(Boolean.FALSE);
            }
        }
    }
}
