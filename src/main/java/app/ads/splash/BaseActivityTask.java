package app.ads.splash;

import android.app.Activity;

import app.ads.launch.ActivityProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The small actions of the ad base activity. Kind 1 gives the activity's preference store (the
 * value of its lazy preferenceStoreLazy); kind 0 is the step run once the auto-interstitial settings
 * are loaded (AutoIntConfigLoader has stored them in the shared state already), so nothing is left
 * to do.
 */
public final class BaseActivityTask extends Lambda implements Function0 {
	public final Activity activity;
	public final int kind;

	public BaseActivityTask(Activity activity, int kind) {
		super(0);
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		if (kind == 1) {
			return ActivityProvider.providePreferences(activity);
		}
		return Unit.INSTANCE;
	}
}
