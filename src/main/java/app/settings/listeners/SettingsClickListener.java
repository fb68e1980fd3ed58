/*
 * Dispatches clicks for VaultSettingActivity by the index fixed at construction. Index 0 goes back
 * through the back-press dispatcher. Indexes 1 and 2 open VaultLockActivity through the activity's
 * fingerResultLauncher or passwordResultLauncher, so the outcome returns to whatever callback that
 * launcher was registered with. Index 3 and every higher index each flip one of two switches in
 * the activity's binding. The activity's fields are read at click time, so the launchers and the
 * binding must already be set when a click arrives.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import app.binding2.EditorToolbarBinding;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final VaultSettingActivity activity;

    public SettingsClickListener(VaultSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                int i = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int i2 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher activityLauncher = activity.fingerResultLauncher;
                // TYPE is 1 here and 2 in the password case, and IS_OPEN_VAULT is false in both,
                // so the two launches differ only in that TYPE value and in the launcher used.
                Intent putExtra = new Intent(activity, VaultLockActivity.class).putExtra(activity.getResources().getString(R.string.TYPE), 1).putExtra(activity.getResources().getString(R.string.IS_OPEN_VAULT), false);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                // A null options argument launches without any ActivityOptionsCompat.
                activityLauncher.launch(putExtra, null);
                return;
            }
            case 2: {
                int i3 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher activityLauncher2 = activity.passwordResultLauncher;
                Intent putExtra2 = new Intent(activity, VaultLockActivity.class).putExtra(activity.getResources().getString(R.string.TYPE), 2).putExtra(activity.getResources().getString(R.string.IS_OPEN_VAULT), false);
                Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                activityLauncher2.launch(putExtra2, null);
                return;
            }
            case 3: {
                int i4 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorToolbarBinding editorToolbarBinding = activity.binding;
                // With no binding yet, the tap is ignored.
                if (editorToolbarBinding != null) {
                    // The cast assumes this field holds a SwitchCompat at runtime; if the switch
                    // is null, the click does nothing.
                    SwitchCompat switchCompat = (SwitchCompat) editorToolbarBinding.constraintSetLayout;
                    if (switchCompat != null) {
                        // Changing the state through setChecked notifies any
                        // OnCheckedChangeListener on the switch, so tapping the clicked view
                        // behaves like toggling the switch directly.
                        switchCompat.setChecked(!switchCompat.isChecked());
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int i5 = VaultSettingActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorToolbarBinding editorToolbarBinding2 = activity.binding;
                if (editorToolbarBinding2 != null) {
                    // Same flip for the second switch, held in the toolbarDivider field; every
                    // index above 3 ends here.
                    SwitchCompat switchCompat2 = (SwitchCompat) editorToolbarBinding2.toolbarDivider;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(!switchCompat2.isChecked());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
