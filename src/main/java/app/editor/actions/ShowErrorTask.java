/*
 * Shows the generic something_went_wrong string as a toast. SaveBitmapTask launches it on
 * GalleryUtils.mainScope when capturing or writing the PNG throws. create and invoke follow the
 * usual suspend-lambda pattern, and invokeSuspend runs in a single step.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import media.track.BaseActivity;

public final class ShowErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowErrorTask(BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowErrorTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Holding the activity as a BaseActivity compiles only because BlurEditActivity is a
        // subtype of it; only its resources and the toast are needed here.
        BaseActivity baseActivity = this.activity;
        // The string is resolved at run time from the activity's resources, so the toast follows
        // the current locale.
        String string = baseActivity.getResources().getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(baseActivity, string);
        return Unit.INSTANCE;
    }
}
