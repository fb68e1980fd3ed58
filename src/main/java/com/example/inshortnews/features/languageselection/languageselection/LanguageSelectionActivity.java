/*
 * Lets the user pick a news language from a list, with an ad shown on the same screen. onCreate
 * inflates the layout, looks up every required view, builds the ScreenBinding, registers a result
 * launcher, wires the back and submit clicks, may request a banner or native ad, and then calls
 * setupViews. setupViews starts the view model's loading job, attaches a LanguageAdapter over the
 * shared languages list, and shows or hides the no-connection view. The base-class hooks load a
 * Koin module (onCleanup), call AutoIntAds.showAutoInt (onContentReady) and force a lazy debug
 * value (onSetupComplete). The binding field, the lazy view model and the two ad flags are shared
 * across these methods.
 */
package com.example.inshortnews.features.languageselection.languageselection;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.language.LanguageAdapter;
import ad.display.AdDisplayHelper;
import ad.display.AutoIntAds;
import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.binding.ScreenBinding;
import app.callbacks.SwitchingCallback;
import app.camera.LambdaAdapter;
import app.camera.ViewModelProducer;
import app.loader.MediaFileUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.languageselection.ComponentDependencyResolver;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.gallery.event.GalleryAction;
import app.gallery.item.LanguageItem;
import app.languageselection.DebugLoggingSetup;
import app.languageselection.LanguageAdCallback;
import app.languageselection.LanguageSelectionCallback;
import app.languageselection.LanguageSelectionClickListener;
import app.languageselection.LanguageSelectionInitializer;
import app.languageselection.LanguageSelectionRef;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResultLauncher;
import org.koin.core.scope.Scope;
import app.gallery.task.GalleryUtils;
import app.imagedetails.coroutines.ImageFlowCollector;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.views.ViewFinder;

/**
 * Activity that shows the list of news languages for the user to choose from,
 * together with a banner or native ad.
 */
public final class LanguageSelectionActivity extends AdBaseActivity {
    // List of all available languages.
    public final ArrayList languages = new ArrayList<>();

    // The currently selected language item.
    public LanguageItem selectedLanguage = new LanguageItem(-1, "", "");

