/*
 * Coroutine body that shows the something_went_wrong string as a toast on RemoveAIEditActivity.
 * SaveBitmapTask2 launches it on GalleryUtils.mediaScope when capturing, writing or scanning
 * throws. It runs once without suspending and leaves the activity open.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorToastTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveAIEditActivity activity;

    public ShowErrorToastTask(RemoveAIEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorToastTask(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowErrorToastTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = activity;
        // The text is looked up through getResources on each run, so it matches the activity's
        // current configuration at the time the toast is shown.
        String string = removeAIEditActivity.getResources().getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(removeAIEditActivity, string);
        return Unit.INSTANCE;
    }
}
