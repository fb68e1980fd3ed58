/*
 * Runs one category page, switching its content area between a shimmer placeholder, a
 * RecyclerView, a no-data panel and a no-connection panel. onCreate reads categoryId,
 * middlePosition and positionBanner from the arguments. onCreateView builds the binding, and
 * onViewCreated starts loadData when nothing has loaded yet or the last connection check failed.
 * loadState is the shared state: loadData sets it to 0, updateContentState sets it to 2 when
 * offline, and both entry points decide from it whether to reload. A CountEvent with count 1 while
 * GalleryUtils.defaultMode is 1 re-runs updateContentState, and onDestroy drops the binding so
 * later view updates do nothing.
 */
package ai.avatar.sub;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.WelraTroCategoryResponse;
import com.selvenor.model.Model;
import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;

import app.result.ResultObserver;
import app.ai.avatar.adapter.AvatarPackAdapter;
import app.fragment.BaseEventFragment;
import app.gallery.event.CountEvent;
import app.gallery.event.GalleryAction;
import kotlin.text.StringsKt;
import app.ui.dispatch.ProviderLambda;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import miretix.util.NotificationUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.LazyKt;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;
import app.welratro.face.AvatarServiceHolder;

public final class WelraTroSubFragment extends BaseEventFragment {
    public AvatarPackAdapter avatarAdapter;
    /**
     * updateContentState treats null and empty alike: both mean there is nothing to show.
     */
    public ArrayList<Model> items;
    public ActivityAiToolBinding binding;
    public String categoryId;
    public final int MAX_SPAN_STATE = 2;
    public GridLayoutManager gridLayoutManager;
    public boolean isRefreshing;
    /**
     * Stays -1 unless onCreate finds both the middle-position and banner-data arguments; a null or
     * blank value also gives -1.
     */
    public int middlePosition = -1;
    /**
     * Parsed with Gson from the banner-data argument; stays null when that argument is absent or
     * blank, or when parsing throws.
     */
    public WelraTroCategoryResponse.PositionBanner positionBanner;
    /**
     * In this class: -1 before any load, 0 once loadData starts, 2 after updateContentState finds
     * no connection. onViewCreated and updateContentState reload when it is -1 or 2.
     */
    public int loadState = -1;
    public String bannerData = "";
    public String topBannerData = "";
    /**
     * Built on first getValue, which happens in loadData; LazyThreadSafetyMode.NONE adds no
     * locking, so it must only be read from one thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelProducer(this, null, new ProviderLambda(this, 1), null, null, 0));
    public final ActivityResultLauncher firstResultLauncher;
    public final ActivityResultLauncher secondResultLauncher;
    public static final int $stable = 0;
    /** Read by WelraTroNoDataUpdater; the page has no other flag. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Both launchers are registered here because the Activity Result API needs registration before
     * the fragment is created; each gets its own GalleryResultHandler, told apart by index 0 or 1.
     */
    public WelraTroSubFragment() {
        ActivityResultLauncher firstlauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultHandler(this, 0));
        this.firstResultLauncher = firstlauncher;

