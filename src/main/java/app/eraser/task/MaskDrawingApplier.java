package app.eraser.task;

import android.graphics.Bitmap;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import app.crop.binding.AlbumGridItemBinding;
import app.drawing.BrushView;

/**
 * Coroutine that hands maskBitmap to the brush context of the drawing view in the activity's
 * binding.
 */
public final class MaskDrawingApplier extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
   public final MagicEraserActivity activity;
   public final Bitmap maskBitmap;

   public MaskDrawingApplier(MagicEraserActivity activity, Bitmap maskBitmap, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
      super(2, continuation);
      this.activity = activity;
      this.maskBitmap = maskBitmap;
   }

   @Override
   public oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion){
      return new MaskDrawingApplier(this.activity, this.maskBitmap, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((MaskDrawingApplier)this.create((oOOO0O0O.oO00Ooo0.OooOOOo) coroutineScope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
      oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(result);
      // If the binding, the drawing view or the brush context is null, the mask is not loaded,
      // with no error and no retry.
      AlbumGridItemBinding binding = this.activity.binding;
      if (binding != null) {
         DrawingView drawingView = (DrawingView) binding.otherThumbs;
         if (drawingView != null) {
            BrushView drawingContext = drawingView.getDrawingContext();
            if (drawingContext != null) {
               drawingContext.loadMask(this.maskBitmap);
            }
         }
      }

      return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
   }
}
