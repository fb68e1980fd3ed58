/*
 * Routes a Boolean and a second value to the camera activity, with kind choosing the path. Kind 0
 * passes the flag and an Integer code to a SubscriptionResultCoroutine launched in
 * GalleryUtils.mediaScope. Any other kind takes an optional message, hides the progress bar and
 * shows the message as a toast. It then starts the camera session on true or clears isPaywallShown
 * on false.
 */
package app.camera;

import android.widget.ProgressBar;

import com.belvinix.commons.activities.CameraActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressResultCoroutine extends Lambda implements Function2 {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final CameraActivity activity;

    public ProgressResultCoroutine(CameraActivity cameraActivity, int i) {
        super(2);
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Integer num = (Integer) obj2;
                // Launches without waiting; the dispatcher comes from mediaScope because the extra
                // context is empty.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionResultCoroutine(booleanValue, cameraActivity, num, null));
                return unit;
            }
            default: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                // A null message leaves the progress bar and toast untouched; 8 is View.GONE.
                if (str != null) {
                    GalleryDao galleryDao = cameraActivity.viewBinding;
                    ProgressBar progressBar = galleryDao != null ? (ProgressBar) galleryDao.progressBar : null;
                    if (progressBar != null) {
                        progressBar.setVisibility(8);
                    }
                    GalleryUtils.showToast(cameraActivity, str);
                }
                // The flag is applied whether or not a message was present.
                if (booleanValue2) {
                    CameraActivity.initCameraSession(cameraActivity);
                } else {
                    cameraActivity.isPaywallShown = false;
                }
                return unit;
            }
        }
    }
}
