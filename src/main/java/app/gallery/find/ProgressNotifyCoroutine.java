/*
 * Posts a GalleryPositionEvent that carries one gallery model, the service's taskCount and the
 * size of a list. The body never suspends. taskCount is read when the body runs, not when the
 * coroutine is built, so a change made between launch and run shows up in the event.
 */
package app.gallery.find;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.event.GalleryPositionEvent;

public final class ProgressNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryModel model;
   public final MomentFindService service;
   public final ArrayList list;

   public ProgressNotifyCoroutine(GalleryModel model, MomentFindService service, ArrayList list, Continuation completion) {
      super(2, completion);
      this.model = model;
      this.service = service;
      this.list = list;
   }

   /**
    * The copy keeps the same model, service and list references; the scope argument is ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      MomentFindService service = this.service;
      ArrayList list = this.list;
      return new ProgressNotifyCoroutine(this.model, service, list, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ProgressNotifyCoroutine coroutine = (ProgressNotifyCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // list.size() is also read at run time, so rows added or removed before then change the size
      // that is sent.
      EventBus.getDefault().post(new GalleryPositionEvent(this.model, this.service.taskCount, this.list.size()));
      return Unit.INSTANCE;
   }
}
