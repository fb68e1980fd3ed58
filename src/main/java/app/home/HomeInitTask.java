/*
 * A coroutine body that asks the shared AnalyticsTracker for a push token on behalf of the home
 * activity. Running it goes invoke, then create, then invokeSuspend, which finishes in a single
 * step without suspending.
 */
package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.analytics.AnalyticsTracker;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class HomeInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeInitTask(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeInitTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeInitTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The same activity is passed both as the context and inside the HomeClickHandler
        // callback, so the callback acts on the screen that started the request.
        AnalyticsTracker.instance.fetchPushToken(this.activity, new HomeClickHandler(this.activity, 1));
        return Unit.INSTANCE;
    }
}
