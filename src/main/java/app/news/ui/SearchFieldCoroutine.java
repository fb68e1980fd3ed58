/*
 * A coroutine body that starts another coroutine to close the soft keyboard for the search
 * screen's input field. It reads the search field from the activity's binding and, if the field is
 * present, launches a HideKeyboardCoroutine on GalleryUtils.ioScope with that field as the view
 * whose window is used. It returns at once without waiting for that launch.
 */
package app.news.ui;

import androidx.appcompat.widget.AppCompatEditText;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SearchFieldCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NewsSearchActivity activity;

    /**
     * Holds only the activity; the field is looked up from its binding each time the body runs.
     */
    public SearchFieldCoroutine(NewsSearchActivity newsSearchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
    }

    /**
     * A fresh instance for each launch, bound to the same activity.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchFieldCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchFieldCoroutine searchFieldCoroutine = (SearchFieldCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchFieldCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result on resume is rethrown, so no launch happens.
        ResultKt.throwOnFailure(obj);
        NewsSearchActivity newsSearchActivity = this.activity;
        AppCompatEditText appCompatEditText = (AppCompatEditText) newsSearchActivity.getBinding().searchInput;
        // Only launches when the binding has a search field. Otherwise the body ends with no
        // effect.
        if (appCompatEditText != null) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideKeyboardCoroutine(newsSearchActivity, appCompatEditText, null));
        }
        return Unit.INSTANCE;
    }
}
