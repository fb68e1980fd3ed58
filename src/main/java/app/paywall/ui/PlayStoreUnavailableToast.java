/*
 * Coroutine body that, when its flag is false, shows a toast with the play_store_not_available
 * text on the captured activity and then calls the done callback. When the flag is true only the
 * callback runs. invoke creates a copy for the given continuation and runs the body at once, so
 * nothing here suspends and the toast is shown on whichever thread runs the coroutine.
 */
package app.paywall.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.AlbumsHelperKt;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class PlayStoreUnavailableToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $playStoreAvailable;
    public final Activity $this_openPremiumScreen;
    public final Function0 $onDone;

    public PlayStoreUnavailableToast(boolean z, Activity activity, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$playStoreAvailable = z;
        this.$this_openPremiumScreen = activity;
        this.$onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same flag, activity and callback; only the continuation differs.
        Activity activity = this.$this_openPremiumScreen;
        Function0 onDone = this.$onDone;
        return new PlayStoreUnavailableToast(this.$playStoreAvailable, activity, onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PlayStoreUnavailableToast playStoreUnavailableToast = (PlayStoreUnavailableToast) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playStoreUnavailableToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any toast or callback.
        ResultKt.throwOnFailure(result);
        if (!this.$playStoreAvailable) {
            // The activity serves as the Context for both the string lookup and the toast.
            Context context = this.$this_openPremiumScreen;
            String string = context.getString(R.string.play_store_not_available);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AlbumsHelperKt.showToast(context, string);
        }
        // Runs after the optional toast in either case, so the callback fires once each time the
        // body completes.
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
