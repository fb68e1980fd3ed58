package app.eraser.task;

import android.graphics.BitmapFactory;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

/**
 * Coroutine that decodes the file at imagePath into currentBitmap and then applies it to the
 * activity.
 */
public final class BitmapLoader extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
   public final MagicEraserActivity activity;

   public BitmapLoader(MagicEraserActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion){
      return new BitmapLoader(this.activity, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((BitmapLoader)this.create((oOOO0O0O.oO00Ooo0.OooOOOo) coroutineScope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
      oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(result);

      // An exception from decoding or applying is printed and swallowed, so this always returns
      // the unit value. decodeFile returns null instead of throwing for an undecodable file, and
      // applyLoadedBitmap still runs in that case.
      try {
         this.activity.currentBitmap = BitmapFactory.decodeFile(this.activity.imagePath);
         MagicEraserActivity.applyLoadedBitmap(this.activity);
      } catch (Exception exception) {
         System.out.println(exception.getMessage());
         exception.printStackTrace();
      }

      return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
   }
}
