/*
 * Runs loadFilters on the activity's FilterEditorViewModel, passing the activity itself, inside a
 * coroutine; create and invoke build a fresh task for each call and then run invokeSuspend.
 */
package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitPhotoEditorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    public InitPhotoEditorTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitPhotoEditorTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitPhotoEditorTask initPhotoEditorTask = (InitPhotoEditorTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which loses nothing
        // because the body never suspends.
        initPhotoEditorTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception from loadFilters is not caught here and goes to whatever runs the
        // coroutine.
        activity.getStickerHelper().loadFilters(activity);
        return Unit.INSTANCE;
    }
}
