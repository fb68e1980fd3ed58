/*
 * Runs as a coroutine body that reads the activity's move target name, target path and copy flag,
 * then opens the SD card document tree picker. It passes a `MoveMediaLambda` that carries those
 * three values together with the activity.
 */
package app.medialist.actions;

import app.gallery.task.SdCardUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

public final class MoveMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity that supplies the move target and is passed to the picker.
     */
    public final MediaListActivity activity;

    public MoveMediaCoroutine(MediaListActivity mediaListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance for each start, bound to the same activity.
        return new MoveMediaCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveMediaCoroutine) create(
                (CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the picker is opened.
        ResultKt.throwOnFailure(result);
        MediaListActivity mediaListActivity = activity;
        // The target and copy flag are read once, when the body runs, so later changes on the
        // activity do not affect the lambda built here.
        String str = mediaListActivity.targetName;
        String str2 = mediaListActivity.targetPath;
        boolean z = mediaListActivity.copyMode;
        mediaListActivity.getClass();
        // Hands the captured values to `openDocumentTreePicker` inside a `MoveMediaLambda`.
        SdCardUtils.openDocumentTreePicker(mediaListActivity, new MoveMediaLambda(mediaListActivity, str, str2, z));
        return Unit.INSTANCE;
    }
}
