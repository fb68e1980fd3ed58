/*
 * Coroutine body that puts one bitmap into the iconFour image view of a VaultLockBinding and
 * completes without suspending. The binding and the bitmap are captured at construction and
 * carried into each fresh instance made by create.
 */
package app.paywall.ui;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.VaultLockBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ VaultLockBinding $this_apply;
    public final /* synthetic */ Bitmap $bmp;

    public SetBitmapContinuation(VaultLockBinding vaultLockBinding, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = vaultLockBinding;
        this.$bmp = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The received obj is dropped; only the captured binding and bitmap are copied.
        return new SetBitmapContinuation(this.$this_apply, this.$bmp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the fresh copy, so the image is set within this call on the
        // calling thread.
        SetBitmapContinuation continuation = (SetBitmapContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ((AppCompatImageView) this.$this_apply.iconFour).setImageBitmap(this.$bmp);
        return Unit.INSTANCE;
    }
}
