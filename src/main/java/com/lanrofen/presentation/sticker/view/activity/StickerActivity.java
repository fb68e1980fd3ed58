/*
 * Sticker browsing screen built on AdBaseActivity. onCreate inflates the layout, looks up five
 * required child views one by one and throws if any is missing, then wraps them in a ViewState
 * binding. It shows a three-column sticker grid backed by the view model's helper list and wires
 * the toolbar search box, back and search buttons. It then loads a banner ad whose enabled flag
 * comes from remote config, shows the progress view and starts a sticker search. The other
 * overridden hooks call AutoIntAds.showAutoInt, force lazyInit, register a Koin module, and empty
 * lists and detach the adapter and observers.
 */
package com.lanrofen.presentation.sticker.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.di2.ResetListAction;
import app.ui.sticker.StickerAdapter;
import app.banner.BannerAdBinding;
import app.ads.splash.AdBaseActivity;
import app.animation.DispatchingTextWatcher;
import app.binding.ViewState;
import app.callbacks.ActivityLambda;
import app.remoteconfig2.RemoteConfigProvider;
import app.dispatch3.DispatchingLambda;
import ad.display.AdDisplayHelper;
import ad.display.AutoIntAds;
import app.gallery.event.GalleryAction;
import app.camera.LambdaAdapter;
import app.camera.ViewModelProducer;
import app.flow.MultiActionLambda;
import app.gallery.task.GalleryUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dispatch.DebugLog;
import app.result.ResultObserver;
import app.editor2.EditorActionListener;
import app.editor2.StickerClickListener;
import app.editor2.StickerSetupAction;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.ads.AdManager;
import app.views.ViewFinder;

public final class StickerActivity extends AdBaseActivity {

