/*
 * Coroutine body that pushes a captured bitmap into the brush view of the activity's drawing view,
 * which it reaches through the binding's toolbar slot. It can run inside a coroutine through
 * create and invoke, or directly through the continuation-free constructor and run(). If the
 * binding, the drawing view or its drawing context is null, nothing is changed and Unit is still
 * returned.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import app.binding.MainLayoutBinding;
import app.brush.BrushView;
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBitmapToDrawing extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final Bitmap bitmap;

    public ApplyBitmapToDrawing(AdjustBrushEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * Copies the captured activity and bitmap into a new instance for the given continuation; the
     * value argument is unused.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyBitmapToDrawing(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyBitmapToDrawing lambda = (ApplyBitmapToDrawing) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DrawingView drawingView;
        MainLayoutBinding mainLayoutBinding = this.activity.binding;
        // Both null checks sit in one condition, and drawingView is assigned only after the
        // binding is known to be non-null. setBitmap is reached only when the binding, its toolbar
        // view and the drawing context are all present.
        if (!(mainLayoutBinding == null || (drawingView = (DrawingView) mainLayoutBinding.toolbar) == null)) {
            BrushView brushView = drawingView.getDrawingContext();
            if (brushView != null) {
                brushView.setBitmap(this.bitmap);
            }
        }
        return Unit.INSTANCE;
    }

    /** The form the Kotlin undo/redo jobs call: built without a continuation and run at once. */
    public ApplyBitmapToDrawing(AdjustBrushEditActivity activity, Bitmap bitmap) {
        this(activity, bitmap, null);
    }

    /**
     * Runs the body synchronously with Unit as the resumed result, so throwOnFailure does not
     * throw and the bitmap is applied before run returns.
     */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
