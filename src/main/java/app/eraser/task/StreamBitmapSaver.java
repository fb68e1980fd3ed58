package app.eraser.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.InputStream;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

/**
 * Coroutine that decodes an image from the stream, saves it at full size as baseName_tag, and
 * gives the callback a copy scaled to showBitmapSize.
 */
public final class StreamBitmapSaver extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
   public final MagicEraserActivity activity;
   public final InputStream stream;
   public final oOOO0O0O.oO00OOoo.eyd3OXAZgV callback;

   public StreamBitmapSaver(InputStream stream, MagicEraserActivity activity, oOOO0O0O.oO00OOoo.eyd3OXAZgV callback, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
      super(2, continuation);
      this.activity = activity;
      this.stream = stream;
      this.callback = callback;
   }

   @Override
   public oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion){
      return new StreamBitmapSaver(this.stream, this.activity, this.callback, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((StreamBitmapSaver)this.create((oOOO0O0O.oO00Ooo0.OooOOOo) coroutineScope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
   }

   public Object invokeSuspend(Object result) {
      Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
      oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(result);

      try {
         Bitmap decoded = BitmapFactory.decodeStream(this.stream);
         oOOO0O0O.o0OOOooO.eyd3OXAZgV.Oooooo0(decoded);
         // Both components of showBitmapSize are read as Numbers and truncated to int.
         Bitmap scaled = ImageUtils.scaleBitmap(decoded
                 , ((Number)this.activity.showBitmapSize.OooooOO).intValue()
                 , ((Number)this.activity.showBitmapSize.OooooOo).intValue());
         // The full-size decoded bitmap is saved; the scaled copy goes to the callback
         this.activity.savedFile = MagicEraserActivity.saveMaskFile(this.activity, decoded, this.activity.baseName + "_" + this.activity.tag, this.activity.savedFile != null ? this.activity.savedFile.getAbsolutePath() : null);
         this.callback.invoke(scaled);
      } catch (Exception e) {
         System.out.println(e.getMessage());
         MagicEraserActivity activity = this.activity;
         int requestCode = MagicEraserActivity.requestCode;
         activity.getClass();
         oOOO0O0O.o0OOo000.BsUTWEAMAI.OooOOO0(GalleryUtils.mediaScope, null, null,
                 new TimeoutDialogLambda(activity, 0, "", null), 3);
      }

      return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
   }
}
