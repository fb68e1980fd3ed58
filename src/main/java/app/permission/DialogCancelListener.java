/*
 * Cancel listener whose behaviour depends on an integer mode fixed at construction. Mode 0 runs
 * the callback on every cancel. Mode 1 and every other value run it at most once while a static
 * dialogShowing flag stays false, using RewardAdManager's flag or RewardedInterstitialManager's
 * flag respectively, so all listeners of the same mode share that state.
 */
package app.permission;

import android.content.DialogInterface;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import ads.reward.RewardAdManager;
import ads.rewardinterstitial.RewardedInterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Chooses the onCancel branch: 0 is direct, 1 uses RewardAdManager, any other value uses
     * RewardedInterstitialManager.
     */
    public final int type;
    public final Function0 callback;

    public DialogCancelListener(int i, Function0 callback) {
        this.type = i;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function0, "$onDialogClose");
                function0.invoke();
                return;
            case 1:
                LinkedHashMap linkedHashMap = RewardAdManager.adModels;
                Intrinsics.checkNotNullParameter(function0, "$dialogDismissCallBack");
                // The callback runs only while the flag is still unset.
                if (!RewardAdManager.dialogShowing) {
                    // The flag is set before invoking, so a second cancel, even one triggered from
                    // inside the callback, finds it true and returns without calling again.
                    RewardAdManager.dialogShowing = true;
                    function0.invoke();
                    return;
                }
                return;
            default:
                LinkedHashMap linkedHashMap2 = RewardedInterstitialManager.adModels;
                Intrinsics.checkNotNullParameter(function0, "$dialogDismissCallBack");
                if (!RewardedInterstitialManager.dialogShowing) {
                    RewardedInterstitialManager.dialogShowing = true;
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
