/*
 * Coroutine body that tells the user the image in ColorizeActivity is corrupted and then closes
 * that screen. It reads the toast_corrupted_image string, shows it with GalleryUtils.showToast and
 * calls AdBaseActivity.finishActivity. It does not suspend; each launch runs create and then
 * invokeSuspend once through invoke.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCorruptedImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ColorizeActivity activity;

    public ShowCorruptedImageTask(ColorizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageTask(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowCorruptedImageTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = activity;
        // The string is resolved through the activity's Resources, so it follows the activity's
        // current configuration.
        String string = colorizeActivity.getResources().getString(R.string.toast_corrupted_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(colorizeActivity, string);
        // Finishing comes after the toast call, so the message is requested while the activity is
        // still alive.
        AdBaseActivity.finishActivity(colorizeActivity);
        return Unit.INSTANCE;
    }
}
