/*
 * Shows a list of AI tools in a RecyclerView and keeps the screen in one of four visible states:
 * loading shimmer, list, no-internet panel or no-data panel. onCreate builds the view binding by
 * hand, picks the first state from connectivity, wires the adapter, touch handling and buttons,
 * and may start the first fetch. Fetching goes through loadAiTools, which hands the view model's
 * remote API to an ItemLoader along with two AiToolActionHandler callbacks. The items list and the
 * loadState code are shared between updateViewState and onCreate. Together they decide whether a
 * fetch is started, is still pending, or the result is shown.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import java.util.ArrayList;

import app.album.adapter.AiToolsAdapter;
import ad.display.AutoIntAds;
import app.ads.splash.AdBaseActivity;
import app.binding.ActivityAiToolBinding;
import app.animation.update.ClickDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dispatch5.ActionDispatcher;
import app.gallery.event.CountEvent;
import app.gallery.event.GalleryAction;
import app.gallery.event.RetryEvent;
import app.views.ViewFinder;
import app.gallery.result.GestureListener;
import app.imaging.TypedHolder;
import app.home.AiToolActionHandler;
import app.home.AiToolFinishAction;
import app.home.AiToolResultCallback;
import app.home.AiToolRetryClickHandler;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.loader.ItemLoader;
import app.startup.WindowSetup;
import app.binding2.EditorToolbarBinding;
import app.loading.ScrollListener;
import app.gallery.task.GalleryUtils;
import app.viewmodel5.ViewModelFactoryLambda;

public final class AiToolActivity extends AdBaseActivity {
    /**
     * Holds the loaded tools. The visibility logic reads only whether it is empty, and onCreate
     * reads its size once for the view cache.
     */
    public final ArrayList items;
    /**
     * Created on the first getValue through ViewModelFactoryLambda. LazyThreadSafetyMode.NONE
     * means there is no locking, so first access must not race across threads.
     */
    public final Lazy viewModel;
    public static final int INITIAL_VALUE;
    /** The magic eraser screen, which no file of the build declares yet: opened by class name. */
    public static final String MAGIC_ERASER_SCREEN = "com.brarelor.magic_eraser.view.activity.MagicEraserActivity";
    /**
     * Registered in onCreate with AiToolResultCallback variant 0. It is only assigned here, never
     * launched.
     */
    public ActivityResultLauncher settingsLauncher;
    public String toolKey;
    /**
     * Registered in the constructor with AiToolResultCallback variant 1. Registering during
     * construction meets the Activity Result API rule that launchers be registered before the
     * activity is started.
     */
    public final ActivityResultLauncher proLauncher;
    /**
     * Fetch state: -1 means nothing has been tried yet, 0 is set when loadAiTools starts, and 2 is
     * set by updateViewState when it finds no connection. A fetch is started from -1 or 2, but not
     * while the state is 0.
     */
    public int loadState;
    public boolean hasLoaded;
    public String currentTag;
    /**
     * Stays null until onCreate has found every required view. Read it through getBinding, which
     * throws instead of returning null.
     */
    public ActivityAiToolBinding binding;
    /**
     * Built in onCreate only when the activity is not finishing, so it can still be null after
     * onCreate.
     */
    public AiToolsAdapter adapter;

    static {
        INITIAL_VALUE = 0;
    }

    public AiToolActivity() {
        super(null);
        this.items = new ArrayList();
        // The 10 selects which factory ViewModelFactoryLambda uses. The lambda is only stored here
        // and runs on the first viewModel.getValue().
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 10));
        this.toolKey = "";
        this.currentTag = "";
        this.loadState = -1;
        // Starts an external activity and routes its result to AiToolResultCallback variant 1,
        // which receives this activity.
        ActivityResultLauncher redirectHTMLTarget = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AiToolResultCallback(this, 1));
        this.proLauncher = redirectHTMLTarget;
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");

        if (event instanceof CountEvent) {
            // Re-evaluates the screen only when the count drops to zero while
            // GalleryUtils.defaultMode is also 0. For example, a count of 3, or a default mode of
            // 1, leaves the views as they are.
            if (((CountEvent) event).count == 0 && GalleryUtils.defaultMode == 0) {
                this.updateViewState();
            }
        } else if (event instanceof RetryEvent) {
            // Only hides the pro button on this event. It is never shown again here, so a change
            // back from ad-free is not reflected until onCreate runs again.
            if (GalleryUtils.isAdFree2(this)) {
                View proBtn = ((EditorToolbarBinding) this.getBinding().toolbar).proButton;
                Intrinsics.checkNotNullExpressionValue(proBtn, "proBtn");
                proBtn.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onContentReady() {
        com.google.gson.Gson gson = AutoIntAds.gson;
        String str = this.getResources().getString(R.string.AI_TOOL_SCREEN_ACT_EVENT);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        // Passes the screen's event name string and an AiToolFinishAction (variant 1) bound to
        // this activity to AutoIntAds.showAutoInt, with the flag set to true.
        AutoIntAds.showAutoInt(this, str, true, new AiToolFinishAction(this, 1));
    }

    /**
     * Marks a fetch as pending before it starts. While items is still empty, updateViewState sees
     * state 0 and keeps the shimmer instead of starting a second fetch.
     */
    public final void loadAiTools() {
        this.loadState = 0;
        (new ItemLoader(this, ((HomeViewModel) this.viewModel.getValue()).getRemoteApi())).load(new AiToolActionHandler(this, 0), new AiToolActionHandler(this, 1));
    }

    /**
     * Returns the binding once onCreate has set it. Any earlier call, for example from an event
     * arriving before onCreate, throws.
     */
    public final ActivityAiToolBinding getBinding() {
        ActivityAiToolBinding current = this.binding;
        if (current != null) {
            return current;
        }
        // This call always throws, so the following throw null only satisfies Java's rule that the
        // method must return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Chooses which of the four views to show from connectivity, items and loadState, and may
     * start a fetch.
     */
    public final void updateViewState() {
        ActivityAiToolBinding binding = this.getBinding();
        // When offline, it sets state 2 so that the next online call will retry the fetch.
        if (!GalleryUtils.isInternetAvailable(this)) {
            this.loadState = 2;
            // Offline with nothing loaded shows only the no-internet panel. Offline with items
            // already loaded keeps the list visible and hides the panel.
            if (this.items.isEmpty()) {
                ConstraintLayout shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                shimmer.setVisibility(View.GONE);
                RecyclerView aiToolRecycler = (RecyclerView) binding.aiToolRecycler;
                Intrinsics.checkNotNullExpressionValue(aiToolRecycler, "aiToolRecycler");
                aiToolRecycler.setVisibility(View.GONE);
                LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
                Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                noInternetConnection.setVisibility(View.VISIBLE);
                LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
                Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                noDataFound.setVisibility(View.GONE);
            } else {
                ConstraintLayout shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                shimmer.setVisibility(View.GONE);
                LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
                Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                noInternetConnection.setVisibility(View.GONE);
                RecyclerView aiToolRecycler = (RecyclerView) binding.aiToolRecycler;
                Intrinsics.checkNotNullExpressionValue(aiToolRecycler, "aiToolRecycler");
                aiToolRecycler.setVisibility(View.VISIBLE);
                LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
                Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                noDataFound.setVisibility(View.GONE);
            }
        } else {
            // When online, the shimmer is shown first. The last branch below hides it again when
            // there is nothing to wait for.
            ConstraintLayout shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
            Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
            shimmer.setVisibility(View.VISIBLE);
            LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
            Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
            noInternetConnection.setVisibility(View.GONE);
            LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
            noDataFound.setVisibility(View.GONE);
            // For example, empty items with state -1 or 2 starts a fetch, and empty items with
            // state 0 waits. Items that are not empty always reach the last branch, whatever the
            // state.
            boolean shouldLoad = this.items.isEmpty() && (this.loadState == -1 || this.loadState == 2);
            if (shouldLoad) {
                this.loadAiTools();
            } else if (this.items.isEmpty() && this.loadState == 0) {
                // A load is still pending, so the shimmer stays on screen.
            } else {

                // No load was started, so the shimmer goes away and the list is shown, or the
                // no-data view when items is empty.
                shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                shimmer.setVisibility(View.GONE);
                RecyclerView aiToolRecycler = (RecyclerView) binding.aiToolRecycler;
                Intrinsics.checkNotNullExpressionValue(aiToolRecycler, "aiToolRecycler");
                // The list and the no-data panel are opposites. Empty items, for example with a
                // load state set by the callbacks, shows the no-data panel, and any item shows the
                // list.
                aiToolRecycler.setVisibility(this.items.isEmpty() ? View.GONE : View.VISIBLE);
                noDataFound = (LinearLayoutCompat) binding.noDataFound;
                Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                noDataFound.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.setup(this);

        // Inflated without a parent, so the root is attached only by setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_ai_tool, null, false);
        // Required views are looked up one by one; missingId holds the id of the one being checked.
        int missingId = R.id.aiToolRecycler;
        // Each lookup that returns null breaks out of the nested ifs to the throw at the end,
        // which names whichever id was in missingId at that point.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(R.id.aiToolRecycler, view);
        if (recyclerView != null) {
            missingId = R.id.btnNoDataRefresh;
            AppCompatTextView noDataRefreshButton = (AppCompatTextView) ViewFinder.findById(R.id.btnNoDataRefresh, view);
            if (noDataRefreshButton != null) {
                missingId = R.id.btnRefresh;
                AppCompatTextView refreshButton = (AppCompatTextView) ViewFinder.findById(R.id.btnRefresh, view);
                if (refreshButton != null) {
                    missingId = R.id.noDataFound;
                    LinearLayoutCompat noDataLayout = (LinearLayoutCompat) ViewFinder.findById(R.id.noDataFound, view);
                    if (noDataLayout != null) {
                        missingId = R.id.noDataFoundTxt;
                        AppCompatTextView noDataText = (AppCompatTextView) ViewFinder.findById(R.id.noDataFoundTxt, view);
                        if (noDataText != null) {
                            missingId = R.id.noInternetConnection;
                            LinearLayoutCompat noInternetLayout = (LinearLayoutCompat) ViewFinder.findById(R.id.noInternetConnection, view);
                            if (noInternetLayout != null) {
                                missingId = R.id.shimmerLayout;
                                View shimmerView = ViewFinder.findById(R.id.shimmerLayout, view);
                                if (shimmerView != null) {
                                    ConstraintLayout shimmerRoot = (ConstraintLayout) shimmerView;
                                    // The shimmer child is looked up inside the shimmer layout,
                                    // not the root. It reports its own missing id right away,
                                    // because missingId still holds the shimmer layout id.
                                    ShimmerFrameLayout shimmerAlbum = (ShimmerFrameLayout) ViewFinder.findById(R.id.shimmerAlbum, shimmerView);
                                    if (shimmerAlbum == null) {
                                        String resourceName = shimmerView.getResources().getResourceName(R.id.shimmerAlbum);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    // Groups the shimmer layout with its animated child. Later
                                    // code casts the holder's extra field back to ConstraintLayout
                                    // to toggle the shimmer.
                                    TypedHolder shimmerHolder = new TypedHolder(3, shimmerRoot, shimmerRoot, shimmerAlbum);
                                    missingId = R.id.toolBarLayout;
                                    View toolBarView = ViewFinder.findById(R.id.toolBarLayout, view);
                                    if (toolBarView != null) {
                                        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(toolBarView);
                                        // The binding is assigned only after every required view
                                        // was found, so getBinding is safe from here on.
                                        this.binding = new ActivityAiToolBinding((RelativeLayout) view, recyclerView, noDataRefreshButton,
                                                refreshButton, noDataLayout, noDataText, noInternetLayout, shimmerHolder, toolbar, 11);
                                        this.setContentView(this.binding.getRoot());
                                        ((EditorToolbarBinding) this.getBinding().toolbar).titleText.setText(this.getResources().getString(R.string.ai_tools));
                                        View proBtn = ((EditorToolbarBinding) this.getBinding().toolbar).proButton;
                                        Intrinsics.checkNotNullExpressionValue(proBtn, "proBtn");
                                        // The pro button is visible unless GalleryUtils.isAdFree2
                                        // reports ad-free. onEventReceived can later hide it on a
                                        // RetryEvent.
                                        boolean showPro = !GalleryUtils.isAdFree2(this);
                                        proBtn.setVisibility(showPro ? View.VISIBLE : View.GONE);
                                        ActivityResultLauncher launcher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AiToolResultCallback(this, 0));
                                        this.settingsLauncher = launcher;
                                        // The first view state and the adapter setup are both
                                        // skipped once finish has been requested. The button
                                        // listeners below are still attached.
                                        if (!this.isFinishing()) {
                                            ActivityAiToolBinding binding = this.getBinding();
                                            boolean isNetConnected = GalleryUtils.isInternetAvailable(this);

                                            // Unlike updateViewState, this ignores items when
                                            // deciding to fetch. At this point the list was just
                                            // created, so only loadState matters, and the initial
                                            // -1 starts the first fetch.
                                            if (isNetConnected) {
                                                RecyclerView aiToolRecycler = (RecyclerView) binding.aiToolRecycler;
                                                Intrinsics.checkNotNullExpressionValue(aiToolRecycler, "aiToolRecycler");
                                                aiToolRecycler.setVisibility(View.GONE);
                                                ConstraintLayout shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                                                Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                                                shimmer.setVisibility(View.VISIBLE);
                                                LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
                                                Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                                                noInternetConnection.setVisibility(View.GONE);
                                                LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
                                                Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                                                noDataFound.setVisibility(View.GONE);
                                                boolean shouldLoad = this.loadState == -1 || this.loadState == 2;
                                                if (shouldLoad) {
                                                    this.loadAiTools();
                                                }
                                            } else {
                                                // The no-data panel is left as the layout defines it
                                                // here. Only the list, the shimmer and the
                                                // no-internet panel are set.
                                                RecyclerView aiToolRecycler = (RecyclerView) binding.aiToolRecycler;
                                                Intrinsics.checkNotNullExpressionValue(aiToolRecycler, "aiToolRecycler");
                                                aiToolRecycler.setVisibility(View.GONE);
                                                ConstraintLayout shimmer = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                                                Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
                                                shimmer.setVisibility(View.GONE);
                                                LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
                                                Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                                                noInternetConnection.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (!this.isFinishing()) {
                                            RecyclerView listRecycler = (RecyclerView) this.getBinding().aiToolRecycler;
                                            // The adapter gets an ActionDispatcher (variant 26)
                                            // that holds both this activity and the RecyclerView.
                                            this.adapter = new AiToolsAdapter(this, new app.ai.avatar.adapter.ActionDispatcher(26, this, listRecycler));
                                            listRecycler.setHasFixedSize(true);
                                            ActionDispatcher tapAction = new ActionDispatcher(this, 4);
                                            // Touches on the list go through an ItemTouchListener
                                            // into a GestureDetector. Its GestureListener (variant
                                            // 5) forwards to ActionDispatcher variant 4 bound to
                                            // this activity.
                                            GestureDetector gestureDetector = new GestureDetector(this, new GestureListener(tapAction, 5));
                                            listRecycler.addOnItemTouchListener(new ScrollListener(gestureDetector, 1));
                                            // Uses the item count at this moment. This is taken
                                            // only once, so items added later do not change the
                                            // cache size.
                                            listRecycler.setItemViewCacheSize(this.items.size());
                                            listRecycler.setAdapter(this.adapter);
                                            // Mode 2 is View.OVER_SCROLL_NEVER, which turns off
                                            // the overscroll glow.
                                            listRecycler.setOverScrollMode(2);
                                        }

                                        ActivityAiToolBinding binding = getBinding();
                                        ((EditorToolbarBinding) binding.toolbar).proButton.setOnClickListener(new ClickDispatcher(this, 27));
                                        AppCompatTextView btnRefreshView = (AppCompatTextView) binding.btnRefresh;
                                        Intrinsics.checkNotNullExpressionValue(btnRefreshView, "btnRefresh");
                                        // Both retry buttons get AiToolRetryClickHandler with the
                                        // same binding. They differ only in variant, 0 for the
                                        // no-internet refresh and 1 for the no-data refresh.
                                        GalleryUtils.setOnClickAction(btnRefreshView, new AiToolRetryClickHandler(this, binding, 0));
                                        AppCompatTextView btnNoDataRefresh = (AppCompatTextView) binding.btnNoDataRefresh;
                                        Intrinsics.checkNotNullExpressionValue(btnNoDataRefresh, "btnNoDataRefresh");
                                        GalleryUtils.setOnClickAction(btnNoDataRefresh, new AiToolRetryClickHandler(this, binding, 1));
                                        AppCompatImageView backBtn = ((EditorToolbarBinding) binding.toolbar).backButton;
                                        Intrinsics.checkNotNullExpressionValue(backBtn, "backBtn");
                                        // The back button uses AiToolActionHandler variant 3,
                                        // another variant of the same class whose variants 0 and 1
                                        // receive the fetch results.
                                        GalleryUtils.setOnClickAction(backBtn, new AiToolActionHandler(this, 3));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. missingId then names the view
        // that was absent, and getResourceName turns it into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