    public static final int FLAG_NONE;
    /**
     * Built in onCreate: delegate holds the sticker RecyclerView, fallback the toolbar ViewState,
     * secondary the banner ad binding and tertiary the progress layout, as the casts below read
     * them.
     */
    public ViewState binding;
    /**
     * Created in onCreate; onReleaseResources empties its sticker list and drops it.
     */
    public StickerAdapter adapter;
    /**
     * Must exist before the initial searchStickers call in onCreate, which checks it is not null.
     */
    public ResultObserver observer;
    public final Lazy lazyInit = LazyKt.lazy(StickerSetupAction.INSTANCE);
    /**
     * NONE skips locking, so the view model must be first read on a single thread; the producer
     * runs on the first getViewModel call.
     */
    public final Lazy viewModelLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 16));

    static {
        FLAG_NONE = 0;
    }

    public StickerActivity() {
        super(null);
    }

    public final AdManager getViewModel() {
        return (AdManager) viewModelLazy.getValue();
    }

    @Override
    public final void onCleanup() {
        AdManager viewModel = getViewModel();
        ResetListAction listAction = new ResetListAction(viewModel, 0);
        Module eventTracker = new Module(false);
        // The action fills the new module with definitions, which are then loaded into the global
        // Koin context.
        listAction.invoke(eventTracker);
        DefaultContextExtKt.loadKoinModules(eventTracker);
    }

    @Override
    public final void onContentReady() {
        com.google.gson.Gson gson = AutoIntAds.gson;
        String eventName = getResources().getString(R.string.IMG_STCKR_SCREEN_ACT_EVENT);
        // Passes the screen's event name string resource and a callback bound to this activity.
        AutoIntAds.showAutoInt(this, eventName, true, new ActivityLambda(this, 11));
    }

    @Override
    public final void onSetupComplete() {
        lazyInit.getValue();
    }

    @Override
    public final void onReleaseResources() {
        // A failure at any step is printed to standard output and does not propagate, but the
        // steps after it are skipped.
        try {
            if (adapter != null) {
                ArrayList arrayList = adapter.sticker;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            adapter = null;
            // After the field is dropped, the grid is also detached from the adapter so it no
            // longer holds it.
            ViewState binding = this.binding;
            RecyclerView recyclerView = null;
            if (binding != null) {
                recyclerView = (RecyclerView) binding.delegate;
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            ArrayList<?> sticker = (ArrayList<?>) getViewModel().helper.getValue();
            if (sticker != null) {
                sticker.clear();
            }
            // Stops delivery of further helper changes to this activity.
            getViewModel().helper.removeObservers(this);
        } catch (Exception e) {
            String strLogTag = e.getMessage();
            System.out.println(strLogTag);
        }
    }

    @Override
    public final void onEventReceived(GalleryAction action) {
        // Only rejects null; events are otherwise ignored here.
        Intrinsics.checkNotNullParameter(action, "event");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryUtils.setupOrientation(this);

        // Inflated with no parent; setContentView attaches it below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_sticker, null, false);

        // bindingId always holds the id being looked up, so when a lookup fails, the throw at the
        // end names that view.
        int bindingId = R.id.emptyLayout;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)
                ViewFinder.findChildViewById(bindingId, rootView);
        if (linearLayoutCompat != null) {
            bindingId = R.id.progressBar;
            LinearLayoutCompat progressBar = (LinearLayoutCompat)
                    ViewFinder.findChildViewById(bindingId, rootView);
            if (progressBar != null) {
                bindingId = R.id.rl_banner_ad;
                View rlBannerAd = ViewFinder.findChildViewById(bindingId, rootView);
                if (rlBannerAd != null) {
                    BannerAdBinding adContainer = BannerAdBinding.bind(rlBannerAd);
                    bindingId = R.id.stickerSearchRv;
                    RecyclerView searchRv = (RecyclerView)
                            ViewFinder.findChildViewById(bindingId, rootView);
                    if (searchRv != null) {
                        bindingId = R.id.toolBarLayout;
                        View toolBarLayout = ViewFinder.findChildViewById(bindingId, rootView);
                        if (toolBarLayout != null) {
                            ViewState toolBarBinding = ViewState.bindToolbar(toolBarLayout);
                            // Created only after all five lookups succeed; the casts later in
                            // onCreate and in onReleaseResources depend on which view sits in
                            // which field.
                            binding = new ViewState((RelativeLayout) rootView,
                                    linearLayoutCompat, progressBar, adContainer, searchRv,
                                    toolBarBinding, 14);
                            setContentView(binding.getRelativeLayout());

                            observer = new ResultObserver(this,
                                    getViewModel().repository);

                            TextView searchBox = null;
                            if (binding != null) {
                                ViewState toolbar = (ViewState) binding.fallback;
                                if (toolbar != null) {
                                    searchBox = (AppCompatEditText) toolbar.secondary;
                                }
                            }
                            if (searchBox != null) {
                                searchBox.setHint(getResources().getString(R.string.explore_stickers));
                            }

                            // Reuses the view model's current list when it has one, otherwise an
                            // empty list.
                            ArrayList stickerList = (ArrayList)
                                    getViewModel().helper.getValue();
                            if (stickerList == null) stickerList = new ArrayList<>();
                            adapter = new StickerAdapter(this, stickerList,
                                    new DispatchingLambda(this, 22), 0);

                            if (binding != null) {
                                RecyclerView stickerGrid = (RecyclerView) binding.delegate;
                                if (stickerGrid != null) {
                                    // Three columns per row.
                                    stickerGrid.setLayoutManager(new GridLayoutManager(this, 3));
                                    stickerGrid.setAdapter(adapter);
                                }
                            }

                            // Tied to this activity's lifecycle and removed again in
                            // onReleaseResources.
                            getViewModel().helper.observe(this, new LambdaAdapter(2,
                                    new MultiActionLambda(this, 21)));

                            if (binding != null) {
                                ViewState toolbarState = (ViewState) binding.fallback;
                                if (toolbarState != null) {
                                    AppCompatImageView backButton =
                                            (AppCompatImageView) toolbarState.extra;
                                    if (backButton != null) {
                                        // The toolbar's extra view is the back button; its
                                        // tertiary view, wired further down, is the search icon.
                                        backButton.setOnClickListener(
                                                new StickerClickListener(this, 0));
                                    }
                                }
                            }

                            if (binding != null) {
                                ViewState toolbarState2 = (ViewState) binding.fallback;
                                if (toolbarState2 != null) {
                                    TextView searchInput = (AppCompatEditText)
                                            toolbarState2.secondary;
                                    if (searchInput != null) {
                                        // The search box gets a text watcher here and an editor
                                        // action listener below.
                                        searchInput.addTextChangedListener(
                                                new DispatchingTextWatcher(this, 1));
                                    }
                                }
                            }

                            if (binding != null) {
                                ViewState toolbarState3 = (ViewState) binding.fallback;
                                if (toolbarState3 != null) {
                                    TextView searchField = (AppCompatEditText)
                                            toolbarState3.secondary;
                                    if (searchField != null) {
                                        searchField.setOnEditorActionListener(
                                                new EditorActionListener(this, 0));
                                    }
                                }
                            }

                            if (binding != null) {
                                ViewState toolbarState4 = (ViewState) binding.fallback;
                                if (toolbarState4 != null) {
                                    AppCompatImageView searchIcon =
                                            (AppCompatImageView) toolbarState4.tertiary;
                                    if (searchIcon != null) {
                                        searchIcon.setOnClickListener(
                                                new StickerClickListener(this, 1));
                                    }
                                }
                            }

                            if (binding != null) {
                                String eventName = getResources()
                                        .getString(R.string.IMG_STCKR_SCREEN_ACT_EVENT);
                                String adKey = getResources()
                                        .getString(R.string.enable_sticker_banner);

                                // A remote config boolean, keyed by a string resource, sets the
                                // enabled flag passed to the banner loader.
                                boolean isEnabled = RemoteConfigProvider.getRemoteConfig()
                                        .getBoolean(adKey);

                                DebugLog.log(
                                        "getFirebaseConfigBoolean: ",
                                        adKey, " : ", isEnabled,
                                        "message");

                                // The banner goes into the ad container frame inside the banner
                                // binding.
                                FrameLayout frameLayout = (FrameLayout) ((BannerAdBinding)
                                        binding.secondary).flAd;

                                AdDisplayHelper.loadBannerAd(
                                        this, eventName, null,
                                        false, isEnabled, frameLayout,
                                        false, null, false, false,
                                        null, null, 4044);
                            }
                            if (binding != null) {
                                LinearLayoutCompat progressBarView =
                                        (LinearLayoutCompat) binding.tertiary;
                                if (progressBarView != null) {
                                    // Shown before the first search starts.
                                    progressBarView.setVisibility(View.VISIBLE);
                                }
                            }

                            Intrinsics.checkNotNull(observer);
                            // The initial load uses an empty query string.
                            getViewModel().searchStickers(this, observer, "");
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing; bindingId still holds its
        // id, and that id's resource name goes into the exception message.
        String str = rootView.getResources().getResourceName(bindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
