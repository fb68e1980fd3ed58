/*
 * A coroutine body, launched from the search key listener, that closes the soft keyboard for the
 * view that received the Enter key. It fetches the input method service from the activity and asks
 * it to hide the keyboard for that view's window. If the service is not an InputMethodManager,
 * nothing happens. The body never suspends, so one call to invoke runs it to completion.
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

public final class HideKeyboardAfterReset extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NewsSearchActivity activity;
    public final View view;

    /**
     * The view is kept only for its window token. The activity supplies the system service.
     */
    public HideKeyboardAfterReset(NewsSearchActivity newsSearchActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
        this.view = view;
    }

    /**
     * Each launch gets a fresh instance carrying the same activity and view.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideKeyboardAfterReset(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideKeyboardAfterReset hideKeyboardAfterReset = (HideKeyboardAfterReset) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideKeyboardAfterReset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputMethodManager inputMethodManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any keyboard work starts.
        ResultKt.throwOnFailure(obj);
        NewsSearchActivity newsSearchActivity = this.activity;
        newsSearchActivity.getBinding();
        // The instanceof test turns both a null result and any other type into null, so the hide
        // call below is simply skipped.
        Object systemService = newsSearchActivity.getSystemService("input_method");
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            // Flag 0 asks for no special hide behaviour. The token ties the request to the window
            // that holds the stored view.
            inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
        return Unit.INSTANCE;
    }
}
