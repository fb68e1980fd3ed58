/*
 * Handles the adjust brush editor's buttons, with the construction index picking the button. Index
 * 0 calls handleBack, 1 logs a redo event and runs AdjustBrushImageLoadJob on the IO scope, 2 logs
 * a remove event and clears the selection, 3 logs an undo event and runs
 * AdjustBrushImageLoadOnceJob, and higher indices open the document tree picker. The remove and
 * undo branches depend on hasSelection and historyIndex, which AdjustBrushCallback maintains.
 */
package app.editor.actions;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class AdjustBrushClickListener implements View.OnClickListener {
    public final int index;
    public final AdjustBrushEditActivity activity;

    public AdjustBrushClickListener(AdjustBrushEditActivity adjustBrushEditActivity, int i) {
        this.index = i;
        this.activity = adjustBrushEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        final AdjustBrushEditActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultFlag = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleBack();
                return;
            }
            case 1: {
                int defaultFlag = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The try covers only building and launching the job; an exception thrown later
                // inside the job is not caught here.
                try {
                    String string = activity.getResources().getString(R.string.FSCR_ADJUST_BRUSH_REDO_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdjustBrushImageLoadJob(activity).run(continuation));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                int defaultFlag = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string2 = activity.getResources().getString(R.string.FSCR_ADJUST_BRUSH_BTN_REMOVE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                // hasSelection is set by AdjustBrushCallback when a press ends while its delay job
                // is active; removing clears the selection and resets the flag, otherwise a toast
                // asks the user to select first.
                if (activity.hasSelection) {
                    activity.clearSelection();
                    activity.hasSelection = false;
                    return;
                } else {
                    GalleryUtils.showToast(activity, "Select an object first");
                    return;
                }
            }
            case 3: {
                int defaultFlag = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string3 = activity.getResources().getString(R.string.FSCR_ADJUST_BRUSH_UNDO_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                // Each successful response in AdjustBrushCallback index 3 raises historyIndex by
                // one; at 1 or below the tap only logs the event.
                if (activity.historyIndex > 1) {
                    try {
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdjustBrushImageLoadOnceJob(activity).run(continuation));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                int defaultFlag = AdjustBrushEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // BrushEditAction of index 3 is the callback run after the picker.
                SdCardUtils.openDocumentTreePicker(activity, new BrushEditAction(activity, 3));
                return;
            }
        }
    }
}
