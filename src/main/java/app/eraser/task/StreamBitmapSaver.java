/*
 * Decodes an image from the captured stream, saves the full-size result through saveMaskFile and
 * stores the returned file as the activity's savedFile. It then passes a copy scaled to the
 * activity's showBitmapSize to the callback, all in a coroutine body that never suspends. Any
 * exception, including a stream that yields no bitmap, is printed and answered by launching a
 * TimeoutDialogLambda in the media scope, and in that case the callback is not invoked.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.InputStream;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

public final class StreamBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MagicEraserActivity activity;
   /**
    * Read once by decodeStream; it is not closed here.
    */
   public final InputStream stream;
   public final Function1 callback;

   public StreamBitmapSaver(InputStream stream, MagicEraserActivity activity, Function1 callback, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.stream = stream;
      this.callback = callback;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new StreamBitmapSaver(this.stream, this.activity, this.callback, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((StreamBitmapSaver)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      try {
         Bitmap decoded = BitmapFactory.decodeStream(this.stream);
         // decodeStream returns null for data it cannot decode, and this check turns that null
         // into an exception so the catch branch handles it.
         Intrinsics.checkNotNull(decoded);
         // The first and second values of showBitmapSize are passed as the two size arguments to
         // scaleBitmap.
         Bitmap scaled = ImageUtils.scaleBitmap(decoded
                 , ((Number)this.activity.showBitmapSize.getFirst()).intValue()
                 , ((Number)this.activity.showBitmapSize.getSecond()).intValue());
         // The full-size decoded bitmap is saved; the scaled copy goes to the callback
         this.activity.savedFile = MagicEraserActivity.saveMaskFile(this.activity, decoded, this.activity.baseName + "_" + this.activity.tag, this.activity.savedFile != null ? this.activity.savedFile.getAbsolutePath() : null);
         // The callback runs only after saving has returned, so it never receives a bitmap whose
         // save threw.
         this.callback.invoke(scaled);
      } catch (Exception e) {
         System.out.println(e.getMessage());
         MagicEraserActivity activity = this.activity;
         int requestCode = MagicEraserActivity.requestCode;
         activity.getClass();
         // The dialog task is launched on mediaScope rather than run here, with code 0 and an
         // empty string passed as given.
         BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutDialogLambda(activity, 0, "", null));
      }

      return Unit.INSTANCE;
   }
}
