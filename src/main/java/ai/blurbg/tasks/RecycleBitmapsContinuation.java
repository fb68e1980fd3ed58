/*
 * A coroutine body that frees the memory of two bitmaps: the activity's sourceBitmap and the
 * bitmap passed to the constructor. Each one is recycled only if it is not already recycled, so
 * running this again has no further effect. sourceBitmap is not set to null afterwards, which is
 * why BlurBgActionHandler checks isRecycled before it detects.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecycleBitmapsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BlurBgActivity activity;
   /**
    * Must be non-null: invokeSuspend calls isRecycled on it without a null check.
    */
   public final Bitmap bitmap;

   public RecycleBitmapsContinuation(BlurBgActivity activity, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Both the activity and the bitmap pass to the fresh instance that each launch runs on.
      return (Continuation)(new RecycleBitmapsContinuation(this.activity, this.bitmap, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RecycleBitmapsContinuation)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      BlurBgActivity owner = this.activity;
      Bitmap source = owner.sourceBitmap;
      // The field is read again after the check, and it is guarded against null a second time
      // before recycling.
      if (source != null && !source.isRecycled()) {
         owner = this.activity;
         source = owner.sourceBitmap;
         if (source != null) {
            source.recycle();
         }
      }

      if (!this.bitmap.isRecycled()) {
         this.bitmap.recycle();
      }

      return Unit.INSTANCE;
   }
}
