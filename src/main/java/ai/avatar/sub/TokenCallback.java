/*
 * Reacts to a token string on behalf of the sub-category fragment, either by starting the category
 * request or by switching the fragment to its no-data state. invoke routes every argument to
 * onTokenReceived, which switches on variant a second time. The fragment is shared state: this
 * class reads its categoryId, binding and liveness, writes its loadState and shimmer flag, and
 * hands the fragment to the coroutine bodies it launches. Work runs in two scopes: the request on
 * GalleryUtils.ioScope, and the no-data update on the fragment's lifecycle scope with the main
 * dispatcher.
 */
package ai.avatar.sub;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.HashMap;

import app.gallery.result.AppUtils;
import miretix.util.NotificationUtils;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Callback that receives a token string. Variant 0 starts the category request with it, and any
 * other variant ignores the value and runs WelraTroNoDataUpdater.
 */
public final class TokenCallback extends Lambda implements Function1 {
    /**
     * Read twice per call, once in invoke and again in onTokenReceived; only the second switch
     * changes behaviour.
     */
    public final int variant;
    public final WelraTroSubFragment fragment;

    public TokenCallback(WelraTroSubFragment welraTroSubFragment, int i) {
        // Arity 1 matches the one token argument invoke receives.
        super(1);
        this.variant = i;
        this.fragment = welraTroSubFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Both cases cast to String, so a non-String argument throws ClassCastException
                // whatever the variant.
                onTokenReceived((String) obj);
                break;
            default:
                onTokenReceived((String) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    private final void onTokenReceived(String it) {
        switch (this.variant) {
            case 0:
                // Throws if the token is null, before any fragment state is read.
                Intrinsics.checkNotNullParameter(it, "newToken");
                String str = this.fragment.categoryId;
                if (str == null) {
                    // A missing category id is sent as an empty string rather than skipping the
                    // request.
                    str = "";
                }
                WelraTroSubFragment welraTroSubFragment = this.fragment;
                // The request goes ahead only while the fragment is alive and its binding exists;
                // otherwise the token is dropped with no view change.
                if (GalleryUtils.isFragmentAlive(welraTroSubFragment)) {
                    ActivityAiToolBinding activityAiToolBinding = welraTroSubFragment.binding;
                    if (activityAiToolBinding != null) {
                        WelraTroSubFragment welraTroSubFragment2 = this.fragment;
                        Context requireContext = welraTroSubFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        if (GalleryUtils.isInternetAvailable(requireContext)) {
                            // Liveness is checked again right before requireActivity, which throws
                            // if the fragment is detached.
                            if (GalleryUtils.isFragmentAlive(welraTroSubFragment2)) {
                                FragmentActivity requireActivity = welraTroSubFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                // The device-info map is extended with the category id under a key
                                // read from string resources, and this map, the token and the
                                // binding are handed to the coroutine.
                                HashMap<String, String> collectDeviceInfo = AppUtils.collectDeviceInfo(requireActivity);
                                FragmentActivity requireActivity2 = welraTroSubFragment2.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                                collectDeviceInfo.put(NotificationUtils.getStringResource(requireActivity2, R.string.api_key_category), str);
                                // Launched on GalleryUtils.ioScope rather than the fragment's
                                // lifecycle scope, so leaving the screen does not cancel it
                                // through that scope; TokenRefreshLambda receives the fragment and
                                // binding to act on.
                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenRefreshLambda(welraTroSubFragment2, it, collectDeviceInfo, activityAiToolBinding, null));
                            }
                        } else {
                            // offline: show only the "no internet" view
                            welraTroSubFragment2.loadState = 2;
                            welraTroSubFragment2.setShimmerVisible(true);
                            LinearLayoutCompat noDataFound = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
                            Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                            noDataFound.setVisibility(8);
                            FrameLayout progressBar = (FrameLayout) activityAiToolBinding.progressBar;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                            progressBar.setVisibility(8);
                            RecyclerView recyclerViewWelraTroSub = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
                            Intrinsics.checkNotNullExpressionValue(recyclerViewWelraTroSub, "recyclerViewWelraTroSub");
                            recyclerViewWelraTroSub.setVisibility(8);
                            LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
                            Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                            noInternetConnection.setVisibility(0);
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // Set before the launch, so code reading loadState sees 2 as soon as this returns,
                // before the update coroutine has necessarily run.
                this.fragment.loadState = 2;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // Runs WelraTroNoDataUpdater on the main dispatcher within the fragment's
                // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WelraTroNoDataUpdater(this.fragment, null));
                return;
        }
    }
}
