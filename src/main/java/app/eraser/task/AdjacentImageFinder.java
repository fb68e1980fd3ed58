/*
 * Looks in a cache subfolder for the next or previous page image by moving the activity's shared
 * page index forward or back. It runs as a coroutine body: create copies the captured activity,
 * context and direction into a fresh instance, invoke starts it, and invokeSuspend does all the
 * work without suspending. It returns the found File, or null when the folder is missing or none
 * of the files it tries exists. The page index stays moved even when nothing is found.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

public final class AdjacentImageFinder extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MagicEraserActivity activity;
   public final Context context;
   /**
    * When true, each step raises the page index by one; when false, each step lowers it by one.
    */
   public final boolean forward;

   public AdjacentImageFinder(MagicEraserActivity activity, Context context, boolean offset, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.context = context;
      this.forward = offset;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new AdjacentImageFinder(this.activity, this.context, this.forward, completion);
   }

   @Override
   public Object invoke(Object coroutineScope, Object continuation) {
      return ((AdjacentImageFinder)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The subfolder name comes from a string resource, so the search path is the cache directory
      // plus that name.
      String folderName = this.context.getString(R.string.key_folder_magic_eraser);
      Intrinsics.checkNotNullExpressionValue(folderName, "getString(...)");
      int requestCode = MagicEraserActivity.requestCode;
      this.activity.getClass();
      File folder = new File(this.context.getCacheDir(), folderName);
      if (!folder.exists()) {
         return null;
      } else {
         int i = 0;

         // Step the page index up to three times looking for an existing image
         File candidate;
         do {
            if (this.forward) {
               ++this.activity.pageIndex;
            } else {
               --this.activity.pageIndex;
            }

            // Example: with baseName "img", pageIndex 4 and forward true, the first candidate is
            // img_5.webp. If it is absent, img_6 and img_7 are tried next, and pageIndex ends at 7
            // whether or not any of them exists.
            candidate = new File(folder, this.activity.baseName + "_" + this.activity.pageIndex + ".webp");
            ++i;
         } while(!candidate.exists() && i < 3);

         // This check is still needed because the loop also stops after the third miss, when
         // candidate may not exist.
         return candidate.exists() ? candidate : null;
      }
   }
}
