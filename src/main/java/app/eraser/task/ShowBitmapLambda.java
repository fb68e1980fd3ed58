package app.eraser.task;

import android.graphics.Bitmap;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

/**
 * Task that hands its captured bitmap to MagicEraserActivity.displayBitmap on each run.
 */
public final class ShowBitmapLambda extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MagicEraserActivity this$0;
    public final Bitmap $it;

    public ShowBitmapLambda(MagicEraserActivity magicEraserActivity, Bitmap bitmap, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
        this.$it = bitmap;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new ShowBitmapLambda(this.this$0, this.$it, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        oOOO0O0O.oO00OO.BsUTWEAMAI continuation = (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2;
        return ((ShowBitmapLambda) create((oOOO0O0O.oO00Ooo0.OooOOOo) obj, continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(obj);
        // The bitmap given at construction is passed as is. Unlike the restore task, no size check
        // or scaling happens here.
        MagicEraserActivity.displayBitmap(this.this$0, this.$it);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