    // A lazy delegate for the ViewModel, ensuring it's initialized only when first accessed.
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 17));

    /**
     * Uses SYNCHRONIZED mode, so its initializer runs under a lock and yields one value even if
     * several threads read it. The view model delegate uses NONE and is read only from activity
     * callbacks.
     */
    public final Lazy lazyDependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LanguageSelectionInitializer(this, 0));

    // The adapter for the RecyclerView that displays the list of languages.
    public LanguageAdapter languageAdapter;

    // View binding instance for accessing views in the activity's layout.
    public ScreenBinding binding;

    /**
     * Read by onCreate's ad block: while true, no ad is requested and the banner frame is set to
     * GONE instead.
     */
    public boolean adRequested;

    /**
     * While true, onCreate skips the whole ad block, so neither the ad request nor the hiding of
     * the banner frame happens.
     */
    public boolean adDisplayed;

    /**
     * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode. The value is built on
     * first getValue, which onSetupComplete forces.
     */
    public final Lazy lazyValue = LazyKt.lazy(DebugLoggingSetup.instance);

    public static final int defaultIndex = 0;

    // Launcher for handling the result of an activity.
    public ActivityResultLauncher resultLauncher;

    public LanguageSelectionActivity() {
        super(null);
    }

    /**
     * The event is null-checked and otherwise ignored, so this screen reacts to no GalleryAction.
     */
    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // Throws if the event is null.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }

    @Override
    public final void onCleanup() {
        // Builds a module around the view model and hands it to the dispatcher.
        LanguageSettingsViewModel viewModel = (LanguageSettingsViewModel) viewModel$delegate.getValue();
        // Throws if the lazy producer returned null, before any module is built.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The module is loaded into Koin (its declaration of the view model's bindings is not
        // recovered: the merged lambda that held it declares another screen's).
        Module module = new Module(false);
        // loadKoinModules adds to the global Koin context, so Koin must already be started. Each
        // call to onCleanup loads one more Module instance.
        DefaultContextExtKt.loadKoinModules(module);
    }

    @Override
    public final void onContentReady() {
        final Gson gson = AutoIntAds.gson;
        // The same NEWS_LANG_SCREEN_ACT_EVENT resource also serves as the ad id in onCreate, so
        // both ad calls share one event name.
        String string = getResources().getString(R.string.NEWS_LANG_SCREEN_ACT_EVENT);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Results come back through LanguageAdCallback with tag 2. Tags 0 and 1 are the callbacks
        // used by the banner or native ad request.
        AutoIntAds.showAutoInt(this, string, true, new LanguageAdCallback(this, 2));
    }

    @Override
    public final void onSetupComplete() {
        // Forces the lazy value to initialize.
        lazyValue.getValue();
    }

    // The refresh button of the no-connection view: checks the connection again (connected: the
    // list loads; offline: the system settings open).
    public final void handleSecondaryClick() {
        GalleryUtils.checkNetworkConnection(this, new LanguageSelectionCallback(this, 1));
    }

    /**
     * Sets up the views and listeners.
     *
     * Starts the view model's loading job, initializes the RecyclerView and its adapter,
     * sets the click listener of the refresh button and shows or hides the
     * no-connection view depending on network availability.
     */
    public final void setupViews() {
        // Start the view model's loading job in its scope.
        LanguageSettingsViewModel vm = (LanguageSettingsViewModel) viewModel$delegate.getValue();
        // The ImageFlowCollector job runs in viewModelScope, so it is cancelled when the view
        // model is cleared. Each setupViews call launches another job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageFlowCollector(vm, null));

        // Set up the RecyclerView with a LinearLayoutManager and the LanguageAdapter.
        ScreenBinding screenBinding = binding;
        // binding is set in onCreate before setupViews runs there, but each access is still
        // null-guarded. With no binding, the adapter is built but attached to nothing.
        RecyclerView recyclerView = screenBinding != null ? (RecyclerView) screenBinding.languageRecyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        LanguageSelectionRef languageSelectionRef = new LanguageSelectionRef(this);
        // The adapter gets the activity's languages list and a LanguageSelectionRef pointing back
        // to this activity. Code that fills languages must work on this same list for the adapter
        // to show it.
        this.languageAdapter = new LanguageAdapter(this, this.languages, languageSelectionRef);
        ScreenBinding screenBinding2 = this.binding;
        RecyclerView recyclerView2 = screenBinding2 != null ? (RecyclerView) screenBinding2.languageRecyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.languageAdapter);
        }
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) screenBinding3.refreshButton;
            if (appCompatTextView != null) {
                // LanguageSelectionClickListener selects its action by tag: 1 here for refresh, 2
                // for the back button, 0 for submit in onCreate.
                appCompatTextView.setOnClickListener(new LanguageSelectionClickListener(this, 1));
            }
        }
        // Connectivity is checked once at setup, and handleSecondaryClick checks it again later.
        // Only when online are the view model's preferences observed, each update going through
        // LambdaAdapter to LanguageSelectionCallback with tag 0.
        if (GalleryUtils.isInternetAvailable(this)) {
            ((LanguageSettingsViewModel) viewModel$delegate.getValue()).preferences.observe(this,
                    new LambdaAdapter(3, new LanguageSelectionCallback(this, 0)));
            ScreenBinding screenBinding4 = this.binding;
            LinearLayoutCompat linearLayoutCompat = screenBinding4 != null ? (LinearLayoutCompat) screenBinding4.topRightRadius : null;
            if (linearLayoutCompat != null) {
                // 8 is View.GONE: the binding's topRightRadius layout is hidden while online.
                linearLayoutCompat.setVisibility(8);
            }
        } else {
            ScreenBinding screenBinding5 = this.binding;
            LinearLayoutCompat linearLayoutCompat2 = screenBinding5 != null ? (LinearLayoutCompat) screenBinding5.topRightRadius : null;
            if (linearLayoutCompat2 != null) {
                // 0 is View.VISIBLE: the topRightRadius layout is shown while offline, and the
                // preferences are not observed.
                linearLayoutCompat2.setVisibility(0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. setContentView attaches the root further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_language_selection, null, false);
        // i always holds the id of the lookup in progress. If any lookup returns null, the nested
        // ifs fall through to the final throw, which names that id.
        int i = R.id.backBtn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.backBtn, inflate);
        if (appCompatImageView != null) {
            i = R.id.btnRefresh;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.btnRefresh, inflate);
            if (appCompatTextView != null) {
                i = R.id.empty;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(R.id.empty, inflate);
                if (linearLayoutCompat != null) {
                    i = R.id.languageRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.languageRecyclerView, inflate);
                    if (recyclerView != null) {
                        // The inflated root must be a ConstraintLayout. It is passed to
                        // ScreenBinding twice, as the root and as a child view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.noInternetConnection;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findView(R.id.noInternetConnection, inflate);
                        if (linearLayoutCompat2 != null) {
                            i = R.id.rl_banner_ad;
                            View findView = ViewFinder.findView(R.id.rl_banner_ad, inflate);
                            if (findView != null) {
                                // Wraps the included rl_banner_ad view. Its bannerLayout and
                                // bannerFrame children are reached later through the binding's
                                // bottomLeftRadius ViewState.
                                ViewState bind = ViewState.bind(findView);
                                i = R.id.submit;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.submit, inflate);
                                if (appCompatTextView2 != null) {
                                    i = R.id.title;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findView(R.id.title, inflate);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.toolbar;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.toolbar, inflate);
                                        if (relativeLayout != null) {
                                            i = R.id.viewDivider;
                                            View findView2 = ViewFinder.findView(R.id.viewDivider, inflate);
                                            if (findView2 != null) {
                                                // Built only after all ten lookups succeed, so
                                                // binding stays null whenever the method ends in the
                                                // throw.
                                                this.binding = new ScreenBinding(constraintLayout, appCompatImageView, appCompatTextView, linearLayoutCompat, recyclerView, constraintLayout, linearLayoutCompat2, bind, appCompatTextView2, appCompatTextView3, relativeLayout, findView2);
                                                // The content must be set before the listeners below
                                                // take effect and before setupViews reads binding.
                                                setContentView(this.binding.getRoot());
                                                // AndroidX requires registerForActivityResult before
                                                // the activity reaches STARTED, so it stays in
                                                // onCreate. Results go to SwitchingCallback with tag
                                                // 24.
                                                resultLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 24));
                                                ScreenBinding screenBinding = this.binding;
                                                if (screenBinding != null) {
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) screenBinding.imageView;
                                                    if (appCompatImageView2 != null) {
                                                        // The binding's imageView gets listener tag 2. Tag 0
                                                        // goes to submitButton just below.
                                                        appCompatImageView2.setOnClickListener(new LanguageSelectionClickListener(this, 2));
                                                    }
                                                }
                                                ScreenBinding screenBinding6 = this.binding;
                                                if (screenBinding6 != null) {
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) screenBinding6.submitButton;
                                                    if (appCompatTextView4 != null) {
                                                        appCompatTextView4.setOnClickListener(new LanguageSelectionClickListener(this, 0));
                                                    }
                                                }

                                                // Logic to show an ad if conditions are met.
                                                if (this.binding != null && !adDisplayed) {
                                                    // An ad is requested only when none was requested
                                                    // before and the device is online. If either check
                                                    // fails, only the banner frame is hidden.
                                                    if (!adRequested && GalleryUtils.isInternetAvailable(this)) {
                                                        ScreenBinding screenBinding7 = this.binding;
                                                        // Makes the bannerLayout of the banner ViewState
                                                        // VISIBLE before the request, so the ad has a
                                                        // visible container to load into.
                                                        ViewState viewState = screenBinding7 != null ? (ViewState) screenBinding7.bottomLeftRadius : null;
                                                        RelativeLayout relativeLayout2 = viewState != null ? (RelativeLayout) viewState.bannerLayout : null;
                                                        if (relativeLayout2 != null) {
                                                            relativeLayout2.setVisibility(0);
                                                        }
                                                        try {
                                                            String id = getResources().getString(R.string.NEWS_LANG_SCREEN_ACT_EVENT);
                                                            String adTypeName = getResources().getString(R.string.big_native_ad_type);
                                                            Intrinsics.checkNotNullExpressionValue(adTypeName, "getString(...)");
                                                            // The ad type comes from a remote Firebase string
                                                            // keyed by the big_native_ad_type resource.
                                                            // enable_news_language_native likewise yields a
                                                            // remote boolean flag that is passed on to the ad
                                                            // call.
                                                            String data = MediaFileUtils.getFirebaseString(adTypeName);
                                                            String enableKey = getResources().getString(R.string.enable_news_language_native);
                                                            Intrinsics.checkNotNullExpressionValue(enableKey, "getString(...)");
                                                            boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(enableKey);
                                                            String string2 = getResources().getString(R.string.LANGUAGE_NEWS_KEY);
                                                            // string2 and typeKey come from the same
                                                            // LANGUAGE_NEWS_KEY resource, so the helper receives
                                                            // equal values for both.
                                                            String typeKey = getResources().getString(R.string.LANGUAGE_NEWS_KEY);
                                                            ScreenBinding screenBinding8 = this.binding;
                                                            // These checks throw if binding, the id, the banner
                                                            // frame or either key is null. Any such throw is
                                                            // caught below.
                                                            Intrinsics.checkNotNull(screenBinding8);
                                                            FrameLayout bannerFrame = (FrameLayout) ((ViewState) screenBinding8.bottomLeftRadius).bannerFrame;
                                                            Intrinsics.checkNotNull(id);
                                                            Intrinsics.checkNotNull(bannerFrame);
                                                            Intrinsics.checkNotNull(string2);
                                                            Intrinsics.checkNotNull(typeKey);
                                                            // The ad is placed in the banner ViewState's
                                                            // bannerFrame. Its outcome arrives through
                                                            // LanguageAdCallback tags 0 and 1, and the other
                                                            // literal arguments pass through unchanged.
                                                            AdDisplayHelper.showBannerOrNativeAd(this, id, data, false, firebaseBoolean, false, 5, false, bannerFrame, string2, typeKey, false, null, new LanguageAdCallback(this, 0), new LanguageAdCallback(this, 1), null, 78216);
                                                        } catch (Exception e) {
                                                            // Any exception from the resource lookups, the
                                                            // Firebase reads or the ad call is only printed.
                                                            // onCreate then goes on to setupViews, so the list
                                                            // still loads when the ad fails.
                                                            System.out.println((Object) e.getMessage());
                                                        }
                                                    } else {
                                                        ScreenBinding screenBinding9 = this.binding;
                                                        ViewState viewState2 = screenBinding9 != null ? (ViewState) screenBinding9.bottomLeftRadius : null;
                                                        FrameLayout frameLayout = viewState2 != null ? (FrameLayout) viewState2.bannerFrame : null;
                                                        if (frameLayout != null) {
                                                            // 8 is View.GONE: the frame is hidden when an ad was
                                                            // already requested or the device is offline.
                                                            frameLayout.setVisibility(8);
                                                        }
                                                    }
                                                }
                                                // Runs after the ad block in every case where all
                                                // views were found, whatever the ad outcome.
                                                setupViews();
                                                return;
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
        // Reached only when some lookup returned null. getResourceName turns i into its full
        // resource name, so a missing toolbar gives a message ending in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
