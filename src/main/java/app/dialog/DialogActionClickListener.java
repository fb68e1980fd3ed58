/*
 * Routes clicks on a TwoButtonDialog's buttons: kind 0 runs onConfirm, any other kind runs
 * onCancel, and in both the callback runs before the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final TwoButtonDialog dialog;

    public DialogActionClickListener(TwoButtonDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        TwoButtonDialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // If the callback throws, dismiss is never reached and the dialog stays shown.
                dialog.onConfirm.invoke();
                dialog.dismiss();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCancel.invoke();
                dialog.dismiss();
                return;
            }
        }
    }
}
