/*
 * Coroutine body that reports a corrupted image and closes the edit screen. It reads the
 * toast_corrupted_image string from the activity's resources, shows it as a toast through
 * GalleryUtils, and then finishes the activity through AdBaseActivity. The body never suspends, so
 * it completes in one invokeSuspend call.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CorruptedImageFinish extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public CorruptedImageFinish(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same activity; the scope argument is not
        // stored.
        return new CorruptedImageFinish(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object called) {
        // invoke resumes with Unit, so throwOnFailure below never sees a failure on this path, and
        // Unit is returned directly.
        CorruptedImageFinish removeAIEditLoadImageToStart = (CorruptedImageFinish) create((CoroutineScope) obj, (Continuation) called);
        Unit unit = Unit.INSTANCE;
        removeAIEditLoadImageToStart.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        String string = removeAIEditActivity.getResources().getString(R.string.toast_corrupted_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The toast and the string lookup both use the activity as context, so they run before
        // finishActivity ends it.
        GalleryUtils.showToast(removeAIEditActivity, string);
        AdBaseActivity.finishActivity(removeAIEditActivity);
        return Unit.INSTANCE;
    }
}
