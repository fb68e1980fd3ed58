/*
 * Hands a mask bitmap to the brush view of the activity's drawing view through loadMask, as a
 * coroutine body that never suspends. The activity and the bitmap are captured at construction and
 * copied into each instance that create makes. If the binding, the drawing view or its brush view
 * is null, no mask is loaded, and the coroutine still completes with Unit.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import app.crop.binding.AlbumGridItemBinding;
import app.brush.BrushView;

public final class MaskDrawingApplier extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MagicEraserActivity activity;
   /**
    * Passed unchanged to loadMask; no size or null check happens here.
    */
   public final Bitmap maskBitmap;

   public MaskDrawingApplier(MagicEraserActivity activity, Bitmap maskBitmap, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.maskBitmap = maskBitmap;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new MaskDrawingApplier(this.activity, this.maskBitmap, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((MaskDrawingApplier)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      AlbumGridItemBinding binding = this.activity.binding;
      if (binding != null) {
         // The binding's otherThumbs slot holds the drawing view, and each link in the chain is
         // null-checked before the next one is used.
         DrawingView drawingView = (DrawingView) binding.otherThumbs;
         if (drawingView != null) {
            BrushView drawingContext = drawingView.getDrawingContext();
            if (drawingContext != null) {
               drawingContext.loadMask(this.maskBitmap);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
