/*
 * Runs a show task once when a loading dialog is dismissed, guarded by a shared dialogShowing
 * flag. Mode 0 checks and sets RewardAdManager.dialogShowing; any other mode uses
 * RewardedInterstitialManager.dialogShowing instead. The callback fires only if the flag was
 * false, and the flag is left true, so later dismissals do nothing until other code resets it.
 */
package ads.reward;

import android.content.DialogInterface;

import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardedInterstitialAdDataModel;

import java.util.LinkedHashMap;

import ads.rewardinterstitial.RewardedInterstitialManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int dismissMode;
    public final Function0 dismissCallback;
    public DismissCallbackListener(int dismissMode,SingleInstanceShowTask dialogDismissCallBack) {
        this.dismissMode=dismissMode;
        dismissCallback=dialogDismissCallBack;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch(dismissMode){
            case 0:
                Intrinsics.checkNotNullParameter(this.dismissCallback, "$dialogDismissCallBack");
                // The flag is set before invoking, so a dismissal raised from inside the callback
                // sees true and does not run it again.
                if (RewardAdManager.dialogShowing == false) {
                    RewardAdManager.dialogShowing = true;
                    this.dismissCallback.invoke();
                }
                break;
            default:
                LinkedHashMap<String, RewardedInterstitialAdDataModel> linkedHashMap = RewardedInterstitialManager.adModels;
                Intrinsics.checkNotNullParameter(this.dismissCallback, "$dialogDismissCallBack");
                if (!RewardedInterstitialManager.dialogShowing) {
                    RewardedInterstitialManager.dialogShowing = true;
                    this.dismissCallback.invoke();
                }
                break;
        }
    }
}
