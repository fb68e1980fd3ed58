/*
 * Kotlin suspend lambda of arity two that hands a bitmap to the photo edit activity. invoke builds
 * a fresh copy through create, bound to the given continuation, then runs invokeSuspend on it.
 * invokeSuspend has no suspension points, so it completes in one step.
 */
package editor.photoedit;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Stores the loaded bitmap on the activity and shows it.
public final class EditBitmapSetup extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PhotoEditActivity activity;
   public final Bitmap bitmap;

   public EditBitmapSetup(PhotoEditActivity activity, Bitmap bitmap, Continuation continuation) {
      // The arity 2 passed up matches the two parameters of Function2.
      super(2, continuation);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The first argument is ignored; each run gets a new instance sharing only the captured
      // activity and bitmap.
      return new EditBitmapSetup(this.activity, this.bitmap, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope argument must be a CoroutineScope, or this cast throws.
      EditBitmapSetup setup = (EditBitmapSetup)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      setup.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, so the activity is left untouched.
      ResultKt.throwOnFailure(result);
      this.activity.originalBitmap = this.bitmap;
      this.activity.setBitmapVisible(true);
      return Unit.INSTANCE;
   }
}
