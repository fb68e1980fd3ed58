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

/**
 * Coroutine that brings the mask bitmap in bitmapRef to the size in widthRef and heightRef, saves
 * it as baseName plus "_mask", then passes the file to FileCallbackCoroutine on
 * GalleryUtils.mediaScope.
 */
public final class MaskScaleAndSave extends SuspendLambda implements Function2<Object, Object, Object> {
   public final oOOO0O0O.oO00Oo00.OooOOOO bitmapRef;
   public final oOOO0O0O.oO00Oo00.OooOOO0 widthRef;
   public final oOOO0O0O.oO00Oo00.OooOOO0 heightRef;
   public final MagicEraserActivity activity;
   public final Function1 scope;

   public MaskScaleAndSave(oOOO0O0O.oO00Oo00.OooOOOO bitmapRef, oOOO0O0O.oO00Oo00.OooOOO0 widthRef, oOOO0O0O.oO00Oo00.OooOOO0 heightRef, MagicEraserActivity activity, Function1 function1, Continuation continuation) {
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
      if ((this.bitmapRef.OooooOO == null
              || ((Bitmap) this.bitmapRef.OooooOO).getWidth() != this.widthRef.OooooOO)
              && (this.bitmapRef.OooooOO == null
              || ((Bitmap) this.bitmapRef.OooooOO).getHeight() != this.heightRef.OooooOO)) {
         // For example, with a target of 1000x800, a 500x400 mask is scaled but a 1000x400 mask is
         // kept, because its width already matches. A null bitmap stays null. Passing false turns
         // off filtering, so pixel edges stay hard.
         this.bitmapRef.OooooOO = this.bitmapRef.OooooOO != null ? Bitmap.createScaledBitmap((Bitmap) this.bitmapRef.OooooOO, this.widthRef.OooooOO, this.heightRef.OooooOO, false) : null;
      }

      // The saved file's path is passed when there is one, otherwise null.
      File mask = MagicEraserActivity.saveMaskFile(this.activity, (Bitmap) this.bitmapRef.OooooOO, EventNameBuilder.withSuffix(this.activity.baseName, "_mask"),
              this.activity.savedFile != null ? this.activity.savedFile.getAbsolutePath() : null);
      BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileCallbackCoroutine(this.scope, mask, null));
      return Unit.INSTANCE;
   }
}
