/*
 * Routes a click on one of a DiscardChangesDialog's buttons, chosen by the kind passed in: kind 0
 * dismisses the dialog and then runs its onSuccessClick callback, and any other kind dismisses it
 * and runs onCancelClick.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final DiscardChangesDialog dialog;

    public ActionDialogClickListener(DiscardChangesDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        DiscardChangesDialog dialog = this.dialog;
        // In both branches dismiss comes first, so each callback runs with this dialog already
        // closed.
        switch (kind)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.onSuccessClick.invoke();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.onCancelClick.invoke();
                return;
            }
        }
    }
}
