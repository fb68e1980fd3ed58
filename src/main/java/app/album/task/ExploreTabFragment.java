/*
 * Builds the Explore tab screen: sections of photo-editing and AI tool entries, a trending-news
 * list fed by a NewsViewModel, and entry points to a news screen and a junk-cleaning screen.
 * onCreateView inflates the layout and binds every required child into an AlbumGridItemBinding,
 * and it fails at once if one is missing. onViewCreated then fills both RecyclerViews, resolves
 * the device country, asks for the first news page and attaches click listeners. onResume asks for
 * news again only when the stored new-language value has changed since the last visit. The binding
 * field is shared by all view work and is null before onCreateView and after onDestroyView, so
 * each use checks it first.
 */
package app.album.task;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.adapter.AlleRiaAdapter;
import app.album.adapter.SectionAdapter;
import app.crop.binding.AlbumGridItemBinding;
import app.concurrent.EventBus;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ads.launch.DeviceMemoryChecks;
import app.gallery.event.CountEvent;
import app.gallery.event.GalleryAction;
import app.gallery.event.NextEvent;
import app.gallery.event.StopEvent;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import app.fragment.BaseEventFragment;
import app.gallery.task.GalleryUtils;
import app.ui.binding2.TrendNewsItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.locale.CountryUtils;
import app.news.repository.NewsViewModel;
import app.news.repository.SingleLiveEvent;
import app.observer.FunctionObserver;
import app.prefs2.BooleanPreference;
import app.prefs2.StringPref;
import app.scroll.FragmentScrollListener;
import androidx.activity.result.ActivityResultLauncher;
import app.viewmodel2.MainViewModel;
import app.views.ViewFinder;

import com.selvenor.model.ExploreTabToolsData;
import com.selvenor.model.ExploreTabToolsSection;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

/**
 * onEvent overrides the base class's handler, so GalleryAction events reach this fragment through
 * BaseEventFragment rather than through any registration made here.
 */
public final class ExploreTabFragment extends BaseEventFragment {

    public static final int DEFAULT_INDEX;

    /**
     * Holds the launcher from the third registration (StartActivityForResult with handler index
     * 2). Registration happens in the constructor because the Activity Result API requires it
     * before the fragment reaches the CREATED state.
     */
    public final ActivityResultLauncher activityResultLauncher;

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use must null-check it;
     * code outside the view lifecycle sees null.
     */
    public AlbumGridItemBinding binding;

    /**
     * Stays empty until onViewCreated resolves it through CountryUtils, and it is passed as the
     * country argument on every refreshNews call.
     */
    public String countryCode;

    /**
     * Holds the last new-language value seen, with "en" standing in when the preference or its
     * value is null; onResume compares against it to decide whether news must be fetched again.
     */
    public String currentLanguage;

    public final Lazy exploreViewModel;
    public boolean hasLoaded;
    public ArrayList newsItems;
    /**
     * Fixed at the empty string and passed as the page token on each refreshNews call, so every
     * request made here asks for the same starting page.
     */
    public final String nextPageToken;
    public SectionAdapter toolsAdapter;
    public String lastFilter;
    public String pendingTag;
    public AlleRiaAdapter trendNewsAdapter;
    /**
     * Final and set only to "trending", so the tab passed to refreshNews and the check in
     * observeTrendingNews always see that value.
     */
    public final String selectedTab;

    static {
        DEFAULT_INDEX = 0;
    }

