/*
 * Click listener that closes its PropertyDialog owner; a mode value picks a switch branch, but
 * every mode ends in the same dismiss call.
 */
package app.editor.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.PropertyDialog;
import app.track.AlbumCountryLoader;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final PropertyDialog owner;

    public DismissClickListener(PropertyDialog propertyDialog, int i) {
        this.mode = i;
        this.owner = propertyDialog;
    }

    @Override
    public final void onClick(View view) {
        AlbumCountryLoader dialog = this.owner;
        // Case 0 falls out of the switch into the identical dismiss below, so the result never
        // depends on mode.
        switch (this.mode) {
            default: {
                int n = PropertyDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 0:
        }
        int n = PropertyDialog.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
