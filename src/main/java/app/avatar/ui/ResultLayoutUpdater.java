/*
 * Coroutine body that re-lays out two views from the activity's binding, dividerView as a
 * ConstraintLayout and fourthPanel as a RecyclerView, by passing each to
 * BitmapUtilsKt.refreshLayout. It runs in one step and returns Unit.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

import app.binding.MainLayoutBinding;
import app.media.tasks.BitmapUtilsKt;

/**
 * Holds only the activity; create makes a fresh copy per launch, and invoke runs that copy with
 * Unit as its start value.
 */
public final class ResultLayoutUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity activity;
    public ResultLayoutUpdater(WelraTroResultSaveActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any view is touched.
        ResultKt.throwOnFailure($result);
        MainLayoutBinding binding = activity.binding;
        // A null binding skips both refreshes instead of failing.
        if (binding != null) {
            // The casts are checked at run time; a field holding any other view type would throw
            // ClassCastException at this point.
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.dividerView;
            BitmapUtilsKt.refreshLayout(constraintLayout);
            RecyclerView recyclerView = (RecyclerView) binding.fourthPanel;
            BitmapUtilsKt.refreshLayout(recyclerView);
        }
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultLayoutUpdater(activity, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResultLayoutUpdater) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
