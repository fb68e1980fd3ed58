/*
 * Runs the colour search of MemoriesColorFindService over a captured list of rows, passing the
 * list itself, not a copy, with a MemoriesColorScanDone callback. The body never suspends, so
 * invoke runs it straight through. An exception from searchByColor is only printed, and findJob
 * and the service's other fields are left as they are.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MemoriesColorFindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MemoriesColorFindService service;
   public final ArrayList list;

   public MemoriesColorFindCoroutine(MemoriesColorFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.list = list;
   }

   /**
    * Returns a new instance bound to the same service and list; the scope argument is ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MemoriesColorFindCoroutine(this.service, this.list, completion);
   }

   /**
    * Runs a freshly created instance at once and returns Unit whatever the body returns.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      MemoriesColorFindCoroutine coroutine = (MemoriesColorFindCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ArrayList list = this.list;
      int flag = MemoriesColorFindService.DEFAULT_FLAG;
      MemoriesColorFindService service = this.service;

      try {
         service.searchByColor(list, new MemoriesColorScanDone(service));
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
      }

      return Unit.INSTANCE;
   }
}
