/*
 * Coroutine body that runs the home activity's startup setup once, by calling
 * HomeActivity.runStartupSetup with the captured activity. invoke creates a fresh instance for the
 * given continuation and runs the body immediately, so the setup happens on whichever dispatcher
 * launched this coroutine.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

public final class HomeStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeStartupTask(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStartupTask(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built for each call, with the captured activity as its only state.
        HomeStartupTask homeStartupTask = (HomeStartupTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeStartupTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // All startup work lives in the activity's static method, and this body adds nothing
        // before or after it.
        HomeActivity.runStartupSetup(this.activity);
        return Unit.INSTANCE;
    }
}
