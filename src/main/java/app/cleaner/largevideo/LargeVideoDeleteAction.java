/*
 * Callback that a LargeVideoActivity hands out as a Kotlin Function0; invoking it runs runAction
 * for the stored step. Step 0 has no effect, and any other step deletes the activity's selected
 * videos and then logs the large-video delete event.
 */
package app.cleaner.largevideo;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsLogger;

public final class LargeVideoDeleteAction extends Lambda implements Function0 {
    public final int step;
    public final LargeVideoActivity activity;

    public LargeVideoDeleteAction(LargeVideoActivity largeVideoActivity, int i) {
        super(0);
        this.step = i;
        this.activity = largeVideoActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case calls runAction, so the switch only forwards the call, and the result is
        // always Unit.
        switch (this.step) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int i = this.step;
        LargeVideoActivity largeVideoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LargeVideoActivity.INITIAL_FLAG;
                largeVideoActivity.getClass();
                return;
            default:
                int i3 = LargeVideoActivity.INITIAL_FLAG;
                // Deletion runs first, so the event is logged only if deleteSelected returns
                // without throwing.
                largeVideoActivity.deleteSelected();
                String string = largeVideoActivity.getResources().getString(R.string.CLEANER_LARGE_VIDEO_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                return;
        }
    }
}
