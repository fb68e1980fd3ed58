package app.eraser.task;

import android.content.Context;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

/**
 * Coroutine that moves the activity's pageIndex forward or back to find a neighbouring cached page
 * file named baseName_index.webp.
 */
public final class AdjacentImageFinder extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
   public final MagicEraserActivity activity;
   public final Context context;
   public final boolean forward;

   public AdjacentImageFinder(MagicEraserActivity activity, Context context, boolean offset, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
      super(2, completion);
      this.activity = activity;
      this.context = context;
      this.forward = offset;
   }

   @Override
   public oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion){
      return new AdjacentImageFinder(this.activity, this.context, this.forward, completion);
   }

   @Override
   public Object invoke(Object coroutineScope, Object continuation) {
      return ((AdjacentImageFinder)this.create((oOOO0O0O.oO00Ooo0.OooOOOo) coroutineScope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
      oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(result);
      String folderName = this.context.getString(R.string.key_folder_magic_eraser);
      oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(folderName, "getString(...)");
      int requestCode = MagicEraserActivity.requestCode;
      this.activity.getClass();
      File folder = new File(this.context.getCacheDir(), folderName);
      // Without the cache folder this returns null before pageIndex is touched.
      if (!folder.exists()) {
         return null;
      } else {
         int i = 0;

         // Step the page index up to three times looking for an existing image
         File candidate;
         // Each try changes pageIndex before the file check, and a miss does not restore it. For
         // example, going forward from 5 checks 6, 7 and 8 and leaves pageIndex at 8.
         do {
            if (this.forward) {
               ++this.activity.pageIndex;
            } else {
               --this.activity.pageIndex;
            }

            candidate = new File(folder, this.activity.baseName + "_" + this.activity.pageIndex + ".webp");
            ++i;
         } while(!candidate.exists() && i < 3);

         return i >= 3 ? null : candidate;
      }
   }
}
