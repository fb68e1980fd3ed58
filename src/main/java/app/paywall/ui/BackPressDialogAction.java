/*
 * Runs the choice made in the paywall's close or back-press dialog: kind 0 handles the
 * subscribe-now or watch-video choice, and any other kind handles the lose-it choice. Each run
 * first logs an analytics event. Its name is built from the activity's screenEventName, whether
 * the dialog came from back press ($isBackPressed), and the choice made. Kind 0 then either starts
 * the purchase of the selected plan (screenType 2) or calls PaywallActivity.showCloseDialog with
 * false. The other kind shows an interstitial ad and passes PaywallActionRunner kind 2 as its
 * follow-up.
 */
package app.paywall.ui;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.PathUtils.EventNameBuilder;
import core.ads.PaywallAdsKt;
import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressDialogAction extends Lambda implements Function0 {
    /**
     * Picks the branch of runAction: 0 and any other value are the only two distinct cases.
     */
    public final int kind;
    public final PaywallActivity activity;
    public final boolean $isBackPressed;

    public BackPressDialogAction(PaywallActivity paywallActivity, boolean isBackPressed, int i) {
        super(0);
        this.kind = i;
        this.activity = paywallActivity;
        this.$isBackPressed = isBackPressed;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so invoke only adapts runAction to Function0 by
        // returning Unit.
        switch (this.kind) {
            case 0:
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
                // Example: with screenType 2 and $isBackPressed true, the name is screenEventName
                // followed by EventNameBuilder.concat of the back-press dialog string and the
                // subscribe-now string. Any other screenType uses the watch-video string in place
                // of subscribe-now.
                AnalyticsLogger.logEvent(null, this.activity.screenEventName + (this.activity.screenType == 2 ? EventNameBuilder.concat(this.activity.getResources().getString(!this.$isBackPressed ? R.string.PAYWALL_SCREEN_CLOSE_DIALOG_EVENT : R.string.PAYWALL_SCREEN_BACKPRESS_DIALOG_EVENT), this.activity.getResources().getString(R.string.PAYWALL_SCREEN_DIALOG_SUBSCRIBE_NOW_EVENT)) : EventNameBuilder.concat(this.activity.getResources().getString(!this.$isBackPressed ? R.string.PAYWALL_SCREEN_CLOSE_DIALOG_EVENT : R.string.PAYWALL_SCREEN_BACKPRESS_DIALOG_EVENT), this.activity.getResources().getString(R.string.PAYWALL_SCREEN_DIALOG_WATCH_VIDEO_EVENT))));
                if (this.activity.screenType == 2) {
                    // PaywallClickListener kind 4 is handed to the purchase flow as its callback.
                    this.activity.paywallBilling.purchaseSelected(this.activity, this.activity.screenEventName, new PaywallClickListener(this.activity, 4));
                    return;
                } else {
                    PaywallActivity.showCloseDialog(this.activity, false);
                    return;
                }
            default:
                // The logged name ends with the lose-it string, while the ad's event name built
                // below stops at the dialog string.
                AnalyticsLogger.logEvent(null, this.activity.screenEventName + this.activity.getResources().getString(this.$isBackPressed ? R.string.PAYWALL_SCREEN_BACKPRESS_DIALOG_EVENT : R.string.PAYWALL_SCREEN_CLOSE_DIALOG_EVENT) + this.activity.getString(R.string.PAYWALL_SCREEN_DIALOG_LOSE_IT_EVENT));
                PaywallActivity paywallActivity = this.activity;
                String eventName = EventNameBuilder.concat(paywallActivity.screenEventName, this.activity.getResources().getString(!this.$isBackPressed ? R.string.PAYWALL_SCREEN_CLOSE_DIALOG_EVENT : R.string.PAYWALL_SCREEN_BACKPRESS_DIALOG_EVENT));
                // The remote boolean stored under this key is passed to showInterstitialAd.
                // PaywallActionRunner kind 2 is the callback, and it either finishes or navigates
                // home depending on isFromDeepLink.
                String string = this.activity.getResources().getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY);
                PaywallAdsKt.showInterstitialAd(paywallActivity, eventName, GalleryUtils.getPaywallRemoteBoolean(paywallActivity, string), new PaywallActionRunner(this.activity, 2));
                return;
        }
    }
}
