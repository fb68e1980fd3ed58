package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.util.ArrayList;

import app.builders.CoroutineUtils;
import app.core.Unit;
import app.coroutines.Continuation;
import app.dispatch.ServiceScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspending.SuspendLambda;
import app.gallery.task.GalleryUtils;

/**
 * Launched on mediaScope by the init coroutine, it moves the actual color search onto ioScope.
 */
public final class MemoriesColorStartCoroutine extends SuspendLambda implements Function2 {
   public final MemoriesColorFindService service;
   public final ArrayList list;

   public MemoriesColorStartCoroutine(MemoriesColorFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.list = list;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MemoriesColorStartCoroutine(this.service, this.list, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      MemoriesColorStartCoroutine coroutine = (MemoriesColorStartCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ServiceScope scope = GalleryUtils.ioScope;
      MemoriesColorFindService service = this.service;
      ArrayList list = this.list;
      // The search job is stored in findJob, separate from loaderJob, which holds this starter.
      service.findJob = CoroutineUtils.startCoroutineInContext(scope, null, null, new MemoriesColorFindCoroutine(service, list, null), 3);
      return Unit.INSTANCE;
   }
}
