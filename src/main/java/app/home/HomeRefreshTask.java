/*
 * Coroutine body that starts another local media load through the home view model, passing
 * AiToolSectionFilter.SECTION_LIST as the callback where the observer variant passes a
 * HomeClickHandler. invoke creates a fresh instance from the captured activity and runs the body
 * once with Unit. Whatever the load does afterwards is decided by HomeViewModel.loadLocalMedia and
 * that shared callback.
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

public final class HomeRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeRefreshTask(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeRefreshTask(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the same activity and runs its body synchronously,
        // returning Unit.
        HomeRefreshTask homeRefreshTask = (HomeRefreshTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = HomeActivity.launchCount;
        // The callback is a shared static value, so every refresh passes the same object.
        HomeViewModel.loadLocalMedia(this.activity.getViewModel(), AiToolSectionFilter.SECTION_LIST);
        return Unit.INSTANCE;
    }
}
