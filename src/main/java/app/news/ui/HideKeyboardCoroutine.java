/*
 * A coroutine body that hides the soft keyboard for a given view, using the input method service
 * from the search activity. SearchFieldCoroutine launches it with the search input as the view. It
 * has no suspension point and returns Unit after a single pass, whether or not a keyboard was
 * hidden.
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

public final class HideKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NewsSearchActivity activity;
    public final View view;

    /**
     * The activity is used only to reach the system service, and the view only for its window
     * token.
     */
    public HideKeyboardCoroutine(NewsSearchActivity newsSearchActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
        this.view = view;
    }

    /**
     * Copies the captured activity and view into a new instance for each launch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideKeyboardCoroutine(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideKeyboardCoroutine hideKeyboardCoroutine = (HideKeyboardCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideKeyboardCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputMethodManager inputMethodManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the wrapped exception if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Object systemService = this.activity.getSystemService("input_method");
        // Any result that is not an InputMethodManager, including null, leaves the keyboard
        // untouched.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            // Works through the view's window token, so the request targets the window that
            // currently holds that view.
            inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
        return Unit.INSTANCE;
    }
}
