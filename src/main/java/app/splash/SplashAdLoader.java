package app.splash;

import app.builders.CoroutineBuilders;
import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;
import media.track.BaseActivity;

/**
 * Starts two child coroutines in the received scope. One preloads the app-open ad and the other
 * runs PreloadSplashAdTask. Neither is awaited, and this body returns Unit at once.
 */
public final class SplashAdLoader extends SuspendLambda implements Function2 {
    public Object scope;
    public final BaseActivity activity;

    public SplashAdLoader(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashAdLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplashAdLoader splashAdLoader = new SplashAdLoader(this.activity, continuation);
        // The scope arrives as create's first argument and is kept so that invokeSuspend can
        // launch children into it.
        splashAdLoader.scope = obj;
        return splashAdLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // These are separate launches, so the second preload starts without waiting for the first
        // to finish.
        CoroutineBuilders.launch$default(coroutineScope, null, null, new AdPreloader(this.activity, null), 3);
        CoroutineBuilders.launch$default(coroutineScope, null, null, new PreloadSplashAdTask(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
