/*
 * Zero-argument callback whose behaviour is chosen by actionId. Id 0 launches
 * RemoveAIEditDialogCoroutine on mediaScope. Id 1 shows the progress loader, starts
 * VerifySavedImageTask on ioScope, shows a save toast and logs an analytics event. Ids 2 and 3
 * finish the activity. Any other id either dismisses the media dialog and reloads the edited image
 * when the internet is available, or opens the system settings when it is not.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.binding.MainLayoutBinding;
import app.gallery.task.GalleryUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class RemoveAIEditActions extends Lambda implements Function0 {

    // Selects which action invoke() runs.
    public final int actionId;

    public final RemoveAIEditActivity activity;

    public RemoveAIEditActions(RemoveAIEditActivity removeAIEditActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Object invoke() {
        // Each branch calls runAction and returns Unit; the choice between ids is made inside
        // runAction.
        switch (this.actionId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.actionId) {
            case 0:
                RemoveAIEditActivity activity = this.activity;
                // The dialog coroutine is launched, not run inline, so this callback returns
                // before that coroutine runs.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveAIEditDialogCoroutine(activity, null));
                return;
            case 1:
                RemoveAIEditActivity activity2 = this.activity;
                MainLayoutBinding mainLayoutBinding = activity2.binding;
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) mainLayoutBinding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "progressLoader");
                // 0 is View.VISIBLE; the loader is shown before VerifySavedImageTask starts, so it
                // is on screen while that task runs.
                frameLayout.setVisibility(0);
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifySavedImageTask(activity2, null));
                // The toast and the analytics event fire right after the launch and do not wait
                // for VerifySavedImageTask to finish.
                GalleryUtils.showToastRes(activity2, R.string.ai_image_save);
                String string = activity2.getResources().getString(R.string.FSCR_REMOVE_BG_SAVE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                return;
            case 2:
                RemoveAIEditActivity removeAIEditActivity = this.activity;
                // Ids 2 and 3 take the same step and only finish the activity.
                AdBaseActivity.finishActivity(removeAIEditActivity);
                return;
            case 3:
                RemoveAIEditActivity removeAIEditActivity2 = this.activity;
                AdBaseActivity.finishActivity(removeAIEditActivity2);
                return;
            default:
                RemoveAIEditActivity removeAIEditActivity3 = this.activity;
                if (GalleryUtils.isInternetAvailable(removeAIEditActivity3)) {
                    Dialog dialog = removeAIEditActivity3.mediaDialog;
                    // mediaDialog may be null; it is dismissed only if present, and
                    // loadEditedImage runs either way.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RemoveAIEditActivity.loadEditedImage(removeAIEditActivity3);
                    return;
                }
                // With no connection, the dialog stays open and the android.settings.SETTINGS
                // screen is started through the activity's secondLauncher with no launch options.
                Intent intent = new Intent("android.settings.SETTINGS");
                removeAIEditActivity3.secondLauncher.launch(intent, null);
                return;
        }
    }
}
