/*
 * A coroutine body that closes the vault lock screen by passing VaultLockAction branch 0, which
 * finishes the activity, to GalleryUtils.checkLaunchSource. It never suspends: invoke builds a
 * fresh copy bound to the given continuation and runs invokeSuspend straight through, returning
 * Unit.
 */
package app.vault.lock;

import android.content.Intent;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class VaultLockLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VaultLockActivity activity;

    public VaultLockLaunchCoroutine(VaultLockActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each launch tied to its own continuation. The scope
        // argument is not stored.
        return new VaultLockLaunchCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VaultLockLaunchCoroutine coroutine = (VaultLockLaunchCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed value carries a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        final VaultLockActivity currentActivity = activity;
        Intent intent = currentActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(currentActivity, intent, new VaultLockAction(currentActivity, 0));
        return Unit.INSTANCE;
    }
}
