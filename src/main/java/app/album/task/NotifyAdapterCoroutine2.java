/*
 * Coroutine that tells the fragment's album adapter its whole data set has changed, so every
 * visible row rebinds. It does nothing when the adapter is null. invoke builds a new instance and
 * runs its body at once, because the body never suspends.
 */
package app.album.task;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyAdapterCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumsFragment fragment;

   public NotifyAdapterCoroutine2(AlbumsFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   /**
    * Gives each launch a fresh instance that holds the same fragment and the new continuation.
    */
   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new NotifyAdapterCoroutine2(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      NotifyAdapterCoroutine2 notifyAdapterCoroutine2 = (NotifyAdapterCoroutine2) this.create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      notifyAdapterCoroutine2.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object results) {
      CoroutineSingletons finisheResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(results);
      // The adapter is read when the body runs, not when the coroutine is created, so an adapter
      // assigned later is still picked up.
      RecyclerView.Adapter adapter = this.fragment.albumAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return Unit.INSTANCE;
   }
}
