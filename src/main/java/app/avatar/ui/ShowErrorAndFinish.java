/*
 * A coroutine body that shows a generic "something went wrong" toast on AvatarProcessingActivity
 * and then finishes the activity. create wraps the captured activity in a new instance for the
 * given continuation. invoke runs that instance's body at once and returns Unit, with nothing
 * suspending in between.
 */
package app.avatar.ui;

import app.gallery.task.GalleryUtils;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorAndFinish extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AvatarProcessingActivity activity;

    public ShowErrorAndFinish(AvatarProcessingActivity avatarProcessingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorAndFinish(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowErrorAndFinish showErrorAndFinish = (ShowErrorAndFinish) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showErrorAndFinish.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AvatarProcessingActivity avatarProcessingActivity = activity;
        // The toast is shown before finish is called, so the message stays visible after the
        // activity closes, since Android toasts are not tied to the activity's window.
        String message = avatarProcessingActivity.getResources().getString(R.string.something_went_wrong_try_again_later);
        GalleryUtils.showToast(avatarProcessingActivity, message);
        avatarProcessingActivity.finish();
        return Unit.INSTANCE;
    }
}
