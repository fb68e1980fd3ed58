/*
 * Asks the home view model to load a recycle count from a coroutine body. invoke builds a new
 * instance through create with the same activity, then runs invokeSuspend with Unit, which passes
 * the activity's resources and a new HomeClickHandler to loadRecycleCount.
 */
package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HomeLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeLoadTask(HomeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HomeLoadTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HomeLoadTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result is rethrown before the view model is called.
        ResultKt.throwOnFailure(result);
        // A new HomeClickHandler, built with this activity and the code 3, is made on each run and
        // handed over with the resources.
        this.activity.getHomeViewModel().loadRecycleCount(this.activity.getResources(), new HomeClickHandler(this.activity, 3));
        return Unit.INSTANCE;
    }
}
