/*
 * A dialog dismiss listener for VideoPlayerActivity that resumes playback once the dialog closes.
 * Mode 0 has no statements of its own and falls through to default, so every mode value calls
 * resumePlayback.
 */
package app.player.listener;

import android.content.DialogInterface;

import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final VideoPlayerActivity activity;
    public ActivityDismissListener(VideoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0:

            default:
                int initialIndex3 = VideoPlayerActivity.initialIndex;
                this.activity.resumePlayback();
                return;
        }
    }
}
