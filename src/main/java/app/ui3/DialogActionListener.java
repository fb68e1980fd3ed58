/*
 * Routes a click on a MultiModeDialog button to one of two callbacks held by the dialog, and then
 * closes it. A kind of 0 runs the callback stored in listener, and any other kind runs the one
 * stored in data.
 */
package app.ui3;

import android.view.View;

import app.dialog.MultiModeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final MultiModeDialog dialog;

    public DialogActionListener(MultiModeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int k = this.kind;
        MultiModeDialog dlg = this.dialog;
        switch (k) {
            case 0:
                int i = MultiModeDialog.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dlg, "this$0");
                ((Function0)dlg.listener).invoke();
                // The callback runs before the dismiss, so it still sees the dialog as showing.
                dlg.dismiss();
                break;
            default:
                int i2 = MultiModeDialog.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(dlg, "this$0");
                ((Function0)dlg.data).invoke();
                dlg.dismiss();
                break;
        }
    }
}
