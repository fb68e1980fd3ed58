/*
 * A coroutine body that opens WatchShortVideoDialog on AvatarProcessingActivity with localized
 * title, description and two button labels. It wires the dialog's two callbacks to
 * ProcessingActionHandler ids 10 and 12. Id 10 either shows a full-screen ad or moves to the next
 * screen. Id 12 logs an event and shows an interstitial whose callback finishes the activity.
 * create copies the captured activity into a new instance, and invoke runs that instance's body
 * once.
 */
package app.avatar.ui;

import app.dialog.WatchShortVideoDialog;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowWatchVideoDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AvatarProcessingActivity activity;

    public ShowWatchVideoDialog(AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowWatchVideoDialog(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowWatchVideoDialog showWatchVideoDialog = (ShowWatchVideoDialog) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showWatchVideoDialog.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AvatarProcessingActivity avatarProcessingActivity = activity;
        // Android cannot show a dialog on an activity that is finishing or destroyed. In that case
        // the body skips the dialog and simply returns Unit.
        if (!avatarProcessingActivity.isFinishing() && !avatarProcessingActivity.isDestroyed()) {
            String title = avatarProcessingActivity.getResources().getString(R.string.watch_video_title);
            String description = avatarProcessingActivity.getResources().getString(R.string.watch_short_video_disc);
            String watchButtonText = avatarProcessingActivity.getResources().getString(R.string.watch_video_btn);
            String loseItButtonText = avatarProcessingActivity.getResources().getString(R.string.lose_it_btn);
            // Handler 10 is passed before handler 12 in the dialog constructor, and the dialog is
            // shown immediately rather than kept in a field.
            new WatchShortVideoDialog(avatarProcessingActivity, title, description, watchButtonText, loseItButtonText, false, 0, 80, new ProcessingActionHandler(avatarProcessingActivity, 10), new ProcessingActionHandler(avatarProcessingActivity, 12)).show();
        }
        return Unit.INSTANCE;
    }
}
