/*
 * Reports an out-of-memory condition and closes the screen. It reads the outofmemory_msg string,
 * shows it through GalleryUtils.showToast, then ends the activity with
 * AdBaseActivity.finishActivity.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowOutOfMemoryToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public ShowOutOfMemoryToast(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowOutOfMemoryToast(this.activity, continuation);
    }

    /**
     * invoke makes a fresh instance through create and runs its body at once. The body never
     * suspends, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowOutOfMemoryToast showOutOfMemoryToast = (ShowOutOfMemoryToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showOutOfMemoryToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String string = this.activity.getResources().getString(R.string.outofmemory_msg);
        // A null resource string throws NullPointerException, so neither the toast nor the finish
        // happens.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(this.activity, string);
        // Finishing comes after the toast, so the message is raised while the activity is still
        // active.
        AdBaseActivity.finishActivity(this.activity);
        return Unit.INSTANCE;
    }
}
