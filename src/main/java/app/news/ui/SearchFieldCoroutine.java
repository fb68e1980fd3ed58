package app.news.ui;

import androidx.appcompat.widget.AppCompatEditText;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import app.result.ResultKt;
import app.builders.CoroutineLauncher;
import app.lang.Unit;
import app.coroutines.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.continuation.SuspendLambda;
import app.scope.CoroutineScope;

/**
 * Suspend lambda for the search screen. It starts a keyboard-hiding coroutine for the search input
 * in ioScope.
 */
public final class SearchFieldCoroutine extends SuspendLambda implements Function2 {

    public final NewsSearchActivity activity;

    public SearchFieldCoroutine(NewsSearchActivity newsSearchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchFieldCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this continuation and runs its body once. The body never
        // suspends, so Unit is always returned.
        SearchFieldCoroutine searchFieldCoroutine = (SearchFieldCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchFieldCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        NewsSearchActivity newsSearchActivity = this.activity;
        AppCompatEditText appCompatEditText = (AppCompatEditText) newsSearchActivity.getBinding().searchInput;
        // When the binding has no search input, nothing is launched.
        if (appCompatEditText != null) {
            CoroutineLauncher.startCoroutineInContext(GalleryUtils.ioScope, null, null, new HideKeyboardCoroutine(newsSearchActivity, appCompatEditText, null), 3);
        }
        return Unit.INSTANCE;
    }
}
