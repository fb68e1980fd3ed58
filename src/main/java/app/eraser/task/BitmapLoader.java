/*
 * Decodes the image at the activity's imagePath into its currentBitmap field and then calls
 * applyLoadedBitmap, as a coroutine body that never suspends. Exceptions from decoding or applying
 * are printed rather than rethrown, so the coroutine always completes with Unit.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.BitmapFactory;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MagicEraserActivity activity;

   public BitmapLoader(MagicEraserActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new BitmapLoader(this.activity, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((BitmapLoader)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      try {
         // decodeFile returns null for a missing or undecodable file instead of throwing, so
         // applyLoadedBitmap can be reached with a null currentBitmap.
         this.activity.currentBitmap = BitmapFactory.decodeFile(this.activity.imagePath);
         MagicEraserActivity.applyLoadedBitmap(this.activity);
      } catch (Exception exception) {
         System.out.println(exception.getMessage());
         exception.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
