package app.caller.ui;

import com.example.demoapp.caller.activity.CallerSettingActivity;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Shows the screen for the current caller mode and stores nothing. A saved mode of 1 or 2 wins;
 * otherwise detectCallerMode decides. A detected 2 shows mode two, and every other result,
 * including 1, shows mode one.
 */
public final class CallerSettingDispatcher extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final CallerSettingActivity activity;

    public CallerSettingDispatcher(CallerSettingActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new CallerSettingDispatcher(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallerSettingDispatcher dispatcher = (CallerSettingDispatcher) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        dispatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        CallerSettingActivity callerSettingActivity = activity;
        // Any saved value other than 1 or 2, for example 0, is treated as unset.
        int savedMode = callerSettingActivity.getCallerPreferences().getCallerMode();
        if (savedMode != 1) {
            if (savedMode != 2) {
                // No stored mode: fall back to the detected one
                int detectedMode = callerSettingActivity.detectCallerMode(callerSettingActivity);
                if (detectedMode != 1) {
                    if (detectedMode != 2) {
                        // Unrecognised detected values fall back to mode one, the same as 1.
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    } else {
                        CallerSettingActivity.showModeTwo(callerSettingActivity);
                    }
                } else {
                    CallerSettingActivity.showModeOne(callerSettingActivity);
                }
            } else {
                CallerSettingActivity.showModeTwo(callerSettingActivity);
            }
        } else {
            CallerSettingActivity.showModeOne(callerSettingActivity);
        }
        return OooOOOO.HISPj7KHQ7;
    }
}
