/*
 * Prepares MomentFindService for a moment search. It sets the service's database, a fixed thread
 * pool and the excludeMemories string array in paths, resets taskCount, and reads the gallery rows
 * from the DAO in pages of 400. With at least one row it launches MomentFindTask on the media
 * scope and keeps that job in loaderJob. Any exception in the setup is only printed, and the steps
 * after it are skipped.
 */
package app.gallery.find;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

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
import app.gallery.dao.GalleryDao;
import app.billing.GalleryDatabaseProvider;
import app.gallery.task.GalleryUtils;

public final class MomentFindInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MomentFindService service;

   public MomentFindInitCoroutine(MomentFindService service, Continuation completion) {
      super(2, completion);
      this.service = service;
   }

   /**
    * Returns a new instance bound to the same service; the scope argument is ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MomentFindInitCoroutine(this.service, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      MomentFindInitCoroutine coroutine = (MomentFindInitCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MomentFindService service = this.service;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      try {
         GalleryDatabase database = GalleryDatabase.instance;
         Reference reference = new WeakReference<>(service);
         Object context;
         // The local variable keeps the service strongly reachable, so the weak reference is not
         // cleared here and the service is the Context either way.
         if (reference.get() != null) {
            context = reference.get();
         } else {
            context = service;
         }
         service.database = GalleryDatabaseProvider.getDatabase((Context) context);
         // Pool size is the processor count reported at this moment.
         service.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
         service.paths = service.getResources().getStringArray(R.array.excludeMemories);
         int offset = 0;
         service.taskCount = 0;
         ArrayList list = new ArrayList<>();
         try {
            // read the rows page by page, 400 at a time
            List page;
            // Offsets go 0, 400, 800 and so on, and a page shorter than 400 is taken as the last.
            // For 1,030 rows the pages hold 400, 400 and 230; for exactly 400 rows a second, empty
            // query ends the loop. A missing database or DAO yields one empty page and the loop
            // ends.
            do {
               GalleryDatabase currentDatabase = service.database;
               GalleryDao dao;
               if (currentDatabase != null && (dao = currentDatabase.imageDao()) != null) {
                  page = dao.getGalleryPage(offset);
               } else {
                  page = new ArrayList<>();
               }
               list.addAll(new ArrayList(page));
               offset += 400;
            } while (page.size() >= 400);
         } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
         }
         if (!list.isEmpty()) {
            // The list is handed on as is, and its job is kept in loaderJob.
            service.loaderJob = BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentFindTask(service, list, null));
         } else {
            // With no rows, the service stops only if no find job exists, and a SearchFinishedEvent is
            // posted in either case.
            if (service.findJob == null) {
               service.stopSelf();
            }
            // The event is posted from a coroutine launched in GalleryUtils.mediaScope, not from
            // this body.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyCoroutine(2, null));
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
      }
      return Unit.INSTANCE;
   }
}