    public ExploreTabFragment() {
        // The NewsViewModel is resolved on the first getValue() call, not in the constructor, from
        // the app's Koin definitions, owned by this fragment. Every use casts it to NewsViewModel.
        this.exploreViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(NewsViewModel.class),
                null, (Function0<ViewModelStoreOwner>) () -> this, null, null, null);
        this.selectedTab = "trending";
        this.nextPageToken = "";
        this.newsItems = new ArrayList<>();
        this.currentLanguage = "";
        // This lazy is scoped to the hosting activity's ViewModelStore, extras and factory. The
        // suppliers call requireActivity() only when evaluated, not here, where the fragment has
        // no activity yet.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        this.pendingTag = "";
        this.lastFilter = "";
        this.countryCode = "";
        // registerForActivityResult returns the launcher; these checks only assert that it is
        // non-null, and each handler gets its own index (0, 1, 2) to pick its behaviour.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ExploreActivityResultHandler(this, 0)), "registerForActivityResult(...)");
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new ExploreActivityResultHandler(this, 1)), "registerForActivityResult(...)");
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ExploreActivityResultHandler(this, 2));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.activityResultLauncher = launcher;
    }

    /**
     * Opens MainNewsActivity on the "trending" tab with the given article id. Both extra keys come
     * from string resources, so the receiving screen must read the same resource keys.
     */
    public final void openNewsArticle(String articleId) {
        Intent intent = new Intent(requireContext(), MainNewsActivity.class);
        intent.putExtra(getResources().getString(R.string.NEWS_SELECTED_TAB), "trending");
        intent.putExtra(getString(R.string.NEWS_ARTICLE_ID), articleId);
        startActivity(intent);
    }

    // Uses the newly chosen language when it is set and differs from the saved one.
    public final String getPreferredLanguage() {
        // Reads the saved language through getOrDefault("en"). If the preference object or its
        // result is null, the saved value becomes the empty string.
        StringPref languageCode = getPreferenceStore().getLanguageCode();
        String _languageCode;
        if (languageCode == null || (_languageCode = languageCode.getOrDefault("en")) == null) {
            _languageCode = "";
        }
        // Reads the newer language choice with an empty default, using the same null fallback as
        // above.
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        String newCode;
        if (newLanguageCode == null || (newCode = newLanguageCode.getOrDefault("")) == null) {
            newCode = "";
        }
        // For example, saved "en" and new "fr" returns "fr", while saved "en" and new "" or "en"
        // returns "en". An empty new value never replaces the saved one.
        return !Intrinsics.areEqual(newCode, "") && !Intrinsics.areEqual(newCode, _languageCode)
                ? newCode : _languageCode;
    }

    /**
     * Opens junk removal the first time and the system cleaner afterwards, using the
     * isJunkCleanedForToday flag as the switch.
     */
    public final void openSystemCleaner() {
        FragmentActivity activity = requireActivity();
        BooleanPreference isJunkCleanedForToday = getPreferenceStore().isJunkCleanedForToday();
        Class<?> target;
        // When the flag reads true (absent defaults to false), the cleaner screen opens directly
        // and the flag is left unchanged.
        if (isJunkCleanedForToday != null && isJunkCleanedForToday.getBoolean(false)) {
            target = SystemCleanerActivity.class;
        } else {
            // The flag is set to true before navigation, so the next call goes to
            // SystemCleanerActivity. If the preference object is null, nothing is stored and
            // RemoveJunkActivity opens on every call.
            BooleanPreference isJunkCleanedForToday2 = getPreferenceStore().isJunkCleanedForToday();
            if (isJunkCleanedForToday2 != null) {
                isJunkCleanedForToday2.setBoolean(true);
            }
            target = RemoveJunkActivity.class;
        }
        startActivity(new Intent(activity, target));
    }

    /**
     * The observer is bound to the fragment view's lifecycle, and earlier observers for that view
     * are removed first. Both onViewCreated and onResume call this, each time with a new
     * LambdaObserver. Nothing is observed unless selectedTab is "trending".
     */
    public final void observeTrendingNews() {
        if (Intrinsics.areEqual(this.selectedTab, "trending")) {
            // Resolving the lazy here creates the NewsViewModel on first use; refreshState is the
            // event stream that carries refresh results to the screen.
            SingleLiveEvent refreshState = ((NewsViewModel) this.exploreViewModel.getValue()).refreshState;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            ExploreClickAction action = new ExploreClickAction(this, 0);
            // getViewLifecycleOwner() throws when no view exists, so this must run only between
            // onCreateView and onDestroyView, which holds for both callers, onViewCreated and
            // onResume.
            refreshState.removeObservers(getViewLifecycleOwner());
            refreshState.observe(getViewLifecycleOwner(), new FunctionObserver(23, action));
        }
    }

    @Override
    public final void onEvent(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof StopEvent) {
            // A StopEvent is answered by posting a CountEvent with MODE_NONE on the shared
            // EventBus, so other subscribers learn that no mode is active.
            EventBus.getInstance().post(new CountEvent(GalleryUtils.MODE_NONE));
        } else if (event instanceof NextEvent) {
            GalleryUtils.isFragmentAlive(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent and attachToRoot false returns the layout's own root; the
        // fragment framework attaches it later.
        View view = inflater.inflate(R.layout.fragment_explore_tab, null, false);
        // n always holds the id currently being looked up. When a lookup fails, the nested checks
        // fall through and n names the first missing view in the exception below.
        int n = R.id.albumNestedScroll;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(R.id.albumNestedScroll, view);
        if (nestedScrollView != null) {
            n = R.id.exploreTextLine;
            View viewById = ViewFinder.findChildViewById(R.id.exploreTextLine, view);
            if (viewById != null) {
                n = R.id.freegameLayout;
                LinearLayoutCompat freegameLayout0 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.freegameLayout, view);
                if (freegameLayout0 != null) {
                    n = R.id.inTrendFirst;
                    View viewById2 = ViewFinder.findChildViewById(R.id.inTrendFirst, view);
                    if (viewById2 != null) {
                        TrendNewsItemBinding inTrendFirst = TrendNewsItemBinding.bind(viewById2);
                        n = R.id.inTrendSecond;
                        View viewById3 = ViewFinder.findChildViewById(R.id.inTrendSecond, view);
                        if (viewById3 != null) {
                            TrendNewsItemBinding inTrendSecond = TrendNewsItemBinding.bind(viewById3);
                            n = R.id.ivTrendNewsSeeMoreIcon;
                            AppCompatImageView headerImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivTrendNewsSeeMoreIcon, view);
                            if (headerImage != null) {
                                n = R.id.llTrendNewsSection;
                                LinearLayoutCompat messageContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llTrendNewsSection, view);
                                if (messageContainer != null) {
                                    n = R.id.lldiscoverMore;
                                    LinearLayoutCompat grid = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.lldiscoverMore, view);
                                    if (grid != null) {
                                        n = R.id.redDotView;
                                        View otherThumbCover = ViewFinder.findChildViewById(R.id.redDotView, view);
                                        if (otherThumbCover != null) {
                                            n = R.id.rvToolsSection;
                                            RecyclerView rtlLayoutDirectionButton = (RecyclerView) ViewFinder.findChildViewById(R.id.rvToolsSection, view);
                                            if (rtlLayoutDirectionButton != null) {
                                                n = R.id.rvTrendNews;
                                                RecyclerView trendNewsList = (RecyclerView) ViewFinder.findChildViewById(R.id.rvTrendNews, view);
                                                if (trendNewsList != null) {
                                                    n = R.id.systemCleanerLayout;
                                                    LinearLayoutCompat btnFeedback = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.systemCleanerLayout, view);
                                                    if (btnFeedback != null) {
                                                        n = R.id.systemNewIconLable;
                                                        AppCompatImageView systemNewIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.systemNewIconLable, view);
                                                        if (systemNewIcon != null) {
                                                            n = R.id.systemViewMore;
                                                            AppCompatImageView bestImageAction = (AppCompatImageView) ViewFinder.findChildViewById(R.id.systemViewMore, view);
                                                            if (bestImageAction != null) {
                                                                n = R.id.tvTrendNewsSeeMore;
                                                                AppCompatTextView seeMoreText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTrendNewsSeeMore, view);
                                                                if (seeMoreText != null) {
                                                                    // The root must be a RelativeLayout because of this
                                                                    // cast. The binding is kept in the field, and its
                                                                    // layout root becomes the fragment's view.
                                                                    RelativeLayout rootView = (this.binding = new AlbumGridItemBinding((RelativeLayout) view,
                                                                            nestedScrollView, viewById, freegameLayout0, inTrendFirst, inTrendSecond,
                                                                            headerImage, messageContainer, grid, otherThumbCover,
                                                                            rtlLayoutDirectionButton, trendNewsList, btnFeedback, systemNewIcon,
                                                                            bestImageAction, seeMoreText)).getLayout();
                                                                    Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                                                    return rootView;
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
        // For example, if rvTrendNews is missing, n is R.id.rvTrendNews here and the message ends
        // with that view's full resource name.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone after super.onDestroyView(), so dropping the binding keeps
        // stale views from being used; every later access checks for null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Compares the remembered language with the current new-language value, using "en" as the
        // fallback. On the first resume after onViewCreated both are equal, so no second request
        // is made.
        String currentLanguage = this.currentLanguage;
        StringPref languageCode = getPreferenceStore().getNewLanguageCode();
        String _languageCode2 = "en";
        String languageCode00;
        if (languageCode == null || (languageCode00 = languageCode.getValue()) == null) {
            languageCode00 = "en";
        }
        // For example, if currentLanguage is "en" and the user picked "fr" elsewhere, the values
        // differ, currentLanguage becomes "fr" and news is fetched with getPreferredLanguage's
        // result.
        if (!Intrinsics.areEqual(currentLanguage, languageCode00)) {
            StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
            if (newLanguageCode != null) {
                String _languageCode1 = newLanguageCode.getValue();
                if (_languageCode1 != null) {
                    _languageCode2 = _languageCode1;
                }
            }
            this.currentLanguage = _languageCode2;
            String tabLang = getPreferredLanguage();
            NewsViewModel newsVM = (NewsViewModel) this.exploreViewModel.getValue();
            newsVM.refreshNews(this.selectedTab, tabLang, this.nextPageToken, this.countryCode);
        }
        // Runs on every resume, whether or not a refresh was made, and replaces any observer
        // already attached to the view's lifecycle.
        observeTrendingNews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each block below checks again that the fragment is still alive, so work stops early if
        // it was detached part-way through.
        if (GalleryUtils.isFragmentAlive(this)) {
            BooleanPreference isExploreSystemNewIcon = getPreferenceStore().isExploreSystemNewIcon();
            // The indicator shows when isExploreSystemNewIcon is true, and also when the
            // preference has no value (default true). 0 and 8 are View.VISIBLE and View.GONE.
            if (isExploreSystemNewIcon != null && isExploreSystemNewIcon.getBoolean(true)) {
                AlbumGridItemBinding albumGridItemBinding = this.binding;
                View dSeeMoreIcon = albumGridItemBinding != null ? (AppCompatImageView) albumGridItemBinding.selected : null;
                if (dSeeMoreIcon != null) {
                    dSeeMoreIcon.setVisibility(0);
                }
            } else {
                AlbumGridItemBinding albumGridItemBinding2 = this.binding;
                View dSeeMoreIcon2 = albumGridItemBinding2 != null ? (AppCompatImageView) albumGridItemBinding2.selected : null;
                if (dSeeMoreIcon2 != null) {
                    dSeeMoreIcon2.setVisibility(8);
                }
            }
            if (GalleryUtils.isFragmentAlive(this)) {
                Context activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ArrayList photoEditingTools;
                try {
                    // The editing section always holds enhance, HD beauty, AI lighting and
                    // remover. Colorize, change background and blur background are each added only
                    // when their DeviceMemoryChecks test passes, so the section has 4 to 7
                    // entries.
                    ArrayList photoEditingToolsList = new ArrayList<>();
                    String title = activity.getString(R.string.exp_tab_enhance_title);
                    String string = activity.getString(R.string.FACE_ENHANCEMENT_AI);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    photoEditingToolsList.add(new ExploreTabToolsData(title, R.drawable.ic_exp_tab_enhance, string, false, false));
                    String string2 = activity.getString(R.string.exp_tab_hd_beauty_title);
                    String string3 = activity.getString(R.string.EXPOSURE_ENHANCEMENT_AI);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    photoEditingToolsList.add(new ExploreTabToolsData(string2, R.drawable.ic_exp_tab_hd_icon_img, string3, false, true));
                    // Device checks run in list order, so the entries keep a fixed order: colorize
                    // sits between HD beauty and AI lighting, and the two background tools sit
                    // just before the remover.
                    if (DeviceMemoryChecks.meetsRamRequirement(activity)) {
                        String string4 = activity.getString(R.string.exp_tab_colorize_title);
                        String string5 = activity.getString(R.string.COLOR_SPLASH_AI);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        photoEditingToolsList.add(new ExploreTabToolsData(string4, R.drawable.ic_exp_tab_colorize, string5, false, false));
                    }
                    String string6 = activity.getString(R.string.exp_tab_ai_lighting_title);
                    String string7 = activity.getString(R.string.IMAGE_ENHANCE_AI);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    photoEditingToolsList.add(new ExploreTabToolsData(string6, R.drawable.ic_exp_tab_ai_lighting, string7, false, false));
                    if (DeviceMemoryChecks.isRamAndQPlusSupported(activity)) {
                        String string8 = activity.getString(R.string.exp_tab_change_bg_title);
                        String string9 = activity.getString(R.string.REMOVE_BACKGROUND_AI);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                        photoEditingToolsList.add(new ExploreTabToolsData(string8, R.drawable.ic_exp_tab_change_bg_icon_image, string9, false, true));
                    }
                    if (DeviceMemoryChecks.isRamAndSdkSupported(activity)) {
                        String string10 = activity.getString(R.string.exp_tab_blur_bg_title);
                        String string11 = activity.getString(R.string.BLUR_BACKGROUND_AI);
                        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                        photoEditingToolsList.add(new ExploreTabToolsData(string10, R.drawable.ic_exp_tab_blur_bg, string11, false, false));
                    }
                    String string12 = activity.getString(R.string.exp_tab_remover_title);
                    String string13 = activity.getString(R.string.MAGIC_ERASER_AI);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    photoEditingToolsList.add(new ExploreTabToolsData(string12, R.drawable.ic_exp_tab_remover, string13, false, false));
                    // The AI section always has exactly three entries. Face swap and photo editor
                    // use fixed keys ("avatar", "photo_editor"), and caption generation takes its
                    // key from a string resource like the editing tools.
                    ExploreTabToolsData[] aiTools = new ExploreTabToolsData[3];
                    String faceSwapTitle = activity.getString(R.string.exp_tab_face_swap_title);
                    aiTools[0] = new ExploreTabToolsData(faceSwapTitle, R.drawable.ic_exp_tab_avatar, "avatar", false, false);
                    String photoEditorTitle = activity.getString(R.string.exp_tab_photo_editor_title);
                    aiTools[1] = new ExploreTabToolsData(photoEditorTitle, R.drawable.ic_exp_tab_photo_editor, "photo_editor", false, false);
                    String captionTitle = activity.getString(R.string.exp_tab_cap_gene_title);
                    String captionKey = activity.getString(R.string.GENERATE_CAPTION_AI);
                    Intrinsics.checkNotNullExpressionValue(captionKey, "getString(...)");
                    aiTools[2] = new ExploreTabToolsData(captionTitle, R.drawable.ic_exp_tab_cap_generator, captionKey, false, false);
                    ArrayList r7 = CollectionsKt.arrayListOf(aiTools);
                    // Both sections use the same animation and icon resources and differ only in
                    // title and entries.
                    ExploreTabToolsSection[] sections = new ExploreTabToolsSection[2];
                    String editingSectionTitle = activity.getString(R.string.exp_tab_section_photo_editing_tool);
                    Intrinsics.checkNotNullExpressionValue(editingSectionTitle, "getString(...)");
                    Integer editingAnimation = R.raw.exp_tab_tool_ai;
                    Integer editingIcon = R.drawable.ic_exp_sec_ai_icon;
                    sections[0] = new ExploreTabToolsSection(editingSectionTitle, photoEditingToolsList, editingAnimation, false, editingIcon);
                    String aiSectionTitle = activity.getString(R.string.exp_tab_section_ai_tool);
                    Intrinsics.checkNotNullExpressionValue(aiSectionTitle, "getString(...)");
                    Integer aiAnimation = R.raw.exp_tab_tool_ai;
                    Integer aiIcon = R.drawable.ic_exp_sec_ai_icon;
                    sections[1] = new ExploreTabToolsSection(aiSectionTitle, r7, aiAnimation, false, aiIcon);
                    photoEditingTools = CollectionsKt.arrayListOf(sections);
                } catch (Exception e) {
                    e.printStackTrace();
                    photoEditingTools = new ArrayList<>();
                }
                FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                ExploreClickAction toolClickAction = new ExploreClickAction(this, 1);
                // Tool taps reach ExploreClickAction with index 1; the adapter is created even
                // when the binding is null, but it is attached only when the binding exists.
                this.toolsAdapter = new SectionAdapter(activity2, photoEditingTools, toolClickAction);
                AlbumGridItemBinding albumGridItemBinding3 = this.binding;
                if (albumGridItemBinding3 != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
                    // Lays the sections out in a vertical list inside the binding's otherThumbs
                    // RecyclerView.
                    RecyclerView dRvToolsSection = (RecyclerView) albumGridItemBinding3.otherThumbs;
                    dRvToolsSection.setLayoutManager(layoutManager);
                    dRvToolsSection.setAdapter(this.toolsAdapter);
                }
            }
            if (GalleryUtils.isFragmentAlive(this)) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Resolved before the news request below, so that request carries the device
                // country; if the fragment is not alive at this point, countryCode stays empty.
                this.countryCode = CountryUtils.getDeviceCountry(requireContext, getResources().getInteger(R.integer.DEVICE_COUNTRY));
            }
            if (GalleryUtils.isFragmentAlive(this)) {
                FragmentActivity activity3 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                // The news adapter starts with an empty list and is filled from NewsViewModel
                // results. Its two callbacks are ExploreClickAction indices 2 and 3.
                this.trendNewsAdapter = new AlleRiaAdapter(activity3, new ArrayList<>(), new ExploreClickAction(this, 2),
                        new ExploreClickAction(this, 3));
                AlbumGridItemBinding albumGridItemBinding4 = this.binding;
                if (albumGridItemBinding4 != null) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
                    RecyclerView newsViewBinder = (RecyclerView) albumGridItemBinding4.otherThumbCover;
                    newsViewBinder.setLayoutManager(layoutManager2);
                    newsViewBinder.setAdapter(this.trendNewsAdapter);
                    AlbumGridItemBinding albumGridItemBinding5 = this.binding;
                    if (albumGridItemBinding5 != null) {
                        RecyclerView dRvTrendNews = (RecyclerView) albumGridItemBinding5.otherThumbCover;
                        if (dRvTrendNews != null) {
                            // The scroll listener goes on the same RecyclerView that holds the
                            // news adapter, in its otherThumbCover field.
                            dRvTrendNews.addOnScrollListener(new FragmentScrollListener(this, 3));
                        }
                    }
                }
            }
            // Requests the first news page for the preferred language and device country; results
            // come back through refreshState, which the next call observes.
            String tabLang = getPreferredLanguage();
            Lazy viewModelLazy = this.exploreViewModel;
            NewsViewModel newsVM2 = (NewsViewModel) viewModelLazy.getValue();
            String tag = this.selectedTab;
            if (Intrinsics.areEqual(tag, "trending")) {
                newsVM2.refreshNews(tag, tabLang, this.nextPageToken, this.countryCode);
            } else {
                ((NewsViewModel) viewModelLazy.getValue()).refreshNews(tag, tabLang, null, this.countryCode);
            }
            // The observer is attached after the request is made. refreshState is a
            // SingleLiveEvent, and this order relies on it to hand the observer its result.
            observeTrendingNews();
            AlbumGridItemBinding albumGridItemBinding6 = this.binding;
            if (albumGridItemBinding6 != null) {
                ((AppCompatTextView) albumGridItemBinding6.count).setOnClickListener(new ExploreClickListener(this, 2));
            }
            // Stores the language this request used, with the same "en" fallback as onResume, so
            // the following onResume sees no change and does not fetch again.
            StringPref languageCode = getPreferenceStore().getNewLanguageCode();
            String languageCode00;
            if (languageCode == null || (languageCode00 = languageCode.getValue()) == null) {
                languageCode00 = "en";
            }
            this.currentLanguage = languageCode00;
            AlbumGridItemBinding albumGridItemBinding7 = this.binding;
            if (albumGridItemBinding7 != null) {
                View bestPhoto = (LinearLayoutCompat) albumGridItemBinding7.grid;
                if (bestPhoto != null) {
                    // The grid container opens its target through ExploreClickListener index 0,
                    // and the root view below uses index 1.
                    bestPhoto.setOnClickListener(new ExploreClickListener(this, 0));
                }
            }
            AlbumGridItemBinding albumGridItemBinding8 = this.binding;
            if (albumGridItemBinding8 != null) {
                View icons = albumGridItemBinding8.root;
                if (icons != null) {
                    icons.setOnClickListener(new ExploreClickListener(this, 1));
                }
            }
        }
    }
}
