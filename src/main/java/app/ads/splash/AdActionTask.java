/*
 * Wraps one of several actions as a zero-argument Kotlin function, chosen by mode. In invoke, mode
 * 0 asks the BaseApplication to show an interstitial that ends with AdFinishCallback(0). Modes 1
 * and 2 request all-files access with request codes 1002 and 1003, whose results arrive in
 * AdBaseActivity.onActivityResult. Any higher mode resets the app-open ad manager when ads apply,
 * then finishes the task's activities.
 */
package app.ads.splash;

import android.app.Activity;
import android.app.Application;

import com.selrabex.common.utilities.ads.AdModuleController;

import app.ads.launch.StoragePermissions;
import app.base.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class AdActionTask extends Lambda implements Function0 {
	public final int mode;
	public final Activity activity;

	public AdActionTask(Activity activity, int mode) {
		super(0);
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * Modes 1 and 2 differ only in request code: a 1002 result may open PermissionRequiredDialog
	 * once more, while a 1003 result goes straight to the pending callback. Any other mode, 0
	 * included, reaches the default branch.
	 */
	public final void runAction() {
		switch (mode) {
			case 1: {
				StoragePermissions.requestAllFilesAccess(activity, 1002);
				return;
			}
			case 2: {
				StoragePermissions.requestAllFilesAccess(activity, 1003);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "activity");
				// The app-open manager is reset only when isAdFree2 is false and the internet is
				// available; finishAffinity runs in every case.
				if (!GalleryUtils.isAdFree2(activity) && GalleryUtils.isInternetAvailable(activity)) {
					AdModuleController.Companion.with().makeAppOpenManagerNull(activity);
				}

				activity.finishAffinity();
			}
		}
	}

	@Override
	public final Object invoke() {
		Object unit;
		switch (mode) {
			case 0: {
				Application application = activity.getApplication();
				BaseApplication adApplication = application instanceof BaseApplication ? (BaseApplication) application : null;
				if (adApplication != null) {
					adApplication.showInterstitial(activity, true, new AdFinishCallback(0));
					unit = Unit.INSTANCE;
				} else {
					// Returns null, and shows nothing, when the Application is not an
					// BaseApplication.
					unit = null;
				}
				return unit;
			}
			case 1: {
				runAction();
				return Unit.INSTANCE;
			}
			case 2: {
				runAction();
				return Unit.INSTANCE;
			}
			default: {
				runAction();
				return Unit.INSTANCE;
			}
		}
	}
}
