/*
 * Follow-up actions for PaywallActivity, chosen by kind: finishing the screen, finishing with a
 * result code, leaving the paywall after an ad, or reporting an ad that did not complete. Kinds 3
 * and 4 share the activity's pendingFlag, so together they act only on alternate calls.
 * BackPressDialogAction hands kind 2 to the interstitial ad.
 */
package app.paywall.ui;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaywallActionRunner extends Lambda implements Function0 {
    /**
     * Kinds 0 to 4 each have their own branch; any other value finishes with result 1.
     */
    public final int kind;
    public final PaywallActivity activity;

    public PaywallActionRunner(PaywallActivity paywallActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = paywallActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call; invoke only adapts runAction to Function0 by returning
        // Unit.
        switch (this.kind) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Result code 2 here, while the default branch below uses 1.
                this.activity.finishWithResult(2);
                return;
            case 2:
                PaywallActivity paywallActivity = this.activity;
                boolean fromDeepLink = paywallActivity.isFromDeepLink;
                // Created up front but only run when isFromDeepLink is false, in which case it
                // finishes with result 2.
                PaywallActionRunner paywallActionRunner = new PaywallActionRunner(this.activity, 1);
                if (fromDeepLink) {
                    GalleryUtils.finishOrNavigateHome(paywallActivity);
                    return;
                } else {
                    paywallActionRunner.invoke();
                    return;
                }
            case 3:
                // Acts on every second call; the other calls only set the flag.
                if (this.activity.pendingFlag) {
                    this.activity.pendingFlag = false;
                    String string = this.activity.getResources().getString(R.string.cannot_show_image_as_ads_can_not_be_loaded_please_try_later);
                    GalleryUtils.showToast(this.activity, string);
                    AnalyticsLogger.logEvent(null, this.activity.screenEventName + this.activity.getString(R.string.PAYWALL_SCREEN_VIDEO_FAIL_EVENT));
                    return;
                }
                this.activity.pendingFlag = true;
                return;
            case 4:
                // Same toggle as kind 3 on the same pendingFlag. Example, starting with the flag
                // false: kind 3 sets it, then kind 4 clears it and shows the watch-full-ad toast.
                if (this.activity.pendingFlag) {
                    this.activity.pendingFlag = false;
                    String accessMessage = this.activity.getResources().getString(R.string.cannot_access_media_until_you_watch_full_ad);
                    GalleryUtils.showToast(this.activity, accessMessage);
                    return;
                }
                this.activity.pendingFlag = true;
                return;
            default:
                this.activity.finishWithResult(1);
                return;
        }
    }
}
