/*
 * Finds out whether a particular store app can open the app's store link, then reports the answer
 * on the main scope. It builds a VIEW intent for the link held in a string resource and asks the
 * package manager for the activities that can handle it. It then looks for one whose package is
 * com.android.vending. The answer goes to NotifyStoreInstalledCoroutine, launched on
 * GalleryUtils.mainScope, which passes it to the callback.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class StoreLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Used as the Context for both the string resource and the package manager.
     */
    public final Activity activity;
    public final Function1 callback;

    public StoreLinkCoroutine(Activity activity, Function1 function1, Continuation continuation) {
        super(2,
                continuation);
        this.activity = activity;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A fresh instance for each start carries the same activity and callback with the new
        // continuation.
        return new StoreLinkCoroutine(this.activity,
                this.callback,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StoreLinkCoroutine)this.create((CoroutineScope)object,
                (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons defaultSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        Context context = this.activity;
        String link = context.getResources().getString(R.string.app_store_link);
        // Uri.parse does no validation; a malformed link simply matches no activity and gives
        // false.
        Uri uri = Uri.parse(link);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // 65536 = PackageManager.MATCH_DEFAULT_ONLY
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 65536);
        Iterable<ResolveInfo> iterable = list;
        // True when the Play Store app can open the store link
        boolean storeFound = false;
        // An empty result list skips the scan and leaves the answer false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<ResolveInfo> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Compares the package of each resolved activity and stops at the first match, so
                // later entries are never read.
                if (Intrinsics.areEqual(iterator.next().activityInfo.packageName,
                        "com.android.vending")) {
                    storeFound = true;
                    break;
                }
            }
        }

        // The callback is not invoked here; a separate coroutine on the main scope delivers the
        // result.
        CoroutineScope scope = GalleryUtils.mainScope;
        NotifyStoreInstalledCoroutine notifyStoreInstalledCoroutine = new NotifyStoreInstalledCoroutine(this.callback, storeFound, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, notifyStoreInstalledCoroutine);

        // Returns as soon as the notifying coroutine is launched, before the callback has run.
        return Unit.INSTANCE;
    }
}
