/*
 * Sets the home view model's isLoading value from an int flag inside a coroutine body. invoke
 * builds a fresh copy through create, carrying the same activity and flag, then runs invokeSuspend
 * with Unit.
 */
package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HomeFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final int flag;

    public HomeFlagUpdate(HomeActivity activity, int flag, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HomeFlagUpdate(this.activity, this.flag, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HomeFlagUpdate) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // Any nonzero flag sets isLoading to true; only 0 sets it to false, so 1 gives true and 0
        // gives false.
        this.activity.getHomeViewModel().isLoading.setValue(this.flag != 0);
        return Unit.INSTANCE;
    }
}
