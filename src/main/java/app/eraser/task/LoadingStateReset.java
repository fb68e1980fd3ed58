/*
 * Turns off the activity's loading state by calling setLoading(false), as a coroutine body that
 * runs to completion without suspending and returns Unit. create copies the captured activity into
 * a new instance for each launch, and invoke then runs invokeSuspend directly.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

public final class LoadingStateReset extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MagicEraserActivity activity;

   public LoadingStateReset(MagicEraserActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public Continuation create(Object value, Continuation completion){
      return new LoadingStateReset(this.activity, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      // Unlike in the sibling tasks, the scope argument reaches create without a cast; create
      // ignores it either way.
      return ((LoadingStateReset)this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MagicEraserActivity element = this.activity;
      int requestCode = MagicEraserActivity.requestCode;
      element.setLoading(false);
      return Unit.INSTANCE;
   }
}
