/*
 * Coroutine body that draws a captured bitmap on a MagicEraserActivity through its static
 * displayBitmap helper. create copies the activity and bitmap into a fresh instance per
 * continuation. invoke runs that copy with Unit.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

public final class ShowBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity this$0;
    /**
     * Bitmap supplied when the coroutine was built; it is passed unchanged to displayBitmap.
     */
    public final Bitmap $it;

    public ShowBitmapLambda(MagicEraserActivity magicEraserActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
        this.$it = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBitmapLambda(this.this$0, this.$it, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((ShowBitmapLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Rethrowing a failed result first means a failed resume never reaches this drawing call.
        MagicEraserActivity.displayBitmap(this.this$0, this.$it);
        return Unit.INSTANCE;
    }
}
