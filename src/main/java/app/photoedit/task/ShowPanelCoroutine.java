/*
 * A coroutine body that, when run, attaches a PhotoEditIndexedListener with variant 1 to the
 * activity's shape editor if one exists, and completes without suspending. invoke builds a fresh
 * instance bound to the given continuation through create and runs its body at once, returning
 * Unit.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.photo.save.ShapeEditor;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ShowPanelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowPanelCoroutine showPanelCoroutine = (ShowPanelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showPanelCoroutine.invokeSuspend(unit);
        return unit;
    }

    public ShowPanelCoroutine(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPanelCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result, before any
        // listener is set.
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity photoEditActivity = this.activity;
        ShapeEditor shapeEditor = photoEditActivity.imageSource;
        // When imageSource is still null, nothing is attached and the coroutine completes
        // normally.
        if (shapeEditor != null) {
            shapeEditor.setListener(new PhotoEditIndexedListener(photoEditActivity, 1));
        }
        return Unit.INSTANCE;
    }
}
