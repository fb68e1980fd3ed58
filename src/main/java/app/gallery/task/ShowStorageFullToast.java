/*
 * Suspend lambda that shows a toast with the storage_full string resource for the captured
 * activity. invoke creates a new instance bound to the supplied continuation and runs it
 * immediately. The body never suspends, so the toast is requested in that same pass.
 */
package app.gallery.task;

import android.app.Activity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowStorageFullToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public ShowStorageFullToast(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowStorageFullToast(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStorageFullToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the activity is used.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        String string = activity.getResources().getString(R.string.storage_full);
        // Throws if getString returned null, in which case no toast is requested.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        return Unit.INSTANCE;
    }
}
