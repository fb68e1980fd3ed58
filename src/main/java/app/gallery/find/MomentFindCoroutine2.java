/*
 * Sorts a captured list of gallery models with SortComparator(5) and stores in the service's
 * taskCount the position of the first model that is not a memory. It then passes a copy of the
 * sorted list to MomentFindService.searchMoments with a MomentScanDone callback. The body never
 * suspends, so invoke runs it straight through. An exception is only printed; no job is cancelled
 * here and no finish step runs.
 */
package app.gallery.find;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.search.SortComparator;

public final class MomentFindCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MomentFindService service;
   public final ArrayList list;

   public MomentFindCoroutine2(MomentFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.list = list;
   }

   /**
    * Returns a new instance bound to the same service and list; the scope argument is ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MomentFindCoroutine2(this.service, this.list, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      MomentFindCoroutine2 coroutine = (MomentFindCoroutine2) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ArrayList list = this.list;
      int flag = MomentFindService.DEFAULT_FLAG;
      MomentFindService service = this.service;

      try {
         // sortedWith returns a new sorted list, and the captured list keeps its order.
         List sorted = CollectionsKt.sortedWith(list, new SortComparator(5));
         Iterator iterator = sorted.iterator();
         // index of the first model that is not a memory, or -1 if there is none
         int index = 0;
         // For [memory, memory, not memory] the loop stops at index 2; if every model is a memory,
         // or the list is empty, index becomes -1.
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }
            if (!((GalleryModel) iterator.next()).isMemories()) {
               break;
            }
            index++;
         }
         service.taskCount = index;
         // taskCount is written before the search starts, and the search gets its own copy of the
         // sorted list.
         service.searchMoments(new ArrayList<>(sorted), new MomentScanDone(service));
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
      }

      return Unit.INSTANCE;
   }
}
