/*
 * Decodes the image at the activity's filePath into sourceBitmap, then starts two coroutines that
 * read it. ShowSplashBitmapTask runs on GalleryUtils.mediaScope to show the bitmap, and
 * LoadSplashBitmapTask runs on GalleryUtils.ioScope to check it and route any failure. The field
 * is written before either launch, so both see the decoded value. The two launched coroutines are
 * not ordered against each other.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

public final class LoadColorSplashTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorSplashActivity activity;

   public LoadColorSplashTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LoadColorSplashTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadColorSplashTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ColorSplashActivity screen = this.activity;
      // The activity is passed in as the context. A null result is stored as it is and later sends
      // LoadSplashBitmapTask to the corrupted-image toast. An exception thrown here is not caught
      // in this method, so neither task is launched.
      screen.sourceBitmap = ImageUtils.decodeScaledBitmap(screen, screen.filePath);
      // A null completion is enough, because launch supplies its own completion when it calls
      // create.
      BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSplashBitmapTask(this.activity, (Continuation)null));
      BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSplashBitmapTask(this.activity, (Continuation)null));
      return Unit.INSTANCE;
   }
}
