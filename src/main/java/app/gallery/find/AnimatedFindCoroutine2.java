/*
 * Sorts a captured list of gallery models with SortComparator(4) and stores in the service's
 * taskCount the position of the first model whose animated type is 0. It then hands a copy of the
 * sorted list to AnimatedFindService.searchAnimated with an AnimatedScanDone callback. The body
 * never suspends, so invoke runs it straight through. On an exception it prints the message,
 * cancels and clears the service's findJob, and calls finishScan.
 */
package app.gallery.find;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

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
import kotlinx.coroutines.Job;
import app.gallery.search.SortComparator;

public final class AnimatedFindCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AnimatedFindService service;
   public final ArrayList list;

   public AnimatedFindCoroutine2(AnimatedFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.service = service;
      this.list = list;
   }

   /**
    * Builds a fresh instance holding the same service and list references; the scope argument is
    * not used.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AnimatedFindCoroutine2(this.service, this.list, completion);
   }

   /**
    * Creates a new instance and runs its body at once with Unit as the input; whatever
    * invokeSuspend returns is discarded and Unit is returned.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      AnimatedFindCoroutine2 coroutine = (AnimatedFindCoroutine2) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ArrayList list = this.list;
      int flag = AnimatedFindService.DEFAULT_FLAG;
      AnimatedFindService service = this.service;
      try {
         // sortedWith returns a new list, so the captured list keeps its own order.
         List sorted = CollectionsKt.sortedWith(list, new SortComparator(4));
         Iterator iterator = sorted.iterator();
         // index of the first model with animated type 0, or -1 if there is none
         int index = 0;
         // For animated types [2, 1, 0, 3] in sorted order the loop stops at index 2; with no type
         // 0, or an empty list, index becomes -1.
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }
            if (((GalleryModel) iterator.next()).getAnimatedType() == 0) {
               break;
            }
            index++;
         }
         service.taskCount = index;
         // taskCount is set before the search starts, and the search receives its own copy of the
         // sorted list.
         service.searchAnimated(new ArrayList<>(sorted), new AnimatedScanDone(service));
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         // Setting findJob to null after cancelling leaves no old job behind for later checks;
         // finishScan runs whether or not a job was found.
         Job job = service.findJob;
         if (job != null) {
            job.cancel(null);
            service.findJob = null;
         }
         service.finishScan();
      }

      return Unit.INSTANCE;
   }
}
