/*
 * Shows a corrupted-image toast on the given RemoveBgActivity and then finishes that activity
 * through AdBaseActivity.finishActivity. create binds a fresh instance to the same activity for
 * each start, invoke goes through create and then invokeSuspend, and invokeSuspend does all the
 * work in one pass without ever suspending.
 */
package app.removebackground.task;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CorruptedImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public CorruptedImageCoroutine(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CorruptedImageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CorruptedImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the toast and the finish run
        // only on a normal start.
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        String string = removeBgActivity.getResources().getString(R.string.toast_corrupted_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The message is read from resources and shown before the activity is finished, while its
        // context is still live.
        GalleryUtils.showToast(removeBgActivity, string);
        AdBaseActivity.finishActivity(removeBgActivity);
        return Unit.INSTANCE;
    }
}
