/*
 * A two-argument suspend lambda that logs a debug message naming its listener under the
 * AlbumsHelper tag. It finishes with Unit and never suspends.
 */
package app.work.tracking;

import app.imaging.AlbumsOwner;
import app.listeners.NoOpListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConstraintsChangedCollector extends SuspendLambda implements Function2<Object, Object, Object> {

   public final NoOpListener tracker;

   public ConstraintsChangedCollector(NoOpListener collapsingTextHelper, Continuation continuation) {
      super(2, continuation);
      tracker = collapsingTextHelper;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      // create ignores the first argument and builds a fresh instance for the listener, so each
      // call runs with its own state; the instance then runs at once with Unit.
      ConstraintsChangedCollector collector = (ConstraintsChangedCollector) create(o, (Continuation) o2);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any logging happens.
      ResultKt.throwOnFailure(obj);
      String access = AlbumsHelper.TAG;
      AlbumsOwner.getLogger().debug(access, "Constraints changed for " + tracker);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Only the listener carries over into the new instance; the incoming value is dropped.
      return new ConstraintsChangedCollector(tracker, continuation);
   }
}
