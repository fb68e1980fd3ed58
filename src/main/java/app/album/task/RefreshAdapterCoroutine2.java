/*
 * Coroutine whose body forces a full rebind of the album list by calling notifyDataSetChanged on
 * the fragment's current adapter, and it skips the call when no adapter is set.
 * LoadFavoritesCoroutine launches it on GalleryUtils.mediaScope after refilling the adapter's
 * albums.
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

public final class RefreshAdapterCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumsFragment fragment;

   public RefreshAdapterCoroutine2(AlbumsFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new RefreshAdapterCoroutine2(this.fragment, continuation);
   }

   /**
    * Runs the body directly on a new instance and returns Unit, because the body has no suspension
    * point.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      RefreshAdapterCoroutine2 refreshAdapterCoroutine2 = (RefreshAdapterCoroutine2) this.create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      refreshAdapterCoroutine2.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object results) {
      CoroutineSingletons finisheResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before the adapter is touched.
      ResultKt.throwOnFailure(results);
      RecyclerView.Adapter adapter = this.fragment.albumAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return Unit.INSTANCE;
   }
}
