/*
 * Coroutine body with the same behaviour as PlayStoreUnavailableToast: it shows the
 * play_store_not_available toast on the captured activity when its flag is false, then calls the
 * done callback whatever the flag. invoke builds an instance for the given continuation and runs
 * invokeSuspend directly with Unit, so the whole body finishes within that call without
 * suspending.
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

public final class PlayStoreUnavailableToastAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $playStoreAvailable;
    public final Activity $this_openPremiumScreen;
    public final Function0 $onDone;

    public PlayStoreUnavailableToastAlt(boolean z, Activity activity, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$playStoreAvailable = z;
        this.$this_openPremiumScreen = activity;
        this.$onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies flag, activity and callback unchanged into the new instance.
        Activity activity = this.$this_openPremiumScreen;
        Function0 onDone = this.$onDone;
        return new PlayStoreUnavailableToastAlt(this.$playStoreAvailable, activity, onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PlayStoreUnavailableToastAlt playStoreUnavailableToastAlt = (PlayStoreUnavailableToastAlt) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playStoreUnavailableToastAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before doing anything else.
        ResultKt.throwOnFailure(result);
        if (!this.$playStoreAvailable) {
            Context context = this.$this_openPremiumScreen;
            String string = context.getString(R.string.play_store_not_available);
            // The looked-up text is checked for null before it reaches showToast.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AlbumsHelperKt.showToast(context, string);
        }
        // The callback fires after the toast attempt, in the same pass through the body.
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
