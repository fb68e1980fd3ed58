/*
 * Coroutine body that submits the text typed in searchEditText as a search in the activity's
 * language, logs the search-click analytics event and hides the loader overlay. invoke builds a
 * fresh instance through create and runs invokeSuspend once. The body has no suspension point, so
 * it always finishes within that single call.
 */
package app.news.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SearchSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsSearchActivity activity;

    public SearchSubmitCoroutine(NewsSearchActivity newsSearchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchSubmitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is bound to the same activity with the given continuation. Its body runs
        // directly, and Unit is returned regardless of its result.
        SearchSubmitCoroutine searchSubmitCoroutine = (SearchSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchSubmitCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Runs the search for the typed query, logs the click and hides the loader
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows that exception before
        // any work is done.
        ResultKt.throwOnFailure(obj);
        int i = NewsSearchActivity.searchMode;
        NewsSearchActivity newsSearchActivity = this.activity;
        String languageCode = newsSearchActivity.getLanguageCode();
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        newsSearchActivity.getViewModel().search(languageCode, String.valueOf(((AppCompatEditText) newsSearchActivity.getBinding().searchEditText).getText()));
        String string = newsSearchActivity.getResources().getString(R.string.NEWS_SEARCH_SEARCH_CLICK_EVENT);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The event is logged with a null bundle, so it carries no parameters.
        AnalyticsLogger.logEvent(null, string);
        View view = (RelativeLayout) newsSearchActivity.getBinding().loaderBinding.root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The loader is hidden right after the search call returns; nothing here waits for a
        // result to arrive.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
