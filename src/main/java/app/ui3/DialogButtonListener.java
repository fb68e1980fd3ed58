/*
 * Handles clicks on AppDialog buttons. A kind of 0 runs the dialog's listener and then dismisses
 * it, and any other kind only closes the dialog, and only when that is still allowed.
 */
package app.ui3;

import android.app.Activity;
import android.view.View;

import app.dialog.AppDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final AppDialog dialog;

    public DialogButtonListener(AppDialog appDialog, int index) {
        this.kind = index;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        AppDialog dlg = this.dialog;
        switch (k) {
            case 0:
                int i = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dlg, "this$0");
                // The listener is invoked first, so an exception thrown inside it skips the
                // dismiss.
                dlg.listener.invoke();
                dlg.dismiss();
                break;
            default:
                int i2 = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dlg, "this$0");
                // Dismisses only while the dialog is showing and its host activity is not
                // finishing, which avoids closing a window whose activity is already going away.
                // host must be an Activity, or the cast throws.
                if (dlg.isShowing() && !((Activity) dlg.host).isFinishing()) {
                    dlg.dismiss();
                }
                break;
        }
    }
}
