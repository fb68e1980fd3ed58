package ai.blurbg.tasks;

import app.ads.splash.AdBaseActivity;
import app.animation3.Easing;

/**
 * Stores only an activity and an index. It declares no methods of its own.
 */
public final class ActivityRefHolder implements Easing {
	public final int index;
	public final AdBaseActivity target;
	
	public ActivityRefHolder(AdBaseActivity target, int type) {
		this.index = type;
		this.target = target;
	}
}
