/*
 * Coroutine body that hands a decoded Bitmap to the brush drawing layer of the eraser screen.
 * Kotlin's coroutine machinery calls invoke, which uses create to build a fresh instance bound to
 * the given continuation and then runs invokeSuspend on it. The body never suspends, so it
 * finishes in one call. The activity and the bitmap are held only so they can be passed on.
 */
package app.eraser.task;

import android.graphics.Bitmap;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import app.crop.binding.AlbumGridItemBinding;
import app.brush.BrushView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MagicEraserActivity activity;
    public final Bitmap bitmap;

    public ApplyBitmapCoroutine(MagicEraserActivity magicEraserActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ApplyBitmapCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyBitmapCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so no bitmap is applied in
        // that case.
        ResultKt.throwOnFailure(obj);
        MagicEraserActivity magicEraserActivity = this.activity;
        // Each link from the binding to the drawing context is null-checked. If the layout is not
        // bound yet or any link is missing, the bitmap is dropped without error.
        AlbumGridItemBinding albumGridItemBinding = magicEraserActivity.binding;
        if (albumGridItemBinding != null) {
            DrawingView view = (DrawingView) albumGridItemBinding.otherThumbs;
            if (view != null) {
                BrushView drawingContext = view.getDrawingContext();
                if (drawingContext != null) {
                    drawingContext.setBitmap(this.bitmap);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
