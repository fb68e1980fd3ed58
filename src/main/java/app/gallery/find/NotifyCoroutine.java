/*
 * Lets a search-finished notice be sent from a coroutine launch; the body runs in one step and
 * never suspends.
 */
package app.gallery.find;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.events.SearchFinishedEvent;

/**
 * Posts a single SearchFinishedEvent (a search has ended), on which the open lists load again.
 */
public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public NotifyCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   /**
    * Always rebuilds with arity 2, whatever arity this instance was given; the scope argument is
    * ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NotifyCoroutine(2, completion);
   }

   /**
    * Runs a freshly created instance at once, so the event is posted before invoke returns Unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      NotifyCoroutine coroutine = (NotifyCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A new event object is created on each run.
      EventBus.getDefault().post(new SearchFinishedEvent());
      return Unit.INSTANCE;
   }
}
