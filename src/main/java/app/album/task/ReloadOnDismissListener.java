/*
 * Posts VisibleEvent(true) on the app event bus when a dialog is dismissed; both branches post the
 * same event and differ only in which fragment's constant they read.
 */
package app.album.task;

import android.content.DialogInterface;

import app.gallery.event.VisibleEvent;

public final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Zero takes the first branch; any other value takes the default branch.
     */
    public final int mode;

    public ReloadOnDismissListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                int i = AlbumsFragment.DEFAULT_OPTION;
                app.concurrent.EventBus.getDefault().post(new VisibleEvent(true));
                return;
            default:
                int i2 = AllMediaFragment.ZERO_VALUE;
                app.concurrent.EventBus.getDefault().post(new VisibleEvent(true));
                return;
        }
    }
}
