/*
 * Coroutine body that redraws the burst screen's list by calling notifyDataSetChanged on whatever
 * adapter its recycler view holds; it does nothing when none is set. invoke builds a fresh
 * instance through create for the given continuation and runs it with Unit.
 */
package app.photo.burst.actions;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reminder.PermissionDialogBinding;

public final class BurstRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BurstPhotoActivity activity;

   public BurstRefreshCoroutine(BurstPhotoActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
         BurstRefreshCoroutine coroutine = (BurstRefreshCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation);
         Unit unit = Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result is a failure. The body has no suspension point, so it
      // finishes in one call.
      kotlin.ResultKt.throwOnFailure(result);
      PermissionDialogBinding binding = this.activity.binding;
      RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each launch gets its own instance tied to the new continuation, keeping the same activity.
      return new BurstRefreshCoroutine(this.activity, continuation);
   }
}
