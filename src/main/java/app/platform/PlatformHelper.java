/*
 * Static pass-throughs to media metrics and window inset platform calls.
 */
package app.platform;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class PlatformHelper {

    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    public static void createNoneLogSessionId() {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display reports no
        // rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // 1 is RoundedCorner.POSITION_TOP_RIGHT.
        return windowInsets.getRoundedCorner(1);
    }
}
