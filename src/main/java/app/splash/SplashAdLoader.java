/*
 * Suspend lambda that fans out splash ad work for one activity: it launches two sibling coroutines
 * in the scope it was created with, one preloading the app-open ad and one running
 * PreloadSplashAdTask. It returns right after launching and does not wait for either.
 */
package app.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import media.track.BaseActivity;

public final class SplashAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope, set only by create; invokeSuspend casts and uses it, so the body must run on
     * an instance made by create.
     */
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
        splashAdLoader.scope = obj;
        return splashAdLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Empty context and default start mean each child inherits the scope's context and is
        // scheduled at once; the two run independently of each other.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdPreloader(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadSplashAdTask(this.activity, null));
        return Unit.INSTANCE;
    }
}
