/*
 * Runs loadFilters' token fetch as a coroutine. create copies the captured view model,
 * preferences, activity and start time into a fresh instance bound to the given continuation.
 * invoke builds that instance and starts it, and invokeSuspend steps through it. label tracks the
 * step: 0 starts the fetch and moves to 1, so a later resume only checks for failure and finishes
 * with Unit.
 */
package app.fenrotec;

import android.app.Activity;

import com.selvenor.utility.PreferenceStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body of loadFilters with a stored token: fetches the AI-guide data (FenroTecFetcher). */
public final class TokenFetchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterEditorViewModel viewModel;
    public final PreferenceStore preferences;
    public final Activity activity;
    public final long startTime;
    /**
     * 0 before the fetch starts, 1 once it has been started.
     */
    private int label;

    public TokenFetchSuspend(FilterEditorViewModel viewModel, PreferenceStore preferences, Activity activity,
            long startTime, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TokenFetchSuspend(viewModel, preferences, activity, startTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call gets its own instance, so a second launch never shares label with the first.
        return ((TokenFetchSuspend) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so a resume after suspension lands in the else branch and the
            // fetch is not started twice.
            label = 1;
            Object done = new FenroTecFetcher(viewModel, preferences, activity, startTime).fetch(this);
            // The suspended marker goes back to the caller; FenroTecFetcher later resumes this
            // coroutine through the continuation it was given.
            if (done == suspended) {
                return suspended;
            }
        } else {
            // Resumed with the fetch's outcome. A failure is rethrown and any value is discarded.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
