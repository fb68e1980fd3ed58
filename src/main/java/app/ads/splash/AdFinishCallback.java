/*
 * An ad-finish listener whose kind picks the action: kind 0 clears GalleryUtils.isDarkModeApplied,
 * so AdBaseActivity.onResume starts no countdown until the flag is set again. Other kinds defer to
 * AdFinishListener.
 */
package app.ads.splash;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.gallery.task.GalleryUtils;

public final class AdFinishCallback extends AdFinishListener {
	public final int kind;

	public AdFinishCallback(int kind) {
		this.kind = kind;
	}

	@Override
	public final void adFinished() {
		switch (kind) {
			case 0: {
				GalleryUtils.isDarkModeApplied = false;
				break;
			}
			default: {
				super.adFinished();
				break;
			}
		}

	}
}
