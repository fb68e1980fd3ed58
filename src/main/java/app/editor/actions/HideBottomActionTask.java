package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import app.binding3.MainViews;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOO.HISPj7KHQ7;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Task that hides the separator view and then passes index and enabled to the activity's
 * updatePosition.
 */
public final class HideBottomActionTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MediaFullScreenActivity activity;
    public final int index;
    public final boolean enabled;

    public HideBottomActionTask(MediaFullScreenActivity activity, int index, boolean enabled, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        // Each run gets a fresh task carrying the same activity, index and enabled values.
        return new HideBottomActionTask(activity, index, enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideBottomActionTask) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HISPj7KHQ7 coroutineSingletons = HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        MainViews binding = activity.binding;
        // With no binding yet, hiding is skipped but updatePosition still runs.
        FrameLayout separateView = binding != null ? (FrameLayout) binding.separatorView : null;
        if (separateView != null) {
            separateView.setVisibility(View.GONE);
        }
        activity.updatePosition(index, enabled);
        return OooOOOO.HISPj7KHQ7;
    }
}
