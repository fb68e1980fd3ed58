/*
 * Runs one of several edit-screen actions, chosen by an integer mode, so one Function0 type can be
 * passed to ad, launch-source and UI callbacks. Mode 0 starts the background save of the edited
 * image. Mode 1 puts that save behind a one-time interstitial. The other modes close the activity,
 * and mode 2 does so through the ad base class.
 */
package app.editor.actions;

import android.view.View;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.binding3.LoadingViews;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.ads.splash.AdBaseActivity;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class EditActionLambda extends Lambda implements Function0 {

    // Selects which of the activity actions this instance runs.
    public final int mode;
    public final HDBeautyEditActivity activity;

    public EditActionLambda(HDBeautyEditActivity activity, int mode) {
        // Arity 0 matches Function0: invoke takes no arguments and always returns Unit after
        // handle() runs.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        HDBeautyEditActivity activity = this.activity;
        // Modes 3, 4 and any other value all just call finish(); RestartEditCoroutine relies on
        // this by passing 4.
        switch (this.mode) {
            case 0: {
                LoadingViews loadingViews = activity.binding;
                View view;
                // The loading overlay is shown only when the binding exists, so a null binding
                // skips it without stopping the save.
                if (loadingViews != null) {
                    view = loadingViews.rootView;
                } else {
                    view = null;
                }
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
                // launch returns at once, so the analytics event and the toast below fire before
                // the copy has been written.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(activity, null));
                String string = activity.getResources().getString(R.string.FSCR_BEAUTY_SAVE_EVENT);
                AnalyticsLogger.logEvent(null, string);
                GalleryUtils.showToastRes(activity, R.string.ai_image_save);
                return;
            }
            case 1:
                // hasLoaded is set before the ad is requested, so repeated taps cannot stack
                // interstitials or saves; nothing here resets it.
                if (!activity.hasLoaded) {
                    activity.hasLoaded = true;
                    String string = activity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    String string2 = activity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    // The remote-config flag decides whether the interstitial is enabled. A fresh
                    // mode-0 instance is passed as the action that performs the save, and the
                    // final argument is passed through unchanged.
                    AdDisplayHelper.showInterstitialAd2(activity, string, null, false, RemoteConfigProvider.getRemoteConfig().getBoolean(string2), new EditActionLambda(activity, 0), 92);
                }
                return;
            case 2:
                AdBaseActivity.finishActivity(activity);
                return;
            case 3:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
