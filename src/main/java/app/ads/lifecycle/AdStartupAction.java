package app.ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;

import app.base.BaseApplication;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 whose behaviour is chosen by caseId. The build keeps kind 1 (the caller card's
 * transformer: allows the open ad again and notes whether one is showing); the other kinds wait in
 * pending/ as AdStartupAction2.
 */
public final class AdStartupAction extends Lambda implements Function1 {
    public final int caseId;
    public final Context appContext;

    public AdStartupAction(Context appContext, int caseId) {
        super(1);
        this.caseId = caseId;
        this.appContext = appContext;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Context context = this.appContext;
        // caseId selects which of the merged callbacks this instance runs.
        switch (i) {
            case 1:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                // Ends false both when a MainApplication's app-open ad is showing and when the
                // application is not a MainApplication at all.
                boolean adNotShowing = true;
                // The open ad is allowed only for users who are not ad-free and are online; this
                // flag is set to true only and never cleared here.
                if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
                    AdModuleController.Companion.with().setCanShowOpenAd(true);
                }
                Application application = activity.getApplication();
                BaseApplication mainApplication = null;
                if (application instanceof BaseApplication) {
                    mainApplication = (BaseApplication) application;
                }
                if (mainApplication != null) {
                    AppOpenAdManager ad = mainApplication.appOpenAdManager;
                    if (ad != null && ad.isShowingAd()) {
                        adNotShowing = false;
                    }
                } else {
                    adNotShowing = false;
                }
                // This stores the ad state, not a theme setting.
                GalleryUtils.isDarkModeApplied = adNotShowing;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
