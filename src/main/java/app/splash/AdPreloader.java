/*
 * Suspend lambda that starts preloading the splash app-open ad for one activity. invoke builds a
 * fresh copy through create and runs its body at once; the body never suspends, so it returns Unit
 * as soon as the preload call returns.
 */
package app.splash;

import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashAdController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.track.BaseActivity;

public final class AdPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity activity;

    public AdPreloader(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdPreloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdPreloader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; otherwise the preload runs
        // synchronously on whatever dispatcher the coroutine uses.
        ResultKt.throwOnFailure(obj);
        SplashAdController.INSTANCE.preloadSplashAppOpenAd(this.activity);
        return Unit.INSTANCE;
    }
}
