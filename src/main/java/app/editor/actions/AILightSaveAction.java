/*
 * Zero-argument callbacks for the AI lighting editor, each picked by the index fixed at
 * construction; invoke sends every index to performAction, which switches on the same index. Index
 * 0 shows the loading view, starts SaveAiImageCoroutine on the IO scope, logs an analytics event
 * and shows a toast. Index 1 shows an interstitial ad once per activity with index 0 as its
 * follow-up, index 2 finishes through AdBaseActivity, and 3 and higher call finish directly.
 */
package app.editor.actions;

import android.view.View;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.binding3.LoadingViews;
import ad.display.AdDisplayHelper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class AILightSaveAction extends Lambda implements Function0 {
    public final int index;
    public final AILightEditActivity activity;

    public AILightSaveAction(AILightEditActivity aILightEditActivity, int i) {
        super(0);
        this.index = i;
        this.activity = aILightEditActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing; the switch only returns Unit after performAction.
        switch (this.index) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        switch (this.index) {
            case 0:
                LoadingViews loadingViews = this.activity.binding;
                View view = loadingViews != null ? loadingViews.loadingView : null;
                if (view != null) {
                    // 0 is View.VISIBLE; the view stays shown until other code hides it, for
                    // example the finish or hide-progress coroutines.
                    view.setVisibility(0);
                }
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAiImageCoroutine(this.activity, null));
                AILightEditActivity aILightEditActivity = this.activity;
                String saveEventString = aILightEditActivity.getResources().getString(R.string.FSCR_LIGHTING_SAVE_EVENT);
                Intrinsics.checkNotNullExpressionValue(saveEventString, "getString(...)");
                AnalyticsLogger.logEvent(null, saveEventString);
                // The toast appears right after the save is launched, not when it completes.
                GalleryUtils.showToastRes(aILightEditActivity, R.string.ai_image_save);
                return;
            case 1:
                AILightEditActivity aILightEditActivity2 = this.activity;
                // showingBefore is set before the ad is shown and this code never resets it, so
                // later taps while it is true do nothing.
                if (!aILightEditActivity2.showingBefore) {
                    aILightEditActivity2.showingBefore = true;
                    AILightEditActivity aILightEditActivity3 = this.activity;
                    String resultSaveEventString = aILightEditActivity3.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(resultSaveEventString, "getString(...)");
                    String enableAiResultInt = aILightEditActivity3.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(enableAiResultInt, "getString(...)");
                    // The remote config key comes from a string resource, and its boolean value is
                    // passed on to showInterstitialAd2 together with the event name.
                    boolean enableAiResultBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(enableAiResultInt);
                    String msg = "getFirebaseConfigBoolean: " + enableAiResultInt + " : " + enableAiResultBoolean;
                    Intrinsics.checkNotNullParameter(msg, "message");
                    // The nested AILightSaveAction of index 0 is the callback that performs the
                    // actual save.
                    AdDisplayHelper.showInterstitialAd2(aILightEditActivity3, resultSaveEventString, null, false, enableAiResultBoolean, new AILightSaveAction(this.activity, 0), 92);
                    return;
                }
                return;
            case 2:
                AdBaseActivity.finishActivity(this.activity);
                return;
            case 3:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
