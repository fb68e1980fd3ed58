/*
 * Wraps one of several blur-editor actions as a no-argument callback, selected by mode. invoke
 * sends every mode into dispatch, which picks the branch. Mode 0 queues ShowProgressCoroutine on
 * mediaScope. Mode 1 shows the content frame, starts CheckImageThenSaveTask on ioScope, logs a
 * save event and shows a toast. Modes 2 and 3 finish the activity through AdBaseActivity. Any
 * other value restarts the blur job when internet is available and otherwise opens system
 * settings.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.binding3.RulerViews;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BlurEditAction extends Lambda implements Function0 {
    /**
     * Chooses the branch in dispatch. Values outside 0 to 3 fall into the default branch;
     * ShowProgressCoroutine passes 4 to get it.
     */
    public final int mode;
    public final BlurEditActivity activity;

    public BlurEditAction(BlurEditActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case, including default, calls dispatch and returns Unit, so the result is Unit
        // for any mode.
        switch (mode) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }

    public final void dispatch() {
        int i = mode;
        BlurEditActivity activity = this.activity;
        switch (i) {
            case 0:
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowProgressCoroutine(activity, null));
                return;
            case 1:
                RulerViews rulerViews = activity.binding;
                // If binding is null the content frame is not shown, but the save still starts.
                View view = rulerViews != null ? rulerViews.contentFrame : null;
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
                // The save is launched and not awaited, so the event log and the toast below run
                // without waiting for it to finish.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckImageThenSaveTask(activity, null));
                String string = activity.getResources().getString(R.string.FSCR_BLUR_BG_SAVE_EVENT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                GalleryUtils.showToastRes(activity, R.string.ai_image_save);
                return;
            case 2:
                AdBaseActivity.finishActivity(activity);
                return;
            case 3:
                AdBaseActivity.finishActivity(activity);
                return;
            default:
                // With a connection, the stored progress dialog is dismissed before the blur job
                // restarts. Without one, the user is sent to the settings screen instead.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    BlurEditActivity.startBlurJob(activity);
                    return;
                }
                // "android.settings.SETTINGS" is the action string of Settings.ACTION_SETTINGS,
                // which opens the main system settings screen.
                Intent intent = new Intent("android.settings.SETTINGS");
                // The intent is launched through the activity's imagePicker launcher, with no
                // launch options.
                activity.imagePicker.launch(intent, null);
                return;
        }
    }
}
