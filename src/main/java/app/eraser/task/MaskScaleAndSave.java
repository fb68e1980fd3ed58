/*
 * Resizes the captured mask bitmap to the requested width and height when needed and saves it
 * through saveMaskFile under the base name plus "_mask". It then launches a FileCallbackCoroutine
 * in the media scope with the resulting File and the captured function. The bitmap, width and
 * height arrive as Ref holders shared with the launching code, so a scaled bitmap written back
 * into bitmapRef is visible there too. No step suspends; the callback runs in its own launched
 * coroutine.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.File;

import app.gallery.task.GalleryUtils;
import app.text.EventNameBuilder;

public final class MaskScaleAndSave extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the mask bitmap, which may be null, and is overwritten with the scaled copy when
    * rescaling happens.
    */
   public final kotlin.jvm.internal.Ref.ObjectRef bitmapRef;
   public final kotlin.jvm.internal.Ref.IntRef widthRef;
   public final kotlin.jvm.internal.Ref.IntRef heightRef;
   public final MagicEraserActivity activity;
   /**
    * A one-argument function passed, along with the saved file, to FileCallbackCoroutine.
    */
   public final Function1 scope;

   public MaskScaleAndSave(kotlin.jvm.internal.Ref.ObjectRef bitmapRef, kotlin.jvm.internal.Ref.IntRef widthRef, kotlin.jvm.internal.Ref.IntRef heightRef, MagicEraserActivity activity, Function1 function1, Continuation continuation) {
      super(2, continuation);
      this.bitmapRef = bitmapRef;
      this.widthRef = widthRef;
      this.heightRef = heightRef;
      this.activity = activity;
      this.scope = function1;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new MaskScaleAndSave(this.bitmapRef, this.widthRef, this.heightRef, this.activity, this.scope, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((MaskScaleAndSave)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Rescale only when neither the width nor the height already matches the target size
      if ((this.bitmapRef.element == null
              || ((Bitmap) this.bitmapRef.element).getWidth() != this.widthRef.element)
              && (this.bitmapRef.element == null
              || ((Bitmap) this.bitmapRef.element).getHeight() != this.heightRef.element)) {
         // Example: with a target of 1024x768, an 800x600 bitmap differs in both sizes and is
         // scaled, while a 1024x600 bitmap matches the width, is left as it is, and is saved at
         // 1024x600. A null bitmap stays null, and the false flag turns off filtering.
         this.bitmapRef.element = this.bitmapRef.element != null ? Bitmap.createScaledBitmap((Bitmap) this.bitmapRef.element, this.widthRef.element, this.heightRef.element, false) : null;
      }

      // The activity's savedFile path, or null when none is set, goes as the last argument, and a
      // null bitmap is passed on as it is.
      File mask = MagicEraserActivity.saveMaskFile(this.activity, (Bitmap) this.bitmapRef.element, EventNameBuilder.withSuffix(this.activity.baseName, "_mask"),
              this.activity.savedFile != null ? this.activity.savedFile.getAbsolutePath() : null);
      // Launching on mediaScope runs the callback in its own coroutine rather than inside this
      // body.
      BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileCallbackCoroutine(this.scope, mask, null));
      return Unit.INSTANCE;
   }
}
