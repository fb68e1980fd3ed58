/*
 * Zero-argument callback for VaultSettingActivity whose effect depends on the index set at
 * construction. Index 0 hides the banner layout held in the binding, and every other index
 * finishes the activity. invoke always delegates to performAction, which does the index check, and
 * then returns Unit.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import app.binding2.EditorToolbarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.banner.BannerAdBinding;

public final class SettingsHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    public final VaultSettingActivity activity;

    public SettingsHideAction(VaultSettingActivity activity, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        switch (caseIndex) {
            case 0: {
                BannerAdBinding viewState;
                RelativeLayout relativeLayout;
                EditorToolbarBinding editorToolbarBinding = activity.binding;
                // A missing binding or an empty setTopIcon slot leaves relativeLayout null, and
                // the hide is then skipped instead of throwing.
                if (editorToolbarBinding == null || (viewState = (BannerAdBinding) editorToolbarBinding.setTopIcon) == null) {
                    relativeLayout = null;
                } else {
                    relativeLayout = viewState.root;
                }
                if (relativeLayout != null) {
                    // GONE rather than INVISIBLE, so the banner also stops taking up layout space.
                    relativeLayout.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
