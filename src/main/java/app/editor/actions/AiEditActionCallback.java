/*
 * Zero-argument callback for the AI edit screen, whose action is chosen by kind. invoke sends
 * every kind to invoke_2 and returns Unit. The kinds cover finishing the screen, discarding
 * through a launch-source check, cancelling with an analytics event, and retrying with or without
 * a network check. Kind 1 creates a kind 0 instance and passes it on as its follow-up.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.analytics.AnalyticsLogger;

public final class AiEditActionCallback extends Lambda implements Function0 {
    public final int kind;

    public final AIEditProcessActivity activity;

    public AiEditActionCallback(AIEditProcessActivity aIEditProcessActivity, int i) {
        super(0);

        this.kind = i;

        this.activity = aIEditProcessActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch calls the same invoke_2 and returns Unit, so the kind is only acted on
        // inside invoke_2.
        switch (kind) {
            case 0:
                invoke_2();
                return Unit.INSTANCE;
            case 1:
                invoke_2();
                return Unit.INSTANCE;
            case 2:
                invoke_2();
                return Unit.INSTANCE;
            case 3:
                invoke_2();
                return Unit.INSTANCE;
            case 4:
                invoke_2();
                return Unit.INSTANCE;
            case 5:
                invoke_2();
                return Unit.INSTANCE;
            case 6:
                invoke_2();
                return Unit.INSTANCE;
            default:
                invoke_2();
                return Unit.INSTANCE;
        }
    }

    public final void invoke_2() {
        switch (kind) {
            case 0:
                // Kind 0 closes the screen through AdBaseActivity.finishActivity, and it is the
                // follow-up that kind 1 hands to checkLaunchSource.
                AdBaseActivity.finishActivity(this.activity);
                return;
            case 1:
                AIEditProcessActivity aIEditProcessActivity = this.activity;
                Intent intent = aIEditProcessActivity.getIntent();
                // The discard event is logged only after checkLaunchSource returns, using the kind
                // 0 callback as its continuation.
                GalleryUtils.checkLaunchSource(aIEditProcessActivity, intent, new AiEditActionCallback(this.activity, 0));
                String string = this.activity.getResources().getString(R.string.AI_PR_BACK_D_DISCARD_EVENT);
                AnalyticsLogger.logEvent(null, string);
                return;
            case 2:
                String string2 = this.activity.getResources().getString(R.string.AI_PR_BACK_D_CANCEL_EVENT);
                AnalyticsLogger.logEvent(null, string2);
                // Kind 2 always logs the cancel event but opens the editor only when isLoading and
                // isPremium are both true.
                if (this.activity.isLoading && this.activity.isPremium) {
                    this.activity.openEditorByType();
                }
                return;
            case 3:
                AIEditProcessActivity aIEditProcessActivity2 = this.activity;
                if (GalleryUtils.isInternetAvailable(aIEditProcessActivity2)) {
                    // With network, mode is reset to 0 before processing restarts, and then the
                    // discard dialog is dismissed if it exists. Offline, kind 3 opens the system
                    // settings screen through resultLauncher and leaves the dialog showing.
                    aIEditProcessActivity2.mode = 0;
                    aIEditProcessActivity2.startProcessingIfAllowed();
                    Dialog dialog = aIEditProcessActivity2.discardDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    aIEditProcessActivity2.resultLauncher.launch(new Intent("android.settings.SETTINGS"), null);
                }
                return;
            case 4:
                AIEditProcessActivity aIEditProcessActivity1 = this.activity;
                if (GalleryUtils.isInternetAvailable(aIEditProcessActivity1)) {
                    aIEditProcessActivity1.mode = 0;
                    aIEditProcessActivity1.startProcessingIfAllowed();
                    Dialog dialog1 = aIEditProcessActivity1.discardDialog;
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                } else {
                    // Kind 4 matches kind 3 when online, but offline it finishes the activity
                    // instead of opening settings.
                    aIEditProcessActivity1.finish();
                }
                return;
            case 5:
                String string3 = this.activity.getResources().getString(R.string.AI_PR_API_FAIL_D_RETRY_EVENT);
                AnalyticsLogger.logEvent(null, string3);
                AIEditProcessActivity aIEditProcessActivity4 = this.activity;
                // Kind 5 retries without checking the network, after logging the retry event.
                aIEditProcessActivity4.mode = 0;
                aIEditProcessActivity4.startProcessingIfAllowed();
                return;
            case 6:
                String string4 = this.activity.getResources().getString(R.string.AI_PR_API_FAIL_D_CANCEL_EVENT);
                AnalyticsLogger.logEvent(null, string4);
                // Kind 6 logs the cancel event and then finishes.
                this.activity.finish();
                return;
            default:
                AIEditProcessActivity aIEditProcessActivity3 = this.activity;
                // Any other kind value finishes without logging anything.
                aIEditProcessActivity3.finish();
                return;
        }
    }
}
