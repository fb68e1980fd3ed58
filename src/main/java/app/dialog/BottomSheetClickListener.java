/*
 * Handles clicks for a MultiModeDialog, with the kind chosen at construction selecting the action:
 * kind 0 only dismisses, kind 1 runs the dialog's listener field as a no-argument function, and
 * any other kind runs its data field the same way.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener
{
    public final int kind;
    public final MultiModeDialog dialog;

    public BottomSheetClickListener(MultiModeDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        MultiModeDialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            // The callback runs before dismiss here, while the dialog is still shown; listener is
            // cast to Function0 at the call, so it must hold a no-argument function whenever kind
            // 1 is used.
            case 1:
            {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((Function0) dialog.listener).invoke();
                dialog.dismiss();
                return;
            }
            default:
            {
                // The order matches kind 1: data is cast and run before dismissal, so it must hold
                // a Function0 for any kind other than 0 and 1.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((Function0) dialog.data).invoke();
                dialog.dismiss();
                return;
            }
        }
    }
}
