/*
 * Runnable that sends the avatar processing screen on to one of its next steps, chosen by the kind
 * value fixed at construction: kind 0 takes the paywall-or-result route, and any other kind opens
 * the result screen directly.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarProcessingRunnable implements Runnable {

    public final int kind;
    public final AvatarProcessingActivity activity;

    public AvatarProcessingRunnable(AvatarProcessingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every nonzero kind, not just 1, takes the default
        // branch; the null check on activity throws before either call when no activity was given.
        switch (kind) {
            case 0: {
                int i = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showPaywallOrResult(true, true, true, 1);
                break;
            }
            default: {
                int i = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openResultScreen();
                break;
            }
        }
    }
}
