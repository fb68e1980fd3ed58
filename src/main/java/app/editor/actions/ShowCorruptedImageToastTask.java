/*
 * Handles an image that cannot be used. It shows the toast_corrupted_image message through
 * GalleryUtils.showToast and then closes the activity with AdBaseActivity.finishActivity. It is a
 * one-shot step that produces only Unit.
 */
package app.editor.actions;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCorruptedImageToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ShowCorruptedImageToastTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageToastTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh task for the continuation and runs its body synchronously.
        ShowCorruptedImageToastTask task = (ShowCorruptedImageToastTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.activity;
        // The text comes from the activity's resources, so it follows the current locale.
        String string = colorizeActivity.getResources().getString(R.string.toast_corrupted_image);
        GalleryUtils.showToast(colorizeActivity, string);
        // The activity is finished after the toast call, so the message is requested while the
        // activity is still alive.
        AdBaseActivity.finishActivity(colorizeActivity);
        return Unit.INSTANCE;
    }
}
