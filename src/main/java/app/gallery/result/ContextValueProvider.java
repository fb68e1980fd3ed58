/*
 * Defers a context-based lookup or action until invoke runs, so it can back a kotlin Lazy such as
 * the one in AppUtils.getPreferenceStore. The mode fixed at construction selects the branch.
 */
package app.gallery.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;

import app.ads.launch.ActivityProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.selvenor.utility.PreferenceStore;
import com.belvinix.presentation.welraTro.activities.WelraTroActivity;

/**
 * Zero-argument factory. The mode picks which value, derived from the context, invoke returns.
 * Mode 6 opens the avatar screen (the caller card's entry). Modes 2 and 3 (fling velocities, the
 * animation module) are ContextValueProvider2.
 */
public final class ContextValueProvider extends Lambda implements Function0 {
    public final Context context;
    public final int mode;

    public ContextValueProvider(Context context, int i) {
        super(0);
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PreferenceStore preferenceStore;
        // Modes 0 and 1 both return the store from ActivityProvider. Mode 4 returns the scaled
        // touch slop as an Integer, and mode 5 the "prefsNameCaller" preferences. Any other mode,
        // 2 and 3 included, returns the preferences named after the package.
        switch (this.mode) {
            case 0:
                Context context = this.context;
                preferenceStore = ActivityProvider.getPreferenceStore(context);
                break;
            case 1:
                Context context2 = this.context;
                preferenceStore = ActivityProvider.getPreferenceStore(context2);
                break;
            case 4:
                return Integer.valueOf(ViewConfiguration.get(this.context).getScaledTouchSlop());
            case 5:
                Context context3 = this.context;
                SharedPreferences pref = this.mode == 5 ? context3.getSharedPreferences("prefsNameCaller", 0) : context3.getSharedPreferences(context3.getPackageName(), 0);
                return pref;
            case 6:
                Intent intent = new Intent(this.context, WelraTroActivity.class);
                Context context4 = this.context;
                // Outside an Activity the intent gets FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_CLEAR_TASK, because starting an activity from a non-activity
                // context needs a new task. The clear flag empties that task first.
                if (!(context4 instanceof Activity)) {
                    intent.addFlags(268435456);
                    intent.addFlags(32768);
                }
                context4.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Context context5 = this.context;
                SharedPreferences pref2 = this.mode == 5 ? context5.getSharedPreferences("prefsNameCaller", 0) : context5.getSharedPreferences(context5.getPackageName(), 0);
                return pref2;
        }
        return preferenceStore;
    }
}
