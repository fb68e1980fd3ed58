/*
 * Runs as a coroutine body inside a CoroutineScope, scanning the vault folder named by the tag
 * through the activity that hosts the given drawer bottom sheet. invoke builds a fresh copy
 * through create with the new continuation and runs invokeSuspend at once; invokeSuspend never
 * suspends, so the work ends in one step and returns Unit.
 */
package app.drawer;

import androidx.fragment.app.FragmentActivity;

import app.album.dialog.DrawerBottomSheet;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class VaultScanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $tag;
    public final DrawerBottomSheet this$0;

    public VaultScanSuspendLambda(DrawerBottomSheet drawerBottomSheet, String str, Continuation bsutweamai) {
        super(2, bsutweamai);
        this.this$0 = drawerBottomSheet;
        this.$tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation bsutweamai) {
        // Each start gets its own instance that keeps the sheet and tag but takes the new
        // continuation; the first argument is ignored.
        return new VaultScanSuspendLambda(this.this$0, this.$tag, bsutweamai);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VaultScanSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in by the resumed result before any work is done.
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the sheet is not attached at this
        // moment, so the scan runs only while the fragment is attached.
        FragmentActivity requireActivity = this.this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MediaUtilsKt.scanVaultFolder(requireActivity, this.$tag);
        return Unit.INSTANCE;
    }
}
