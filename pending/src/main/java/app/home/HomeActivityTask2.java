package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.dialog.MultiTypeDialog;

/**
 * A runnable whose work is selected by actionId. 0 starts home loading, 1 shows the rate dialog, 2
 * clears the busy flag, 3 loads content, and any other value shows a dialog.
 */
public final class HomeActivityTask2 implements Runnable {

    // selects which task this runnable performs
    public final int actionId;
    public final HomeActivity activity;

    public HomeActivityTask2(HomeActivity homeActivity, int i) {
        this.actionId = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        switch (this.actionId) {
            default:
            // The dialog's action is HomeViewActionTask with action 5.
            new MultiTypeDialog(homeActivity, new HomeViewActionTask(homeActivity, 5), 0).show();
            return;
        }
    }
}
