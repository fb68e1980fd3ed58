/*
 * A dialog button listener whose mode picks how its Function0 callback runs. Mode 0 dismisses the
 * dialog, then invokes the callback. Modes 1–3 invoke the callback without calling dismiss. Any
 * other mode reads a static field of MediaListActivity, then invokes the callback. The
 * which-button argument is ignored. In every branch a null callback throws NullPointerException
 * with that branch's label before anything runs.
 */
package app.gallery.result;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function0 callback;

    public CallbackClickListener(int i, Function0 action0) {
        this.mode = i;
        this.callback = action0;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Function0 action0 = this.callback;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(action0, "$unitResponse");
                // dismiss comes before the callback, so the callback runs after the dialog has
                // been asked to close.
                dialogInterface.dismiss();
                action0.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(action0, "$onPositive");
                action0.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(action0, "$onNegative");
                action0.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(action0, "$onNeutral");
                action0.invoke();
                return;
            default:
                // Static read of the activity class only
                int i3 = MediaListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(action0, "$onDismiss");
                action0.invoke();
                return;
        }
    }
}
