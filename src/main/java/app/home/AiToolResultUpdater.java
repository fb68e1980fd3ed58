/*
 * Coroutine body that swaps the AI tool screen's loading UI for an empty-state panel once there is
 * nothing to list. It hides the shimmer placeholder and the result list, then checks connectivity.
 * When online, it shows the no-data panel with either the limit-reached or the no-data text. When
 * offline, it shows the no-internet panel instead. create copies the captured binding, activity
 * and flag into a fresh instance for each continuation, and invoke builds one and runs its body
 * straight through.
 */
package app.home;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityAiToolBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.imaging.TypedHolder;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

public final class AiToolResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityAiToolBinding $binding;
    /**
     * Picks the no-data panel's text: true shows the limit-reached string, false the no-data
     * string.
     */
    public final boolean $showLimitMessage;
    public final AiToolActivity activity;

    public AiToolResultUpdater(ActivityAiToolBinding activityAiToolBinding, AiToolActivity aiToolActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$binding = activityAiToolBinding;
        this.activity = aiToolActivity;
        this.$showLimitMessage = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance so the captured binding, activity and flag travel with
        // the new continuation.
        return new AiToolResultUpdater(this.$binding, this.activity, this.$showLimitMessage, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body directly with Unit, returning Unit whatever
        // the body does.
        AiToolResultUpdater aiToolResultUpdater = (AiToolResultUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiToolResultUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, so a failure never reaches the view
        // updates below.
        ResultKt.throwOnFailure(obj);
        ActivityAiToolBinding activityAiToolBinding = this.$binding;
        // The shimmer container is reached through the holder's extra field, so it must already
        // hold a ConstraintLayout or this cast fails.
        ConstraintLayout constraintLayout = (ConstraintLayout) ((TypedHolder) activityAiToolBinding.shimmerHolder).extra;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "shimmer");
        // 8 is View.GONE, so the placeholder takes no layout space while the empty-state panel is
        // shown.
        constraintLayout.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) activityAiToolBinding.aiToolRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
        recyclerView.setVisibility(8);
        AiToolActivity aiToolActivity = this.activity;
        // Connectivity decides which of the two panels appears, and the limit flag only matters
        // when online.
        if (GalleryUtils.isInternetAvailable(aiToolActivity)) {
            // The text update is skipped while the activity is finishing, but the panel visibility
            // changes below still run.
            if (!aiToolActivity.isFinishing()) {
                if (this.$showLimitMessage) {
                    ((AppCompatTextView) activityAiToolBinding.tvNoData).setText(aiToolActivity.getString(R.string.limit_reached));
                } else {
                    ((AppCompatTextView) activityAiToolBinding.tvNoData).setText(aiToolActivity.getString(R.string.no_data_found));
                }
            }
            // Each branch shows one panel and hides the other, so a panel left visible by an
            // earlier run never stays up next to the new one.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "noDataFound");
            linearLayoutCompat.setVisibility(0);
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "noInternetConnection");
            linearLayoutCompat2.setVisibility(8);
        } else {
            // Offline: the no-internet panel appears whatever the limit flag says, and no text is
            // written.
            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "noInternetConnection");
            linearLayoutCompat3.setVisibility(0);
            LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "noDataFound");
            linearLayoutCompat4.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
