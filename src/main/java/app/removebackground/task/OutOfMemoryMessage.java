/*
 * Coroutine body that tells the user memory ran out and then closes the screen. It reads the
 * outofmemory_msg string from the activity's resources and shows it as a toast through
 * GalleryUtils.showToast. It then passes the same activity to AdBaseActivity.finishActivity. It
 * does not suspend.
 */
package app.removebackground.task;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class OutOfMemoryMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public OutOfMemoryMessage(RemoveBgActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OutOfMemoryMessage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OutOfMemoryMessage task = (OutOfMemoryMessage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs directly on the new instance, and invoke returns Unit whatever the body
        // produced.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity activity = this.activity;
        String string = activity.getResources().getString(R.string.outofmemory_msg);
        // This Kotlin null check throws before the toast if getString returned null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        // The toast is issued before finishing, so the activity is still usable as its context
        // when the message is created.
        AdBaseActivity.finishActivity(activity);
        return Unit.INSTANCE;
    }
}
