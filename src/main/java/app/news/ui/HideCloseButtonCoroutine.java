/*
 * A one-shot coroutine body that removes the close button from the search screen by setting it to
 * View.GONE. Each launch goes through invoke, which builds a fresh copy with create and runs its
 * body at once. The body has no suspension point, so it completes in that single call.
 */
package app.news.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.inshortnews.features.search.view.activity.NewsSearchActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HideCloseButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NewsSearchActivity activity;

    public HideCloseButtonCoroutine(NewsSearchActivity newsSearchActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newsSearchActivity;
    }

    /**
     * Binds a new instance to the same activity and the given continuation, so each launch runs
     * its own copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideCloseButtonCoroutine(this.activity, continuation);
    }

    /**
     * The scope argument is only cast and handed to create. The body's result is discarded and
     * Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideCloseButtonCoroutine hideCloseButtonCoroutine = (HideCloseButtonCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideCloseButtonCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed resume never touches
        // the view.
        ResultKt.throwOnFailure(obj);
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.activity.getBinding().closeBtn;
        // Fails here with a clear message if the binding has no close button, instead of later on
        // setVisibility.
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "closeBtn");
        appCompatImageView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
