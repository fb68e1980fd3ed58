package app.caller.ui;

import app.permission.UiUtils;
import com.example.demoapp.caller.activity.CallerSettingActivity;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Two-argument step (arity passed to super) that only starts a CallerSettingDispatcher for the
 * same activity and always returns the unit value.
 */
public final class CallerSettingLauncher extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final CallerSettingActivity activity;

    public CallerSettingLauncher(CallerSettingActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        // Each run gets a fresh instance bound to the same activity and the given continuation;
        // obj is ignored.
        return new CallerSettingLauncher(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be an OooOOOo and continuation a BsUTWEAMAI, or the casts throw
        // ClassCastException.
        CallerSettingLauncher launcher = (CallerSettingLauncher) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        // The dispatcher is built with a null continuation and passed to OooOOO0 together with
        // UiUtils.primaryFontStyle and 3.
        oOOO0O0O.o0OOo000.BsUTWEAMAI.OooOOO0(UiUtils.primaryFontStyle, null, null, new CallerSettingDispatcher(activity, null), 3);
        return OooOOOO.HISPj7KHQ7;
    }
}
