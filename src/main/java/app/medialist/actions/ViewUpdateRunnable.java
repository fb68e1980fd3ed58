/*
 * Runnable that applies one of two view updates to a MediaGridScreen: mode 0 hides the bottom bar,
 * and any other mode marks the adapter as loading and redraws it. Either step is skipped when the
 * binding or adapter is null.
 */
package app.medialist.actions;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;
import app.layout.LayoutBinding;
import app.adapter.MediaAdapter;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final MediaGridScreen owner;

    public ViewUpdateRunnable(MediaGridScreen screen, int i) {
        this.mode = i;
        this.owner = screen;
    }

    @Override
    public final void run() {
        LinearLayoutCompat linearLayoutCompat;
        int i = this.mode;
        MediaGridScreen screen = this.owner;
        switch (i) {
            case 0:
                int i2 = MediaGridScreen.code;
                // Throws if the owner is null, before any field is read.
                Intrinsics.checkNotNullParameter(screen, "this$0");
                LayoutBinding layoutBinding = screen.binding;
                if (layoutBinding != null) {
                    linearLayoutCompat = (LinearLayoutCompat) layoutBinding.bottomBar;
                } else {
                    linearLayoutCompat = null;
                }
                if (linearLayoutCompat != null) {
                    // 8 is View.GONE, removing the bar from layout.
                    linearLayoutCompat.setVisibility(8);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                MediaAdapter mediaAdapter = screen.adapter;
                if (mediaAdapter != null) {
                    mediaAdapter.isLoading = true;
                    // A full data-set change makes the adapter rebind every visible item with the
                    // loading flag set.
                    mediaAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
