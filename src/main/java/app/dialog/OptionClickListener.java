/*
 * Handles the two option buttons of a MultiTypeDialog: kind 0 runs the dialog's extra field as a
 * no-argument function, any other kind runs its listener, and both then dismiss the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener
{
    public final int kind;
    public final MultiTypeDialog dialog;

    public OptionClickListener(MultiTypeDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        MultiTypeDialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
            {
                int defaultType = MultiTypeDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((Function0) dialog.extra).invoke();
                dialog.dismiss();
                return;
            }
            default:
            {
                int defaultType = MultiTypeDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The listener runs before dismiss, so the dialog is still shown while it
                // executes.
                dialog.listener.invoke();
                dialog.dismiss();
                return;
            }
        }
    }
}
