/*
 * Dismisses a GuideAnimationDialog on any touch of the view this listener is attached to; all
 * three kinds behave the same way.
 */
package app.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogTouchDismissListener implements View.OnTouchListener
{
    public final int kind;
    public final GuideAnimationDialog dialog;

    public DialogTouchDismissListener(GuideAnimationDialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        int kind = this.kind;
        // Only dismiss is needed, so the dialog is held as a plain Dialog.
        Dialog dialog = this.dialog;
        switch (kind)
        {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                // Returning false leaves the event unconsumed, so the touched view and its parents
                // still get to handle it after the dialog is dismissed.
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return false;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return false;
        }
    }
}
