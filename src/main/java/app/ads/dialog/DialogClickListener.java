/*
 * Click handler for AppDialog buttons, with behaviour chosen by the action code given at
 * construction. Codes 0 and 1 parse the dialog's title as a URI and start a view intent for it
 * from the dialog's host, which must be an Activity or the cast throws. Code 0 then dismisses the
 * dialog. Code 1 leaves it open and calls the dialog's listener instead. Any other code only
 * dismisses.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.AppDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AppDialog dialog;


    public DialogClickListener(AppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        int i = action;
        AppDialog appDialog = dialog;
        switch (i) {
            case 0:
                int i2 = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(appDialog, "this$0");
                Activity activity = (Activity) appDialog.host;
                // startActivity runs before dismiss, so if it throws, for instance because no app
                // handles the URI, the dialog stays showing.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appDialog.title)).addFlags(268435456));
                appDialog.dismiss();
                return;
            case 1:
                int i3 = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(appDialog, "this$0");
                Activity activity2 = (Activity) appDialog.host;
                activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appDialog.title)).addFlags(268435456));
                appDialog.listener.invoke();
                return;
            default:
                int i4 = AppDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(appDialog, "this$0");
                appDialog.dismiss();
                return;
        }
    }
}
