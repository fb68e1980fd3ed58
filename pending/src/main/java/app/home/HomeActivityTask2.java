package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.dialog.MultiTypeDialog;

/**
 * The news prompt of HomeActivityTask: any actionId shows the dialog. Ids 0 (start home loading), 1
 * (the rate dialog), 2 (clear the busy flag) and 3 (load content) are HomeActivityTask's.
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
