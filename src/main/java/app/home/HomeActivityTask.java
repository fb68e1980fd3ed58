package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.AlbumsHelperKt;
import app.gallery.task.GalleryUtils;
import app.ratedialog.RateUsDialog;
import app.share.EventNameBuilder;

/**
 * A runnable whose work is selected by actionId. 0 starts home loading, 1 shows the rate dialog, 2
 * clears the busy flag, 3 loads content; the dialog of the other values waits in HomeActivityTask2.
 */
public final class HomeActivityTask implements Runnable {

    // selects which task this runnable performs
    public final int actionId;
    public final HomeActivity activity;

    public HomeActivityTask(HomeActivity homeActivity, int i) {
        this.actionId = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        switch (this.actionId) {
            case 0:
            int i = HomeActivity.REQUEST_CODE;
            // This launch is outside the try, so an exception here propagates and the second job
            // is never started.
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeInitJob(homeActivity, null));
            // Only a failure of the second launch is caught. It is printed and the method returns.
            try {
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveHomeDataTask(homeActivity, null));
                return;
            } catch (Exception e) {
                System.out.println(e.getMessage());
                return;
            }
            case 1:
            int i2 = HomeActivity.REQUEST_CODE;
            // Once per run of the app: the home's start loads its media twice (its own load, then the
            // MediaStore sync's), and each load ends in this step.
            if (AlbumsHelperKt.isRateDialogShown()) return;
            AlbumsHelperKt.setRateDialogShown(true);
            new RateUsDialog(homeActivity, EventNameBuilder.buildShareLink(GalleryUtils.getStoreIdentifier(homeActivity), homeActivity.getPackageName())).show();
            return;
            case 2:
            int i3 = HomeActivity.REQUEST_CODE;
            homeActivity.isBusy = false;
            return;
            case 3:
            int i4 = HomeActivity.REQUEST_CODE;
            homeActivity.loadHomeContent();
            return;
            default:
            return;
        }
    }
}
