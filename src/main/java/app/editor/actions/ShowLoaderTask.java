/*
 * Coroutine body that makes ColorizeActivity's rulerFrame visible. LoadImageTask hides the same
 * view with GONE when setup fails, so between them the view is toggled between shown and removed.
 */
package app.editor.actions;

import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.binding3.RulerViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoaderTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ColorizeActivity activity;

    public ShowLoaderTask(ColorizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoaderTask(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowLoaderTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null binding or rulerFrame is skipped, so the task does nothing instead of throwing
        // when those views are absent.
        RulerViews rulerViews = activity.binding;
        View view = rulerViews != null ? rulerViews.rulerFrame : null;
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
