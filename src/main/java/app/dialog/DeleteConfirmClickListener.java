/*
 * Handles the two buttons of an AppDialog used as a delete confirmation. Kind 0 records in the
 * host activity's preference store that the delete prompt was proceeded with, reads the dialog's
 * checkbox and passes its state to the host callback, then dismisses; any other kind runs the
 * dialog's listener and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads.splash.AdBaseActivity;
import app.prefs2.BooleanPreference;
import com.selvenor.utility.PreferenceStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmClickListener implements View.OnClickListener
{
    public final int kind;
    public final AppDialog dialog;

    public DeleteConfirmClickListener(AppDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        AppDialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
            {
                int defaultType = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog's message field holds the Activity; the preference is written only
                // when it is an AdBaseActivity with a store and that preference present, and any
                // missing link silently skips the write.
                Activity activity = (Activity) dialog.message;
                AdBaseActivity adBaseActivity;
                if (activity instanceof AdBaseActivity)
                {
                    adBaseActivity = (AdBaseActivity) activity;
                }
                else
                {
                    adBaseActivity = null;
                }
                // checked starts true and is cleared below when the binding, its checkbox or the
                // ticked state is missing, so the callback gets true only for a present, ticked
                // box; for example a null binding passes false.
                boolean checked = true;
                if (adBaseActivity != null)
                {
                    PreferenceStore store = adBaseActivity.getPreferenceStore();
                    if (store != null)
                    {
                        BooleanPreference showDeleteHideDialogIsProceed = store.isShowDeleteHideDialogIsProceed();
                        if (showDeleteHideDialogIsProceed != null)
                        {
                            showDeleteHideDialogIsProceed.setBoolean(true);
                        }
                    }
                }
                Function1 listener = (Function1) dialog.host;
                DialogDeleteBinding profileResolver = (DialogDeleteBinding) dialog.binding;
                CompoundButton button;
                if (profileResolver == null || (button = profileResolver.checkBox) == null || !button.isChecked())
                {
                    checked = false;
                }
                // The host callback receives the boxed Boolean and runs before dismiss.
                listener.invoke(checked);
                dialog.dismiss();
                return;
            }
            default:
            {
                int defaultType = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // This button skips the preference write and the checkbox entirely.
                dialog.listener.invoke();
                dialog.dismiss();
                return;
            }
        }
    }
}
