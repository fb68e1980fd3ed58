/*
 * A zero-argument Kotlin function object bound to a ScreenShortActivity and an integer mode.
 * invoke runs performAction in both branches and returns Unit. For any mode other than 0,
 * performAction clears the activity's selection and logs the screenshot-delete analytics event.
 */
package app.cleaner;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteScreenshotsAction extends Lambda implements Function0 {

    public final int mode;

    public final ScreenShortActivity activity;

    public DeleteScreenshotsAction(ScreenShortActivity activity, int mode) {
        // Passing arity 0 to the Lambda base matches the Function0 interface.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    public final void performAction() {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                // mode 0 has nothing to do
                int i = ScreenShortActivity.flag;
                break;
            default:
                int i2 = ScreenShortActivity.flag;
                // The selection is cleared before the event name is read from resources and
                // logged, with a null first argument.
                activity.clearSelection();
                String string = activity.getResources().getString(R.string.CLEANER_SCREENSHOT_DELETE_EVENT);
                AnalyticsLogger.logEvent(null, string);
                break;
        }
    }

}
