/*
 * Bundles four callbacks for the AI tool screen into one Function1, and the release value passed
 * to the constructor picks which one invoke runs. Values 0 and 1 take a token string and go
 * through handleToken. Value 0 builds an authorization header, then either starts a sync coroutine
 * or switches the screen to its offline views. Value 1 sets the load state to 2 and starts a
 * result-update coroutine. Value 2 checks an AiTools entry against device memory checks and
 * returns a Boolean, and any higher value treats its argument as a View and forwards a back press.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding.ActivityAiToolBinding;
import app.ads.launch.DeviceMemoryChecks;
import app.gallery.task.GalleryUtils;
import app.imaging.TypedHolder;
import app.gallery.util.MediaUtilsKt;
import com.selvenor.model.AiTools;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

public final class AiToolActionHandler extends Lambda implements Function1 {
    public final AiToolActivity activity;
    /**
     * Fixed at construction and read by both handleToken and invoke, so one instance always runs
     * the same branch.
     */
    public final int release;

    public AiToolActionHandler(AiToolActivity activity, int release) {
        super(1);
        this.release = release;
        this.activity = activity;
    }

    /**
     * Only release values 0 and 1 reach this method through invoke, so here any value other than 0
     * takes the default branch.
     */
    public final void handleToken(String newToken) {
        switch (release) {
            case 0: {
                Intrinsics.checkNotNullParameter(newToken, "newToken");
                int initialValue = AiToolActivity.INITIAL_VALUE;
                activity.getClass();
                // Fallback header used when reading the formatted string resource throws
                // IllegalStateException, so a header string exists either way.
                String authHeader = "Bearer " + newToken;
                try {
                    authHeader = activity.getString(R.string.bearer_token, newToken);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                Intrinsics.checkNotNull(authHeader);
                try {
                    ActivityAiToolBinding binding = activity.getBinding();
                    // When online, the sync coroutine gets the header and the binding on the
                    // activity's scope. When offline, no coroutine starts and the views are
                    // switched right here.
                    if (GalleryUtils.isInternetAvailable(activity)) {
                        BuildersKt.launch(MediaUtilsKt.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiToolTokenSyncLambda(activity, authHeader, binding, null));
                    } else {
                        // Offline state: shimmer, list and no-data views become GONE (8) and only
                        // the no-internet view becomes VISIBLE (0), so a single status view shows.
                        activity.loadState = 2;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ((TypedHolder) binding.shimmerHolder).extra;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "shimmer");
                        constraintLayout.setVisibility(8);
                        RecyclerView recyclerView = (RecyclerView) binding.aiToolRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                        recyclerView.setVisibility(8);
                        LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) binding.noInternetConnection;
                        Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                        noInternetConnection.setVisibility(0);
                        LinearLayoutCompat noDataFound = (LinearLayoutCompat) binding.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                        noDataFound.setVisibility(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(newToken, "it");
                // The token is only null-checked here. The updater runs on the shared
                // GalleryUtils.mediaScope instead of the activity's scope, and receives a false
                // flag.
                activity.loadState = 2;
                ActivityAiToolBinding binding = activity.getBinding();
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiToolResultUpdater(binding, activity, false, null));
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        ComponentActivity host = activity;
        switch (release) {
            case 0:
                handleToken((String) p1);
                return Unit.INSTANCE;
            case 1:
                handleToken((String) p1);
                return Unit.INSTANCE;
            case 2:
                // True when the device cannot run the selected tool.
                Intrinsics.checkNotNullParameter((AiTools) p1, "aiTool");
                // Each open type is paired with its own device check. For example, "color_splash"
                // with meetsRamRequirement false gives true, and "blur_background" with
                // isRamAndSdkSupported true gives false. Any other open type gives false, and the
                // result is boxed to a Boolean.
                return (Intrinsics.areEqual(((AiTools) p1).getOpenType(), "background_remover") && !DeviceMemoryChecks.hasRamForBackgroundRemover(host))
                        || (Intrinsics.areEqual(((AiTools) p1).getOpenType(), "blur_background") && !DeviceMemoryChecks.isRamAndSdkSupported(host))
                        || (Intrinsics.areEqual(((AiTools) p1).getOpenType(), "color_splash") && !DeviceMemoryChecks.meetsRamRequirement(host));
            default:
                // Fallback for every release value above 2: the argument must be a non-null View.
                Intrinsics.checkNotNullParameter((View) p1, "it");
                host.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
