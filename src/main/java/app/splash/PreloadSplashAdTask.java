/*
 * Coroutine body that asks SplashAdController to preload the splash interstitial ad for the stored
 * Context. invoke builds a fresh instance and runs the body at once. The body never suspends, so
 * the preload request is issued within that call.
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
import android.content.Context;

public final class PreloadSplashAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    /**
     * Within this class, the Context is used only for the preload call.
     */
    public PreloadSplashAdTask(Context adStateConstants, Continuation continuation) {
        super(2, continuation);
        this.context = adStateConstants;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreloadSplashAdTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreloadSplashAdTask preloadSplashAdTask = (PreloadSplashAdTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preloadSplashAdTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result the coroutine was resumed with, so the preload is skipped in
        // that case.
        ResultKt.throwOnFailure(obj);
        SplashAdController.INSTANCE.preloadSplashInterstitialAd(this.context);
        return Unit.INSTANCE;
    }
}
