/*
 * Coroutine body that switches the owner fragment's screen to its no-data state. It turns the
 * shimmer on, sets the no-data message, shows the no-data layout and hides the progress bar, the
 * list and the no-internet layout. invoke builds a fresh copy for the given completion and runs
 * invokeSuspend directly with Unit, so the body never suspends. When the binding is null only the
 * shimmer call takes effect.
 */
package ai.avatar.sub;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument suspend lambda; the scope argument is not used by the body.
 */
public final class WelraTroNoDataUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fragment whose binding views this body toggles.
     */
    public final WelraTroSubFragment owner;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        int defaultFlag = WelraTroSubFragment.DEFAULT_FLAG;
        WelraTroSubFragment welraTroSubFragment = this.owner;
        welraTroSubFragment.setShimmerVisible(true);
        ActivityAiToolBinding activityAiToolBinding = welraTroSubFragment.binding;
        if (activityAiToolBinding != null) {
            // The text needs requireActivity, so it is set only while the fragment is alive; the
            // visibility changes below run either way.
            if (GalleryUtils.isFragmentAlive(welraTroSubFragment)) {
                ((AppCompatTextView) activityAiToolBinding.noDataText).setText(welraTroSubFragment.requireActivity().getString(R.string.no_data_found));
            }
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "noDataFound");
            // 0 is View.VISIBLE, so the no-data layout becomes visible.
            linearLayoutCompat.setVisibility(0);
            FrameLayout frameLayout = (FrameLayout) activityAiToolBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
            // 8 is View.GONE, so the progress bar, list and no-internet layouts drop out of layout
            // as well as sight.
            frameLayout.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewWelraTroSub");
            recyclerView.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "noInternetConnection");
            linearLayoutCompat2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    public WelraTroNoDataUpdater(WelraTroSubFragment welraTroSubFragment, Continuation completion) {
        super(2, completion);
        this.owner = welraTroSubFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each copy keeps the same owner fragment.
        return new WelraTroNoDataUpdater(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws.
        WelraTroNoDataUpdater welraTroNoDataUpdater = (WelraTroNoDataUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        welraTroNoDataUpdater.invokeSuspend(unit);
        return unit;
    }
}
