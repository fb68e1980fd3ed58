package app.splash;

import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashAdController;

import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;
import media.track.BaseActivity;

public final class AdPreloader extends SuspendLambda implements Function2 {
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
        // Only the activity is carried over. Each launch gets a fresh instance bound to the new
        // continuation.
        return new AdPreloader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The preload call takes no continuation, so this body finishes in one step and never
        // returns the suspended marker.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Preloads the splash app-open ad for the activity held by this instance.
        SplashAdController.INSTANCE.preloadSplashAppOpenAd(this.activity);
        return Unit.INSTANCE;
    }
}
