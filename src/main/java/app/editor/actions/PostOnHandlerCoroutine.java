/*
 * Finds the gallery item at the view model's pendingCount in the adapter's list and posts a
 * ModelPostRunnable carrying that item and the activity to the given handler. The lookup tolerates
 * a missing adapter, a missing list or an out-of-range index, and passes null in those cases.
 */
package app.editor.actions;

import android.os.Handler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.ui.FullMediaAdapter;
import app.topic.ui.ModelPostRunnable;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import java.util.ArrayList;

public final class PostOnHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MediaFullScreenActivity activity;
   /**
    * Handler whose thread later runs the posted runnable.
    */
   public final Handler handler;

   public PostOnHandlerCoroutine(MediaFullScreenActivity activity, Handler handler, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PostOnHandlerCoroutine(this.activity, this.handler, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the new instance's body immediately and always returns Unit.
      PostOnHandlerCoroutine coroutine = (PostOnHandlerCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MediaFullScreenActivity activity = this.activity;
      FullMediaAdapter adapter = activity.galleryData;
      Object model = null;
      ArrayList list;
      if (adapter != null) {
         list = adapter.mediaList;
      } else {
         list = null;
      }

      if (list != null) {
         int position = activity.getViewModel().pendingCount;
         // getOrNull returns null instead of throwing. For example, pendingCount 5 on a three-item
         // list yields null.
         model = CollectionsKt.getOrNull(list, position);
      }

      // The runnable runs later on the handler's thread, not inside this coroutine.
      this.handler.post(new ModelPostRunnable(3, (GalleryModel)model, activity));
      return Unit.INSTANCE;
   }
}
