/*
 * Runs as a one-shot coroutine body that hides the separator view of a MainViews binding, entirely
 * inside invokeSuspend and without suspending. create copies the captured binding into a fresh
 * instance, and invoke goes through create before running the body with Unit.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import app.binding3.MainViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine action: hides the progress view of the bound layout.
 */
public final class HideSeparatorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Binding whose separatorView gets hidden; the field holds the launcher's reference to it.
     */
    public final MainViews views;
    
    public HideSeparatorAction(MainViews views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideSeparatorAction(views, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideSeparatorAction) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so the view is only touched on a successful
        // start.
        ResultKt.throwOnFailure(result);
        
        FrameLayout view = (FrameLayout) views.separatorView;
        // A missing separator is skipped without error, unlike SaveScreenshotAction, which
        // requires it.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        
        return Unit.INSTANCE;
    }
}
