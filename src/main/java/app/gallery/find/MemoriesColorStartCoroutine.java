/*
 * Moves the colour search into GalleryUtils.ioScope. It creates a job running
 * MemoriesColorFindCoroutine over the same service and list, stores that job in the service's
 * findJob, and only then starts it. The body never suspends and returns as soon as the job is
 * started, without waiting for the search to finish.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.util.ArrayList;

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

public final class MemoriesColorStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MemoriesColorFindService service;
   public final ArrayList list;

   public MemoriesColorStartCoroutine(MemoriesColorFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.list = list;
   }

   /**
    * Returns a new instance holding the same service and list; the scope argument is ignored.
    */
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
      CoroutineScope scope = GalleryUtils.ioScope;
      MemoriesColorFindService service = this.service;
      ArrayList list = this.list;
      // With CoroutineStart.LAZY the job is created without running, so its body cannot begin
      // before findJob holds it.
      service.findJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new MemoriesColorFindCoroutine(service, list, null));
      // Started only once assigned: searchByColor ends the search at once while findJob is null.
      service.findJob.start();
      return Unit.INSTANCE;
   }
}
