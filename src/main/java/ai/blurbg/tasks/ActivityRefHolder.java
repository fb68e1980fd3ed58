package ai.blurbg.tasks;

import app.ads.splash.AdBaseActivity;
import app.animation3.RulerValueChangeListener;

/**
 * Stores only an activity and an index. Index 0 is the blur background screen's ruler: a new value
 * blurs the photo again (BlurBgActivity.updateBlur). Index 1 is the colour splash's: the ground is
 * greyed again at the value's share of the ruler's 25 (ColorSplashActivity.applySaturation, which the
 * screen runs at 1 when its ruler starts at 25). Index 4 is the colorize screen's: the model's colours
 * are shown at the value's share of 25, the rest of the way to grey (ColorizeActivity.applySaturation,
 * 0 at the ruler's 25).
 */
public final class ActivityRefHolder implements RulerValueChangeListener {
	public final int index;
	public final AdBaseActivity target;
	
	public ActivityRefHolder(AdBaseActivity target, int type) {
		this.index = type;
		this.target = target;
	}

	@Override
	public void onValueChange(int value, String label) {
		if (index == 0) {
			com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity.updateBlur(
					(com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity) target, value);
		} else if (index == 1) {
			com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity.applySaturation(
					(com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity) target, value / 25f);
		} else if (index == 4) {
			com.zenranix.presentation.mediafull.view.activity.ColorizeActivity.applySaturation(
					(com.zenranix.presentation.mediafull.view.activity.ColorizeActivity) target, 1f - value / 25f);
		}
	}
}
