/*
 * Runs as a coroutine body that hides the magic eraser's progress cover frame by setting it to
 * View.GONE (8). When the activity has no binding it changes nothing. invoke creates a new
 * instance and runs invokeSuspend once. That body never suspends, so the visibility change is made
 * before invoke returns. CacheCleanupTask launches it on the media scope when saving the current
 * image throws.
 */
package app.eraser.task;

import android.widget.FrameLayout;

import app.crop.binding.AlbumGridItemBinding;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity activity;

    public HideProgressTask(MagicEraserActivity magicEraserActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideProgressTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HideProgressTask hideProgressTask = (HideProgressTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        hideProgressTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AlbumGridItemBinding albumGridItemBinding = activity.binding;
        // A missing binding leaves frameLayout null, and the visibility update is skipped.
        FrameLayout frameLayout = albumGridItemBinding != null ? (FrameLayout) albumGridItemBinding.otherThumbCover : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
