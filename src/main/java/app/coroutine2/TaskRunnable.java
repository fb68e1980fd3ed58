package app.coroutine2;

import android.os.Handler;
import app.ads.view.AdMediationData;
import app.ads.view.MiretixSdk;
import miretix.util2.MiretixEncoderUtil;

/**
 * Runs one of several deferred jobs by kind with three values handed to it. Kind 14 (the push
 * notification's images, loaded off the main thread before the notification is posted) is here;
 * the other kinds are TaskRunnable2.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                AdMediationData adItem = (AdMediationData) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                try {
                    String imageUrl = adItem.iconUrl;
                    String largeIcon = adItem.bigImageUrl;
                    // imageUrl fills largeIcon, and bigImageUrl fills smallIcon. A null or empty
                    // URL skips that load and leaves the field as it was.
                    if (imageUrl == null || imageUrl.isEmpty()) {
                    } else {
                        adItem.largeIcon = MiretixEncoderUtil.loadBitmap(imageUrl);
                    }
                    if (largeIcon == null || largeIcon.isEmpty()) {
                    } else {
                        adItem.smallIcon = MiretixEncoderUtil.loadBitmap(largeIcon);
                    }
                    // The runnable is posted only if both loads complete without throwing. On any
                    // exception the error is logged and the runnable is never posted.
                    handler.post(runnable);
                    return;
                } catch (Exception e) {
                    MiretixEncoderUtil.logException(
                            MiretixSdk.appContext,
                            e.toString(),
                            "NotificationExecutorService",
                            "executeNotification");
                    return;
                }
        }
    }
}
