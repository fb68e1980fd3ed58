/*
 * Runs the junk-cleaning screen: onCreate inflates a layout, checks that every required view is in
 * it, and bundles them into a HomeScreenBinding. It then hides the navigation bar, wires click and
 * list callbacks, and observes the JunkScanViewModel's scan status, total size and per-category
 * LiveData streams. It also starts RemoveJunkCoroutine on the shared IO scope and loads
 * interstitial and native ads according to remote config. The category title list and the
 * items-by-title map are handed by reference to one JunkCategoryAdapter, so the activity and the
 * adapter share that state. The binding must be assigned in onCreate before getBinding is called,
 * and the base-class hooks onCleanup, onSetupComplete and onContentReady register a Koin module,
 * force a lazy value and close the screen.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.utility.AutoZoomRippleButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.ads.splash.AdBaseActivity;
import app.action.DelegatingFunction;
import app.album.adapter2.JunkCategoryAdapter;
import app.caller.ui.AppBarOffsetListener;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;
import app.coroutine.JunkScanViewModel;
import androidx.activity.EdgeToEdge;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.junk.ui.DisableAdLambda;
import app.junk.ui.InsetsPaddingListener;
import app.junk.ui.RemoveJunkCallback;
import app.junk.ui.RemoveJunkCoroutine;
import app.junk.ui.RemoveJunkStepLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.loader.MediaFileUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.topic.ui.ActionLambda;
import app.ui.binding2.HomeScreenBinding;
import app.ui.dispatch.DebugLog;
import app.notify.NotificationHelper;
import app.views.ViewFinder;
import app.viewmodel5.ViewModelFactoryLambda;
import ad.display.AdDisplayHelper;

public final class RemoveJunkActivity extends AdBaseActivity {

    public static final int STATE_IDLE = 0;
    public static int classInit;
    /**
     * Created with Kotlin's default synchronized lazy mode, so DisableAdLambda runs at most once,
     * on the first getValue call, which in this class happens in onSetupComplete. The produced
     * value is never stored elsewhere here; only the one-time evaluation matters.
     */
    public final Lazy cleanupLazy = LazyKt.lazy(DisableAdLambda.INSTANCE);
    /**
     * Stays null until onCreate has found every required view; before that, getBinding throws
     * instead of returning null.
     */
    public HomeScreenBinding binding;
    /**
     * Uses LazyThreadSafetyMode.NONE, so the view model is created on the first getViewModel call
     * without locking. That is correct only if every access comes from one thread, as the
     * lifecycle callbacks here do on the main thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 25));
    /**
     * Keys are string resource ids (boxed Integer) and values are item lists. A LinkedHashMap
     * keeps insertion order, and the same instance is passed to the adapter, so entries put here
     * later are visible to it without re-creating it.
     */
    public final LinkedHashMap junkItemsByTitle = new LinkedHashMap<>();
    /**
     * Six category title resource ids in display order, with ads first and old documents last.
     * This list is given to the adapter as its titles, and the map above is keyed by the same ids;
     * for example, R.string.ads is both the first title and the first key put into the map.
     */
    public final ArrayList junkCategoryTitles = CollectionsKt.arrayListOf(new Integer[]{
        Integer.valueOf(R.string.ads), Integer.valueOf(R.string.temp_file), Integer.valueOf(R.string.empty_folder),
        Integer.valueOf(R.string.apk_files), Integer.valueOf(R.string.app_cache), Integer.valueOf(R.string.old_document)});
    /**
     * Null until onCreate builds it after the binding exists; the later ad-placement code checks
     * it for null before use.
     */
    public JunkCategoryAdapter junkAdapter;
    public boolean isCleaningDone;
    public long startTime;


    public RemoveJunkActivity() {
        super(null);
    }


    /**
     * The only work is the Kotlin parameter check, which throws when the event is null; a non-null
     * event is accepted and otherwise ignored by this screen.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }


    /**
     * Builds a non-default ActionConfig, lets the view-model-backed ActionLambda2 apply its
     * changes, then dispatches it. Applying the lambda before dispatch ensures the dispatched
     * config carries those changes.
     */
    @Override
    public final void onCleanup() {
        JunkScanViewModel junkScanViewModel = getViewModel();
        // The Kotlin null check stops with an exception here if the lazy view-model factory ever
        // yields null, before ActionLambda captures it.
        Intrinsics.checkNotNullParameter(junkScanViewModel, "viewModel");
        // The integer 4 is passed to ActionLambda together with the view model; which definitions
        // it writes into the module is decided inside ActionLambda.
        ActionLambda actionLambda = new ActionLambda(junkScanViewModel, 4);
        // A Koin Module is built with false as its argument, and nothing is registered in it until
        // the lambda runs on the next line.
        Module actionConfig = new Module(false);
        actionLambda.invoke(actionConfig);
        // Loads the filled module into the global Koin context, so its definitions become
        // resolvable application-wide from this point, not only inside this activity.
        DefaultContextExtKt.loadKoinModules(actionConfig);
    }


    /**
     * The base class calls this hook, and the activity answers by closing itself, so reaching this
     * point ends the junk screen.
     */
    @Override
    public final void onContentReady() {
        finish();
    }


    @Override
    public final void onSetupComplete() {
        // Reading the value forces the lazy initializer on the first call; repeated calls return
        // the cached result and do not run DisableAdLambda again.
        this.cleanupLazy.getValue();
    }

    /**
     * The first call creates the model through ViewModelFactoryLambda(this, 25), and later calls
     * return the same instance; every observer registered in onCreate reads through this accessor.
     */
    public final JunkScanViewModel getViewModel() {
        return (JunkScanViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Guards the lateinit-style field: it returns the binding once onCreate has set it and throws
     * an UninitializedPropertyAccessException naming "binding" otherwise.
     */
    public final HomeScreenBinding getBinding() {
        HomeScreenBinding HomeScreenBinding2 = this.binding;
        if (HomeScreenBinding2 != null) {
            return HomeScreenBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the line before always throws; it only gives the method a
        // terminating statement on that path.
        throw null;
    }


    /**
     * Builds the whole screen in one pass. Each required view is looked up in turn, and only when
     * all are present does the body configure the window, listeners, observers, the scan coroutine
     * and ads and then return. Any missing view skips all of that and ends in the exception at the
     * bottom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Holds the id of the view lookup that failed, and it is only used to build the error
        // message at the end.
        int i;
        // Edge-to-edge is enabled before super.onCreate, so the window is already configured to
        // draw behind the system bars when the base class sets up.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is attached later through
        // setContentView once the binding is built, so layout params from a parent are not applied
        // here.
        View inflate = getLayoutInflater().inflate(R.layout.activity_remove_junk, null, false);
        // Look up every view of the layout; the id of the first missing one is reported below
        int i2 = R.id.adsLayout;
        // This container is only tested for presence and is not kept in the binding; the same
        // holds for buttonContainer, circleProgressLayout, clCenter, clJunkSizeAndMessage,
        // llCleanerAnimations and title below.
        if (((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.adsLayout, inflate)) != null) {
            i2 = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.appBarLayout, inflate);
            if (appBarLayout != null) {
                i2 = R.id.backBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backBtn, inflate);
                if (appCompatImageView != null) {
                    i2 = R.id.btnDelete;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnDelete, inflate);
                    if (appCompatTextView != null) {
                        i2 = R.id.buttonContainer;
                        if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.buttonContainer, inflate)) != null) {
                            i2 = R.id.circleProgressLayout;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.circleProgressLayout, inflate)) != null) {
                                i2 = R.id.clAnimation;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clAnimation, inflate);
                                if (constraintLayout != null) {
                                    i2 = R.id.clCenter;
                                    if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.clCenter, inflate)) != null) {
                                        i2 = R.id.clJunkSizeAndMessage;
                                        if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.clJunkSizeAndMessage, inflate)) != null) {
                                            // The layout root is cast directly, so a root of any
                                            // other type fails with a ClassCastException rather
                                            // than with the missing-view message.
                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                            i2 = R.id.clean_lottie_view;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.clean_lottie_view, inflate);
                                            if (lottieAnimationView != null) {
                                                i2 = R.id.ctlToolbar;
                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findChildViewById(R.id.ctlToolbar, inflate);
                                                if (collapsingToolbarLayout != null) {
                                                    i2 = R.id.done_lottie;
                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(R.id.done_lottie, inflate);
                                                    if (lottieAnimationView2 != null) {
                                                        i2 = R.id.emptySpace;
                                                        View emptySpace = ViewFinder.findChildViewById(R.id.emptySpace, inflate);
                                                        if (emptySpace != null) {
                                                            i2 = R.id.lavRemoveJunkAnimation;
                                                            AutoZoomRippleButton autoZoomRippleButton = (AutoZoomRippleButton) ViewFinder.findChildViewById(R.id.lavRemoveJunkAnimation, inflate);
                                                            if (autoZoomRippleButton != null) {
                                                                i2 = R.id.layout_progress;
                                                                ConstraintLayout layoutProgress = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_progress, inflate);
                                                                if (layoutProgress != null) {
                                                                    i2 = R.id.llBack;
                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.llBack, inflate);
                                                                    if (appCompatImageView2 != null) {
                                                                        i2 = R.id.llCleanerAnimations;
                                                                        if (((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llCleanerAnimations, inflate)) != null) {
                                                                            i2 = R.id.progressBar;
                                                                            CircularProgressBar CircularProgressBar = (CircularProgressBar) ViewFinder.findChildViewById(R.id.progressBar, inflate);
                                                                            if (CircularProgressBar != null) {
                                                                                i2 = R.id.rl_banner_ad;
                                                                                FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.rl_banner_ad, inflate);
                                                                                if (adFrame != null) {
                                                                                    i2 = R.id.rv_remove_junk;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_remove_junk, inflate);
                                                                                    if (recyclerView != null) {
                                                                                        i2 = R.id.title;
                                                                                        if (((AppCompatTextView) ViewFinder.findChildViewById(R.id.title, inflate)) != null) {
                                                                                            i2 = R.id.toolBarLayout;
                                                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolBarLayout, inflate);
                                                                                            if (toolbar != null) {
                                                                                                i2 = R.id.txt_data_receive;
                                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_data_receive, inflate);
                                                                                                if (appCompatTextView2 != null) {
                                                                                                    i2 = R.id.txt_junk_found;
                                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_junk_found, inflate);
                                                                                                    if (appCompatTextView3 != null) {
                                                                                                        i2 = R.id.txt_scanning;
                                                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_scanning, inflate);
                                                                                                        if (appCompatTextView4 != null) {
                                                                                                            i2 = R.id.txt_scanning_process;
                                                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_scanning_process, inflate);
                                                                                                            if (appCompatTextView5 != null) {
                                                                                                                i2 = R.id.txt_scanning_size;
                                                                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_scanning_size, inflate);
                                                                                                                if (appCompatTextView6 != null) {
                                                                                                                    i2 = R.id.txt_size;
                                                                                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_size, inflate);
                                                                                                                    if (appCompatTextView7 != null) {
                                                                                                                        // The binding receives 22 views in a fixed
                                                                                                                        // positional order that must match the
                                                                                                                        // HomeScreenBinding constructor. Reordering either
                                                                                                                        // side silently swaps views of the same type, such
                                                                                                                        // as the two LottieAnimationViews or the six text
                                                                                                                        // views.
                                                                                                                        this.binding = new HomeScreenBinding(coordinatorLayout, appBarLayout, appCompatImageView, appCompatTextView, constraintLayout, lottieAnimationView, collapsingToolbarLayout, lottieAnimationView2, emptySpace, autoZoomRippleButton, layoutProgress, appCompatImageView2, CircularProgressBar, adFrame, recyclerView, toolbar, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7);
                                                                                                                        // The root view goes on screen only after the
                                                                                                                        // binding is complete, so getBinding is safe from
                                                                                                                        // this line on.
                                                                                                                        setContentView(coordinatorLayout);
                                                                                                                        // Below API 30 the legacy system-UI visibility flags
                                                                                                                        // are used, because WindowInsetsController only
                                                                                                                        // exists from API 30; both branches hide the
                                                                                                                        // navigation bar.
                                                                                                                        if (Build.VERSION.SDK_INT < 30) {
                                                                                                                            ViewFinder.setDecorFitsSystemWindows(getWindow(), false);
                                                                                                                            // Hide the navigation bar in sticky immersive mode
                                                                                                                            getWindow().getDecorView().setSystemUiVisibility(4610);
                                                                                                                        } else {
                                                                                                                            WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                                                                                                                            // The decor view can hand back no controller, and in
                                                                                                                            // that case the navigation bar is simply left as it
                                                                                                                            // is rather than crashing.
                                                                                                                            if (windowInsetsController != null) {
                                                                                                                                windowInsetsController.hide(WindowInsets.Type.navigationBars());
                                                                                                                                windowInsetsController.setSystemBarsBehavior(2);
                                                                                                                            }
                                                                                                                        }
                                                                                                                        AppBarLayout appbarLayout = getBinding().appBarLayout;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(appbarLayout, "appBarLayout");
                                                                                                                        // Four flags configure the padding listener, which
                                                                                                                        // then runs on every insets pass of the app bar; it
                                                                                                                        // is attached to the app bar only, not to the root
                                                                                                                        // layout.
                                                                                                                        InsetsPaddingListener insetsListener = new InsetsPaddingListener(true, true, true, false);
                                                                                                                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(appbarLayout, insetsListener);
                                                                                                                        // A -1 default marks a launch that did not come from
                                                                                                                        // a notification. With a value such as 7, the
                                                                                                                        // notification with id 7 and a null tag is
                                                                                                                        // cancelled, so tapping it removes it from the
                                                                                                                        // shade.
                                                                                                                        int intExtra = getIntent().getIntExtra("notification_id", -1);
                                                                                                                        if (intExtra != -1) {
                                                                                                                            new NotificationHelper(this).notificationManager.cancel(null, intExtra);
                                                                                                                        }
                                                                                                                        HomeScreenBinding binding2 = getBinding();
                                                                                                                        // The binding field hintText is the view checked
                                                                                                                        // under the label txtSize, and it receives the
                                                                                                                        // formatted size.
                                                                                                                        AppCompatTextView appCompatTextView8 = getBinding().hintText;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "txtSize");
                                                                                                                        // Seeds the size text with zero bytes so the view
                                                                                                                        // shows a formatted value before the scan reports
                                                                                                                        // its first junk size.
                                                                                                                        SpannableString formatFileSizeSpan = GalleryUtils.formatFileSizeSpan(appCompatTextView8, 0L);
                                                                                                                        binding2.hintText.setText(formatFileSizeSpan);
                                                                                                                        HomeScreenBinding binding3 = getBinding();
                                                                                                                        // Install the layout's toolbar as the support action bar
                                                                                                                        setSupportActionBar(binding3.toolbar);
                                                                                                                        // Each getSupportActionBar call is null-guarded on
                                                                                                                        // its own, and the two calls turn off the up arrow
                                                                                                                        // and the built-in title so only the layout's own
                                                                                                                        // back views and title are shown.
                                                                                                                        ActionBar mediaActionBar = getSupportActionBar();
                                                                                                                        if (mediaActionBar != null) {
                                                                                                                            mediaActionBar.setDisplayHomeAsUpEnabled(false);
                                                                                                                        }
                                                                                                                        ActionBar mediaActionBar2 = getSupportActionBar();
                                                                                                                        if (mediaActionBar2 != null) {
                                                                                                                            mediaActionBar2.setDisplayShowTitleEnabled(false);
                                                                                                                        }
                                                                                                                        HomeScreenBinding appbar = getBinding();
                                                                                                                        new TypedValue();
                                                                                                                        // The listener is registered on the app bar through
                                                                                                                        // addOnOffsetChangedListener and receives the whole binding.
                                                                                                                        AppBarOffsetListener offsetListener = new AppBarOffsetListener(appbar, 1);
                                                                                                                        // The listener is added rather than set, so any
                                                                                                                        // offset listeners the app bar already has keep
                                                                                                                        // running.
                                                                                                                        appbar.appBarLayout.addOnOffsetChangedListener(offsetListener);
                                                                                                                        // backButton is the view checked under the label
                                                                                                                        // backBtn; each of the three click targets below
                                                                                                                        // gets its own RemoveJunkCallback built with a
                                                                                                                        // distinct integer (2, 3 and 4).
                                                                                                                        AppCompatImageView photoEditorView = getBinding().backButton;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(photoEditorView, "backBtn");
                                                                                                                        GalleryUtils.setOnClickAction(photoEditorView, new RemoveJunkCallback(this, 2));
                                                                                                                        // thumbnailView is the view checked under the label
                                                                                                                        // llBack, so both back-style views get separate
                                                                                                                        // click actions.
                                                                                                                        AppCompatImageView photoEditorView2 = getBinding().thumbnailView;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(photoEditorView2, "llBack");
                                                                                                                        GalleryUtils.setOnClickAction(photoEditorView2, new RemoveJunkCallback(this, 3));
                                                                                                                        // actionButton is the AutoZoomRippleButton found as
                                                                                                                        // lavRemoveJunkAnimation, and the callback built
                                                                                                                        // with 4 handles its clicks.
                                                                                                                        AutoZoomRippleButton bottomBanner2 = getBinding().actionButton;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(bottomBanner2, "lavRemoveJunkAnimation");
                                                                                                                        GalleryUtils.setOnClickAction(bottomBanner2, new RemoveJunkCallback(this, 4));
                                                                                                                        LinkedHashMap junkItems = this.junkItemsByTitle;
                                                                                                                        // These two callbacks and the step lambda are passed
                                                                                                                        // to the adapter, so the list rows call back into
                                                                                                                        // this activity through them.
                                                                                                                        RemoveJunkCallback callback = new RemoveJunkCallback(this, 0);
                                                                                                                        RemoveJunkCallback callback2 = new RemoveJunkCallback(this, 1);
                                                                                                                        RemoveJunkStepLambda callback4 = new RemoveJunkStepLambda(this, 1);
                                                                                                                        ArrayList arrayList = this.junkCategoryTitles;
                                                                                                                        // The adapter gets the same list and map instances
                                                                                                                        // as the fields, not copies made here, so later puts
                                                                                                                        // into junkItemsByTitle reach the rows the adapter
                                                                                                                        // builds from it.
                                                                                                                        this.junkAdapter = new JunkCategoryAdapter(arrayList, junkItems, this, callback, callback2, callback4);
                                                                                                                        HomeScreenBinding binding4 = getBinding();
                                                                                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                                                                                        // A vertical LinearLayoutManager is set before the
                                                                                                                        // adapter is attached, so the category rows are laid
                                                                                                                        // out as a plain list.
                                                                                                                        binding4.recyclerView.setLayoutManager(layoutManager);
                                                                                                                        HomeScreenBinding binding5 = getBinding();
                                                                                                                        binding5.recyclerView.setAdapter(this.junkAdapter);
                                                                                                                        getBinding();
                                                                                                                        // Every observer is bound to this activity's
                                                                                                                        // lifecycle, so updates are delivered only while it
                                                                                                                        // is at least started and stop when it is destroyed.
                                                                                                                        // Each stream gets a RemoveJunkCallback with its own
                                                                                                                        // integer, wrapped in DelegatingFunction with 2.
                                                                                                                        this.getViewModel().scanStatus.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 5)));
                                                                                                                        this.getViewModel().junkSize.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 6)));
                                                                                                                        // Only the ads category gets a map entry here, and
                                                                                                                        // it starts as an empty list before the category
                                                                                                                        // observers are attached; entries for the other five
                                                                                                                        // titles are not put by this method.
                                                                                                                        junkItems.put(Integer.valueOf(R.string.ads), new ArrayList());
                                                                                                                        // The integers do not follow the title order: temp
                                                                                                                        // files use 10, empty folders 11, APK files 7, app
                                                                                                                        // cache 9 and old documents 8. A change to one
                                                                                                                        // stream must keep its matching callback number.
                                                                                                                        this.getViewModel().tempFiles.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 10)));
                                                                                                                        this.getViewModel().emptyFolders.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 11)));
                                                                                                                        this.getViewModel().apkFiles.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 7)));
                                                                                                                        this.getViewModel().appCache.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 9)));
                                                                                                                        this.getViewModel().oldDocuments.observe(this, new DelegatingFunction(2, new RemoveJunkCallback(this, 8)));
                                                                                                                        // Ad-free users skip the interstitial entirely, and
                                                                                                                        // neither the remote flag nor the ad loader is
                                                                                                                        // consulted for them.
                                                                                                                        if (!GalleryUtils.isAdFree2(this)) {
                                                                                                                            String screenName = getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
                                                                                                                            String appName = getResources().getString(R.string.ADLIB_CONST_APP);
                                                                                                                            AdBaseActivity baseActivity = this;
                                                                                                                            String key = getResources().getString(R.string.enable_junk_interstitial);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
                                                                                                                            // The remote boolean decides whether the
                                                                                                                            // interstitial is enabled; it is read and logged
                                                                                                                            // through DebugLog before being passed on, so the
                                                                                                                            // log shows the key and the value used.
                                                                                                                            boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(key);
                                                                                                                            DebugLog.checkMessage("getFirebaseConfigBoolean: ", key, " : ", z, "message");
                                                                                                                            // Resource strings are asserted non-null before they
                                                                                                                            // reach the Kotlin ad helper, which declares
                                                                                                                            // non-null parameters.
                                                                                                                            Intrinsics.checkNotNull(screenName);
                                                                                                                            Intrinsics.checkNotNull(appName);
                                                                                                                            AdDisplayHelper.loadInterstitialAd2(baseActivity, screenName, appName, z, false, null, 80);
                                                                                                                        }
                                                                                                                        // The scan coroutine runs on GalleryUtils.ioScope
                                                                                                                        // with the default start mode, so it begins right
                                                                                                                        // away. No Job is kept in this class, so this
                                                                                                                        // activity never cancels it itself.
                                                                                                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveJunkCoroutine(this, null));
                                                                                                                        // The adapter was just assigned above, so this
                                                                                                                        // branch runs whenever onCreate gets this far; the
                                                                                                                        // check only satisfies the nullable field type.
                                                                                                                        JunkCategoryAdapter junkCategoryAdapter = this.junkAdapter;
                                                                                                                        if (junkCategoryAdapter != null) {
                                                                                                                            String remoteKey = getResources().getString(R.string.manage_system_cleaner_native_ads);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(remoteKey, "getString(...)");
                                                                                                                            // The placement comes from the remote config string
                                                                                                                            // under manage_system_cleaner_native_ads, and only
                                                                                                                            // its exact value matters below.
                                                                                                                            String placement = RemoteConfigProvider.getRemoteConfig().getString(remoteKey);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(placement, "getString(...)");
                                                                                                                            String format = "getFirebaseConfigString: " + remoteKey + " : " + placement;
                                                                                                                            Intrinsics.checkNotNullParameter(format, "message");
                                                                                                                            // Fall back to the local defaults when the remote value is empty
                                                                                                                            if (placement.length() == 0) {
                                                                                                                                Map map = MediaFileUtils.remoteConfigDefaults;
                                                                                                                                String str = map != null ? (String) map.get(remoteKey) : null;
                                                                                                                                placement = str == null ? "" : str;
                                                                                                                            }
                                                                                                                            // Stored on the adapter so the list can read the
                                                                                                                            // placement, and the check just below reads it back
                                                                                                                            // from there.
                                                                                                                            junkCategoryAdapter.adPlacement = placement;
                                                                                                                        }
                                                                                                                        JunkCategoryAdapter junkCategoryAdapter2 = this.junkAdapter;
                                                                                                                        // Only the exact string "bottom" shows the native ad
                                                                                                                        // in the bottom container; any other value,
                                                                                                                        // including the empty default, goes to the else
                                                                                                                        // branch.
                                                                                                                        if (Intrinsics.areEqual(junkCategoryAdapter2 != null ? junkCategoryAdapter2.adPlacement : null, "bottom")) {
                                                                                                                            String screenName2 = getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
                                                                                                                            String adPlacement = this.getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
                                                                                                                            String key2 = this.getResources().getString(R.string.enable_rm_junk_native_ad);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(key2, "getString(...)");
                                                                                                                            // A separate remote flag, enable_rm_junk_native_ad,
                                                                                                                            // decides whether the bottom native ad is enabled,
                                                                                                                            // even when the placement is bottom.
                                                                                                                            boolean z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(key2);
                                                                                                                            DebugLog.checkMessage("getFirebaseConfigBoolean: ", key2, " : ", z2, "message");
                                                                                                                            HomeScreenBinding binding6 = getBinding();
                                                                                                                            Intrinsics.checkNotNull(screenName2);
                                                                                                                            Intrinsics.checkNotNull(adPlacement);
                                                                                                                            FrameLayout layoutNativeAdBottom = binding6.adContainer;
                                                                                                                            Intrinsics.checkNotNull(layoutNativeAdBottom);
                                                                                                                            // The native ad is rendered into adContainer, the
                                                                                                                            // view found as rl_banner_ad, and
                                                                                                                            // RemoveJunkStepLambda(this, 3) is passed along so
                                                                                                                            // the helper can call back into this activity.
                                                                                                                            AdDisplayHelper.showNativeAd(this, screenName2, z2, false, 11, null, true, adPlacement, layoutNativeAdBottom, null, new RemoveJunkStepLambda(this, 3), null, 2592);
                                                                                                                        } else {
                                                                                                                            FrameLayout layoutBannerAd = getBinding().adContainer;
                                                                                                                            Intrinsics.checkNotNullExpressionValue(layoutBannerAd, "rlBannerAd");
                                                                                                                            // 8 is View.GONE, so when no bottom native ad is
                                                                                                                            // used, the container takes no layout space instead
                                                                                                                            // of leaving an empty gap.
                                                                                                                            layoutBannerAd.setVisibility(8);
                                                                                                                        }
                                                                                                                        // Returning here keeps the successful path from
                                                                                                                        // falling through to the missing-view exception
                                                                                                                        // below.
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
        // Reached only when one of the lookups returned null; i2 then still holds the id assigned
        // just before that failed lookup.
        i = i2;
        // The id is turned into its resource name for the message. For example, if txt_size were
        // absent, the exception would name that id's full resource entry rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
