/*
 * Hides the activity's result overlay from inside a coroutine, so callers on another thread can
 * schedule the change on whatever dispatcher the launching scope uses. ShareResultAction launches
 * it on GalleryUtils.mediaScope when the file to save is not valid. The body reads the activity's
 * binding when it runs rather than at construction, so it sees the current binding. It does
 * nothing if the binding or its root is null.
 */
package app.ai.result;

import android.widget.FrameLayout;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reminder.PermissionDialogBinding;

public final class HideResultViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsResultSaveActivity activity;

    public HideResultViewCoroutine(AiToolsResultSaveActivity aiToolsResultSaveActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsResultSaveActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideResultViewCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke delegates to create and runs the new copy with Unit, discarding its result.
        HideResultViewCoroutine coroutine = (HideResultViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FrameLayout frameLayout;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PermissionDialogBinding permissionDialogBinding = this.activity.permissionBinding;
        // A null binding and a null root both end as null, so the next check skips the change.
        if (permissionDialogBinding == null || (frameLayout = (FrameLayout) permissionDialogBinding.root) == null) {
            frameLayout = null;
        }
        if (frameLayout != null) {
            // 8 is View.GONE, so the overlay also stops taking layout space.
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
