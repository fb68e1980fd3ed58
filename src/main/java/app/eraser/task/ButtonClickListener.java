/*
 * One click handler serves the eraser screen's buttons, and the action code picks the behavior.
 * Code 0 goes back, codes 1 and 2 start file-loading tasks on the gallery IO scope, and any other
 * code logs an analytics event and switches the editing mode. The listener keeps no state of its
 * own; it reads and changes the activity it was built with.
 */
package app.eraser.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final MagicEraserActivity activity;

    public ButtonClickListener(MagicEraserActivity magicEraserActivity, int i) {
        this.action = i;
        this.activity = magicEraserActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MagicEraserActivity magicEraserActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MagicEraserActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(magicEraserActivity, "this$0");
                magicEraserActivity.goBack();
                return;
            case 1:
                int i3 = MagicEraserActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(magicEraserActivity, "this$0");
                try {
                    // launch returns once the task is started, so the catch only sees errors
                    // raised while starting it. Failures inside the task go to the scope.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadImageFileTask(magicEraserActivity).run(continuation));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                int i4 = MagicEraserActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(magicEraserActivity, "this$0");
                // Needs at least two items; with zero or one item the click does nothing.
                if (magicEraserActivity.itemCount <= 1) {
                    return;
                }
                try {
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadImageFileAltTask(magicEraserActivity).run(continuation));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                int i5 = MagicEraserActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(magicEraserActivity, "this$0");
                String string = magicEraserActivity.getResources().getString(R.string.AI_PR_MGC_ER_NEXT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The event is logged before the image check, so it is recorded even when no image
                // is loaded and the mode stays unchanged.
                AnalyticsLogger.logEvent(null, string);

                if (magicEraserActivity.imageFile == null) return;

                // Mode 2 is chosen when useAlternate is set, otherwise mode 1.
                magicEraserActivity.switchMode(magicEraserActivity.useAlternate ? 2 : 1);
                return;
        }
    }
}
