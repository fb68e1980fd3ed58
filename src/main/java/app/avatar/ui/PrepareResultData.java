package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

/**
 * Coroutine body that passes the activity's [imagePath] to
 * [WelraTroResultSaveActivity.processImage].
 *
 *  - [activity] — owning Activity.
 *  - [completion] — coroutine continuation.
 * Invoked by [ResultSaveAction].
 */
public final class PrepareResultData extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        return ((PrepareResultData) create($this$launch, (oOOO0O0O.oO00OO.BsUTWEAMAI) completion)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }
    public PrepareResultData(WelraTroResultSaveActivity $activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new PrepareResultData(this.activity, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended;
        coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        WelraTroResultSaveActivity welraTroResultSaveActivity = this.activity;
        WelraTroResultSaveActivity.processImage(welraTroResultSaveActivity, welraTroResultSaveActivity.imagePath, new WelraTroResultSaveHandler(welraTroResultSaveActivity, 7));
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
