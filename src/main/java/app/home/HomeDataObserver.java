/*
 * Coroutine body that asks the home view model to load local media, passing a HomeClickHandler
 * built with the activity and code 14 as the callback. It does no waiting of its own: invoke
 * creates a fresh instance and runs the body once, and the loading behavior and result handling
 * belong to HomeViewModel.loadLocalMedia and that handler.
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
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

public final class HomeDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeDataObserver(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeDataObserver(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance from the captured activity and runs its body immediately
        // with Unit.
        HomeDataObserver homeDataObserver = (HomeDataObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeDataObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = HomeActivity.launchCount;
        HomeActivity homeActivity = this.activity;
        // The view model comes from the activity, so the activity must be able to provide it when
        // this coroutine runs.
        HomeViewModel.loadLocalMedia(homeActivity.getViewModel(), new HomeClickHandler(homeActivity, 14));
        return Unit.INSTANCE;
    }
}
