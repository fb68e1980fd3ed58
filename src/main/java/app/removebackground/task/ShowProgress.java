/*
 * Makes the activity's progress bar visible, or does nothing when the binding or the bar is null.
 * invokeSuspend never suspends, so starting the coroutine applies the single visibility change at
 * once. UpdatePreviewState hides the same bar again.
 */
package app.removebackground.task;

import android.widget.ProgressBar;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

/**
 * Task: Makes the progress bar visible.
 */
public final class ShowProgress extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The activity whose binding holds the progress bar.
     */
    public final RemoveBgActivity activity;


    public ShowProgress(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgress(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy for the given scope and runs it immediately, returning Unit.
        ShowProgress showProgress = (ShowProgress) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before touching the view.
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        ActivityPanelHolder binding = removeBgActivity.binding;
        // A null binding gives a null bar, which skips the update below.
        ProgressBar progressBar = binding != null ? (ProgressBar) binding.progressBar : null;
        if (progressBar != null) {
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
