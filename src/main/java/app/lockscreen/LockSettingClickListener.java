/*
 * Serves three controls on the lock settings screen with one click listener, chosen by the type
 * fixed at construction. Type 0 forwards the click to the screen's bound secondView. Type 1 hands
 * the screen to its screenshot helper when one exists, then opens the guide screen with guide_type
 * 3. Any other type cancels the screen's timer.
 */
package app.lockscreen;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.presentation.activity.GuideActivity;
import com.selrabex.lockscreencompose.locksettingScreen;

import kotlin.jvm.internal.Intrinsics;
import app.screenshot.ScreenshotHelper;
import app.viewholders.ItemViewHolder;

public final class LockSettingClickListener implements View.OnClickListener {
    public final int type;
    public final locksettingScreen settingsScreen;

    public LockSettingClickListener(locksettingScreen screen, int type) {
        this.type = type;
        this.settingsScreen = screen;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        locksettingScreen locksettingscreen = this.settingsScreen;
        switch (type) {
            case 0: {
                int defaultValue = locksettingScreen.defaultValue;
                Intrinsics.checkNotNullParameter(locksettingscreen, "this$0");
                ItemViewHolder itemViewHolder = locksettingscreen.binding;
                // binding must be set before a type 0 click, or an
                // UninitializedPropertyAccessException is thrown. It must also come from
                // ItemViewHolder's layout 0 constructor, the only one that puts a ConstraintLayout
                // in secondView, or the cast fails.
                if (itemViewHolder != null) {
                    ((ConstraintLayout) itemViewHolder.secondView).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                int defaultValue = locksettingScreen.defaultValue;
                Intrinsics.checkNotNullParameter(locksettingscreen, "this$0");
                ScreenshotHelper screenshotHelper = locksettingscreen.screenshotHelper;
                // A null helper is skipped and the guide still opens.
                if (screenshotHelper != null) {
                    screenshotHelper.attach(locksettingscreen);
                }
                Intent intent = new Intent(locksettingscreen, GuideActivity.class);
                intent.putExtra("guide_type", 3);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_HISTORY
                intent.setFlags(1342177280);
                locksettingscreen.startActivity(intent);
                return;
            }
            default: {
                int defaultValue = locksettingScreen.defaultValue;
                Intrinsics.checkNotNullParameter(locksettingscreen, "this$0");
                locksettingscreen.getTimer().cancelTimer();
                return;
            }
        }
    }
}
