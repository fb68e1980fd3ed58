/*
 * Reads every image row from the gallery database page by page for a place-search service, then
 * hands the collected list to PlaceFindStarter on the media scope, or stops the service when
 * nothing was read. Before reading, it sets the service's database, executor and taskCount, so the
 * later search finds them ready. An exception while paging is printed and the rows gathered so far
 * are kept; any other exception is printed and the coroutine still ends with Unit.
 */
package app.gallery.find;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.billing.GalleryDatabaseProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaceFindLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaceFindService placeService;

    public PlaceFindLoader(PlaceFindService placeFindService, Continuation continuation) {
        super(2, continuation);
        this.placeService = placeFindService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceFindLoader(this.placeService, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaceFindLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlaceFindService placeFindService = this.placeService;
        ResultKt.throwOnFailure(obj);
        try {
            GalleryDatabase galleryDatabase = GalleryDatabase.instance;
            // The referent is the service in either branch, and it is used as the Context for the
            // database lookup.
            Reference reference = new WeakReference(placeFindService);
            Object referent;
            if (reference.get() != null) {
                referent = reference.get();
                Intrinsics.checkNotNull(referent);
            } else {
                referent = placeFindService;
            }
            placeFindService.database = GalleryDatabaseProvider.getDatabase((Context) referent);
            // One pool thread per available processor; for example, a device that reports 8
            // processors gets a pool of 8 threads.
            placeFindService.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            // Starts the task count of this run from zero.
            placeFindService.taskCount = 0;
            ArrayList arrayList = new ArrayList();
            // Offset of the next page, growing by 400 each pass, so pages start at 0, 400, 800 and
            // so on.
            int i = 0;
            try {
                // Reads the images page by page, 400 rows at a time
                List queryMainPage;
                do {
                    GalleryDatabase galleryDb = placeFindService.database;
                    GalleryDao galleryDao;
                    // A null database or DAO gives an empty page, which ends the loop after one
                    // pass because 0 is below 400.
                    if (galleryDb != null && (galleryDao = galleryDb.imageDao()) != null) {
                        queryMainPage = galleryDao.queryMainPage(i);
                    } else {
                        queryMainPage = new ArrayList();
                    }
                    ArrayList arrayList2 = new ArrayList(queryMainPage);
                    arrayList.addAll(arrayList2);
                    // Paging stops at the first page with fewer than 400 rows; for example, 950
                    // images take three queries of 400, 400 and 150 rows, and exactly 800 images
                    // take a third query that returns 0.
                    i += 400;
                } while (queryMainPage.size() >= 400);
            } catch (Exception e) {
                System.out.println((Object) e.getMessage());
            }
            // No rows, whether from an empty table, a missing database or a failing first query,
            // stops the service instead of starting a search.
            if (!arrayList.isEmpty()) {
                placeFindService.loaderJob = BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaceFindStarter(placeFindService, arrayList, (Continuation) null));
            } else {
                placeFindService.stopSelf();
            }
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
