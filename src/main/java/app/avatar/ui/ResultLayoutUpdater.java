package app.avatar.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

import app.binding.MainLayoutBinding;
import app.media.tasks.BitmapUtilsKt;

/**
 * Coroutine body that calls BitmapUtilsKt.refreshLayout on the dividerView and then the
 * fourthPanel of the activity's binding. With a null binding it refreshes nothing and still
 * returns normally.
 */
public final class ResultLayoutUpdater extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final WelraTroResultSaveActivity activity;
    public ResultLayoutUpdater(WelraTroResultSaveActivity $activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended;
        coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        MainLayoutBinding binding = activity.binding;
        if (binding != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.dividerView;
            BitmapUtilsKt.refreshLayout(constraintLayout);
            RecyclerView recyclerView = (RecyclerView) binding.fourthPanel;
            BitmapUtilsKt.refreshLayout(recyclerView);
        }
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // The value argument is ignored. Each call yields a new instance bound to the same
        // activity with the new completion.
        return new ResultLayoutUpdater(activity, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResultLayoutUpdater) create(p1, (oOOO0O0O.oO00OO.BsUTWEAMAI) p2)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }
}
