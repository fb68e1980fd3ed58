/*
 * A coroutine body that closes the soft keyboard for the view that has just lost focus on the
 * search screen; FocusChangeHandler launches it in mode 0. It looks up the input method service
 * through the activity and, if the service is an InputMethodManager, hides the keyboard for the
 * view's window. Nothing in it suspends, so it ends within the call that starts it.
 */
package app.news.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideKeyboardTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NewsSearchActivity activity;
    public final View view;

    /**
     * Keeps the activity for the service lookup and the view for its window token.
     */
    public HideKeyboardTask(NewsSearchActivity newsSearchActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
        this.view = view;
    }

    /**
     * Produces a separate instance per launch, carrying the same two references.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideKeyboardTask(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideKeyboardTask hideKeyboardTask = (HideKeyboardTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideKeyboardTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputMethodManager inputMethodManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is thrown here.
        ResultKt.throwOnFailure(obj);
        Object systemService = this.activity.getSystemService("input_method");
        // A null service or one of another type yields null, and the hide is then skipped.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            // Flag 0 requests a plain hide for the window the view belongs to.
            inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
        return Unit.INSTANCE;
    }
}
