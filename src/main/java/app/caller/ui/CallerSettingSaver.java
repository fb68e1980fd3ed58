package app.caller.ui;

import com.example.demoapp.caller.activity.CallerSettingActivity;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Toggle step: each run stores the caller mode opposite to the current one (1 or 2) and shows the
 * matching screen. setCallerMode is called before the show in every branch.
 */
public final class CallerSettingSaver extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final CallerSettingActivity activity;

    public CallerSettingSaver(CallerSettingActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new CallerSettingSaver(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallerSettingSaver saver = (CallerSettingSaver) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        // Stores and shows the other caller mode
        CallerSettingActivity callerSettingActivity = activity;
        // Values other than 1 or 2 count as unset, and the detected mode is flipped instead.
        int savedMode = callerSettingActivity.getCallerPreferences().getCallerMode();
        if (savedMode != 1) {
            if (savedMode != 2) {
                int detectedMode = callerSettingActivity.detectCallerMode(callerSettingActivity);
                if (detectedMode != 1) {
                    // A detected 2 and any unrecognised result both store 1.
                    if (detectedMode != 2) {
                        callerSettingActivity.getCallerPreferences().setCallerMode(1);
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    } else {
                        callerSettingActivity.getCallerPreferences().setCallerMode(1);
                        CallerSettingActivity.showModeOne(callerSettingActivity);
                    }
                } else {
                    callerSettingActivity.getCallerPreferences().setCallerMode(2);
                    CallerSettingActivity.showModeTwo(callerSettingActivity);
                }
            } else {
                callerSettingActivity.getCallerPreferences().setCallerMode(1);
                CallerSettingActivity.showModeOne(callerSettingActivity);
            }
        } else {
            callerSettingActivity.getCallerPreferences().setCallerMode(2);
            CallerSettingActivity.showModeTwo(callerSettingActivity);
        }
        return OooOOOO.HISPj7KHQ7;
    }
}
