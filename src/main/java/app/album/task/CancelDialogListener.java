/*
 * Posts VisibleEvent(true) on the default EventBus when a dialog is cancelled. Type 0 and every
 * other value post the same event and differ only in which fragment class is loaded first.
 */
package app.album.task;

import android.content.DialogInterface;

import app.concurrent.EventBus;
import app.gallery.event.VisibleEvent;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final int type;

    public CancelDialogListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // reading this field makes sure the fragment class is initialized
                int i = AlbumsFragment.DEFAULT_OPTION;
                EventBus.getDefault().post(new VisibleEvent(true));
                return;
            default:
                // The same class-loading read as in case 0, but for AllMediaFragment.
                int i2 = AllMediaFragment.ZERO_VALUE;
                EventBus.getDefault().post(new VisibleEvent(true));
                return;
        }
    }
}
