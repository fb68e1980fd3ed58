/*
 * Coroutine body that pushes a given bitmap into the brush canvas of the activity's drawing view.
 * It reaches the canvas through the binding's toolbar slot, cast to DrawingView, then that view's
 * drawing context. If the binding, the view or the context is null, it does nothing. It never
 * suspends, so create, invoke and invokeSuspend run straight through, and run() offers the same
 * body as a plain synchronous call.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.binding.MainLayoutBinding;
import app.brush.BrushView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyDrawingBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final Bitmap bitmap;

    public ApplyDrawingBitmapTask(AdjustBrushEditActivity activity, Bitmap bitmap, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same activity and bitmap; the scope
        // argument is not kept.
        return new ApplyDrawingBitmapTask(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyDrawingBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainLayoutBinding mainLayoutBinding = this.activity.binding;
        if (mainLayoutBinding != null) {
            // The toolbar field of the binding holds the drawing view here; the cast throws
            // ClassCastException if it holds any other view type.
            DrawingView drawingView = (DrawingView) mainLayoutBinding.toolbar;
            if (drawingView != null) {
                BrushView drawingContext = drawingView.getDrawingContext();
                if (drawingContext != null) {
                    drawingContext.applyBitmap(bitmap);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /** The form the Kotlin undo/redo jobs call: built without a continuation and run at once. */
    public ApplyDrawingBitmapTask(AdjustBrushEditActivity activity, Bitmap bitmap) {
        this(activity, bitmap, null);
    }

    /**
     * Runs the body on the calling thread with no dispatcher or continuation, returning Unit.
     */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
