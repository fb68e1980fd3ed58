package app.download;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

/**
 * The swapped image's download is over (kind 29, AvatarProcessingActivity.downloadFaceSwapFile):
 * the argument is the local copy's path, or "" when the download failed. The progress ticks
 * (the job) stop either way. With a copy, the processing screen keeps its path, fills the bar
 * once its minimum time is up and goes on to the paywall or the result; without one it shows the
 * failure's retry dialog.
 */
public final class DownloadResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final AvatarProcessingActivity activity;
    public final Job progressJob;

    public DownloadResultCallback(int kind, AvatarProcessingActivity activity, Job progressJob) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.progressJob = progressJob;
    }

    @Override
    public final Object invoke(Object value) {
        String path = (String) value;
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        if (path == null || path.isEmpty()) {
            activity.isAdDisplayed = false;
            activity.runOnUiThread(() -> activity.processAvatarResult(null));
        } else {
            activity.avatarImageString = path;
            activity.runOnUiThread(() -> activity.delayAfterMinimumTime(false, activity.scanStartTime, () -> {
                activity.scheduleResultNavigation();
                return Unit.INSTANCE;
            }));
        }
        return Unit.INSTANCE;
    }
}