        ActivityResultLauncher secondlauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultHandler(this, 1));
        this.secondResultLauncher = secondlauncher;
    }

    /**
     * Does nothing unless the fragment is alive and the binding exists, i.e. between onCreateView
     * and onDestroy.
     */
    public final void updateContentState() {
        if (GalleryUtils.isFragmentAlive(this)) {
            RecyclerView recyclerView2;
            LinearLayoutCompat linearLayoutCompat2;
            ActivityAiToolBinding activityAiToolBinding = this.binding;
            if (activityAiToolBinding != null) {
                Context requireContext = requireContext();
                // Online: the no-connection panel is hidden, then the list is either shown or
                // reloaded.
                if (GalleryUtils.isInternetAvailable(requireContext)) {
                    LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
                    noInternetConnection.setVisibility(8);
                    Collection collection = this.items;
                    // Shows the list unless nothing is loaded and no load was tried, or the last
                    // check was offline. Example: items empty and loadState 0 gives (false ||
                    // true) && true, so the list shows; loadState -1 with empty items, or any
                    // loadState 2, falls through to loadData.
                    if ((!(collection == null || collection.isEmpty()) || this.loadState != -1) && this.loadState != 2) {
                        recyclerView2 = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
                        recyclerView2.setVisibility(0);
                        linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
                        linearLayoutCompat2.setVisibility(8);
                        // true hides the shimmer and stops it; see setShimmerVisible.
                        setShimmerVisible(true);
                        return;
                    }
                    loadData();
                    return;
                }
                // Marking state 2 makes the next online check, and the next onViewCreated, start a
                // fresh load.
                this.loadState = 2;
                Collection collection2 = this.items;
                // Offline with nothing loaded: only the no-connection panel stays visible.
                if (collection2 == null || collection2.isEmpty()) {
                    LinearLayoutCompat noDataFound = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
                    noDataFound.setVisibility(8);
                    setShimmerVisible(true);
                    recyclerView2 = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
                    recyclerView2.setVisibility(8);
                    linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
                    linearLayoutCompat2.setVisibility(0);
                    return;
                }
                // Offline with items already loaded: the existing list stays on screen and no
                // panel covers it.
                LinearLayoutCompat noDataFound2 = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
                noDataFound2.setVisibility(8);
                setShimmerVisible(true);
                linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
                linearLayoutCompat2.setVisibility(8);
                recyclerView2 = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
                recyclerView2.setVisibility(0);
            }
        }
    }


    /**
     * Skipped when the fragment is not alive, so loadState is then left unchanged.
     */
    public final void loadData() {
        if (GalleryUtils.isFragmentAlive(this)) {
            this.loadState = 0;
            FragmentActivity requireActivity = requireActivity();
            // The two TokenCallback objects, indices 0 and 1, receive what ResultObserver.load
            // reports for this fragment.
            new ResultObserver(requireActivity, ((AvatarServiceHolder) this.viewModel.getValue()).service).load(new TokenCallback(this, 0), new TokenCallback(this, 1));
        }
    }


    // Hiding stops the shimmer animation; showing restarts it while the view is attached.
    public final void setShimmerVisible(boolean hidden) {
        // A null binding (before onCreateView or after onDestroy) makes this a no-op.
        ActivityAiToolBinding activityAiToolBinding = this.binding;
        if (activityAiToolBinding != null) {
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) activityAiToolBinding.shimmerEffect;
            if (hidden) {
                shimmerView.stopShimmer();
            } else if (shimmerView.isAttachedToWindow()) {
                shimmerView.shimmerDrawable.startShimmer();
            }
            ShimmerFrameLayout shimmerView2 = (ShimmerFrameLayout) activityAiToolBinding.shimmerEffect;
            // 0 is View.VISIBLE and 8 is View.GONE. Visibility is set even when the view is
            // detached, in which case the shimmer shows without animating.
            shimmerView2.setVisibility(!hidden ? 0 : 8);
        }
    }

    @Override
    public final void onEvent(GalleryAction event) {
        // Every other event type, and any CountEvent whose count is not 1 or that arrives outside
        // default mode 1, is ignored.
        if (event instanceof CountEvent) {
            CountEvent countEvent = (CountEvent) event;
            if (countEvent.count == 1 && GalleryUtils.defaultMode == 1) {
                updateContentState();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str;
        String str2;
        super.onCreate(savedInstanceState);
        // Any exception, including requireActivity's IllegalStateException when the fragment is
        // not attached, is caught below. Fields set before the failure keep their values.
        try {
            if (GalleryUtils.isFragmentAlive(this) && getArguments() != null) {
                BaseBundle arguments = getArguments();
                if (arguments != null) {
                    FragmentActivity requireActivity = requireActivity();
                    // Argument keys are string resources resolved through the activity, so every
                    // lookup needs the fragment attached.
                    if (arguments.containsKey(NotificationUtils.getStringResource(requireActivity, R.string.key_category_id))) {
                        BaseBundle arguments2 = getArguments();
                        String str4 = null;
                        if (arguments2 != null) {
                            FragmentActivity requireActivity2 = requireActivity();
                            str = arguments2.getString(NotificationUtils.getStringResource(requireActivity2, R.string.key_category_id));
                        } else {
                            str = null;
                        }
                        this.categoryId = str;
                        BaseBundle arguments3 = getArguments();
                        if (arguments3 != null) {
                            FragmentActivity requireActivity3 = requireActivity();
                            // middlePosition and the banners are read only when both the
                            // middle-position and banner-data keys exist. With only one of them,
                            // middlePosition stays -1 and positionBanner stays null.
                            if (arguments3.containsKey(NotificationUtils.getStringResource(requireActivity3, R.string.key_middle_position))) {
                                BaseBundle arguments4 = getArguments();
                                if (arguments4 != null) {
                                    FragmentActivity requireActivity4 = requireActivity();
                                    if (arguments4.containsKey(NotificationUtils.getStringResource(requireActivity4, R.string.key_banner_data))) {
                                        BaseBundle arguments5 = getArguments();
                                        if (arguments5 != null) {
                                            FragmentActivity requireActivity5 = requireActivity();
                                            str2 = arguments5.getString(NotificationUtils.getStringResource(requireActivity5, R.string.key_middle_position));
                                        } else {
                                            str2 = null;
                                        }
                                        // Example: "3" gives 3, while null or "  " gives -1. A
                                        // non-numeric value throws NumberFormatException, which
                                        // skips both banner parses.
                                        this.middlePosition = Integer.parseInt((str2 == null || StringsKt.isBlank(str2) ? "-1" : str2));
                                        BaseBundle arguments6 = getArguments();
                                        String str3;
                                        if (arguments6 != null) {
                                            FragmentActivity requireActivity6 = requireActivity();
                                            str3 = arguments6.getString(NotificationUtils.getStringResource(requireActivity6, R.string.key_banner_data));
                                        } else {
                                            str3 = null;
                                        }
                                        if (!(str3 == null || StringsKt.isBlank(str3))) {
                                            // Malformed JSON makes Gson throw, which is caught
                                            // below, so positionBanner stays null.
                                            this.positionBanner = (WelraTroCategoryResponse.PositionBanner) new Gson()
                                                    .fromJson(str3, WelraTroCategoryResponse.PositionBanner.class);
                                        }
                                        BaseBundle arguments7 = getArguments();
                                        if (arguments7 != null) {
                                            FragmentActivity requireActivity7 = requireActivity();
                                            str4 = arguments7.getString(NotificationUtils.getStringResource(requireActivity7, R.string.key_top_banner_data));
                                        }
                                        if (!(str4 == null || StringsKt.isBlank(str4))) {
                                            // The top banner is parsed but not kept.
                                            WelraTroCategoryResponse.TopBanner topBanner = (WelraTroCategoryResponse.TopBanner) new Gson()
                                                    .fromJson(str4, WelraTroCategoryResponse.TopBanner.class);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the fragment still goes on with its defaults, -1 and null.
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_ai_avatar_sub, container, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.btnNoDataRefresh;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnNoDataRefresh, inflate);
        if (appCompatTextView != null) {
            i = R.id.btnRefresh;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnRefresh, inflate);
            if (appCompatTextView2 != null) {
                i = R.id.noDataFound;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.noDataFound, inflate);
                if (linearLayoutCompat != null) {
                    i = R.id.noDataFoundTxt;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.noDataFoundTxt, inflate);
                    if (appCompatTextView3 != null) {
                        i = R.id.noInternetConnection;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.noInternetConnection, inflate);
                        if (linearLayoutCompat2 != null) {
                            i = R.id.progressBar;
                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.progressBar, inflate);
                            if (frameLayout != null) {
                                i = R.id.recyclerViewWelraTroSub;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerViewWelraTroSub, inflate);
                                if (recyclerView != null) {
                                    i = R.id.shimmer_effect;
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_effect, inflate);
                                    if (shimmerFrameLayout != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root throws ClassCastException here.
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new ActivityAiToolBinding(root, appCompatTextView, appCompatTextView2, linearLayoutCompat, appCompatTextView3, linearLayoutCompat2, frameLayout, recyclerView, shimmerFrameLayout, 2);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing binding makes later calls to updateContentState and setShimmerVisible return
        // without touching views.
        this.categoryId = null;
        this.avatarAdapter = null;
        this.items = null;
        this.gridLayoutManager = null;
        this.positionBanner = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only when nothing has loaded or the last check was offline. A view rebuilt while
        // loadState is 0 keeps whatever the earlier load delivered.
        if (this.loadState == -1 || this.loadState == 2) {
            loadData();
        }
        ActivityAiToolBinding activityAiToolBinding = this.binding;
        if (activityAiToolBinding != null) {
            AppCompatTextView btnRefresh = (AppCompatTextView) activityAiToolBinding.btnRefresh;
            // Both buttons get a ConnectionRetryClickListener holding this binding; index 0 is for
            // the no-connection button and 1 for the no-data button.
            GalleryUtils.setOnClickAction(btnRefresh, new ConnectionRetryClickListener(this, activityAiToolBinding, 0));
            AppCompatTextView btnNoDataRefresh = (AppCompatTextView) activityAiToolBinding.btnNoDataRefresh;
            GalleryUtils.setOnClickAction(btnNoDataRefresh, new ConnectionRetryClickListener(this, activityAiToolBinding, 1));
        }
    }

}
