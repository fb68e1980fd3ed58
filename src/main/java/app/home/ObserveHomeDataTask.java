/*
 * A coroutine body that starts loading every gallery item through the home activity's view model.
 * It follows the usual path of invoke, then create, then invokeSuspend, and finishes in one step;
 * the loading work and its results are left to the view model and the two callbacks.
 */
package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveHomeDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ObserveHomeDataTask(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveHomeDataTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveHomeDataTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = HomeActivity.homeRequestCode;
        HomeActivity homeActivity = this.activity;
        // Both callbacks are bound to the same activity, so their results act on the screen that
        // asked for the load rather than on any other instance.
        homeActivity.getHomeViewModel().loadAllGalleryItems(new HomeResultHandler(homeActivity, 1), new HomeClickHandler(homeActivity, 2));
        return Unit.INSTANCE;
    }
}
