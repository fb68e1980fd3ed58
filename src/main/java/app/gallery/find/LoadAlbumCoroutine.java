/*
 * Coroutine body that opens the gallery database for an AnimatedFindService, reads special media
 * types in pages of 400 and gathers them into one list. A non-empty list is handed to
 * ScanAlbumCoroutine, launched on the media scope, and that job is kept as the service's
 * loaderJob. An empty list ends the scan at once through finishScan. Before loading, it resets
 * taskCount to 0 and gives the service a new fixed thread pool sized to the processor count.
 */
package app.gallery.find;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.billing.GalleryDatabaseProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;

public final class LoadAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimatedFindService service;

    public LoadAlbumCoroutine(AnimatedFindService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAlbumCoroutine(service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body straight through and returns Unit; nothing in the body suspends, so
        // COROUTINE_SUSPENDED is never returned.
        LoadAlbumCoroutine coroutine = (LoadAlbumCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AnimatedFindService service = this.service;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            GalleryDatabase database = GalleryDatabase.instance;
            // The weak reference is read at once, while the service is still strongly held by this
            // method, so it yields the service itself; the else branch falls back to the same
            // object.
            Reference weakRef = new WeakReference<>(service);
            Object context;
            if (weakRef.get() != null) {
                context = weakRef.get();
                Intrinsics.checkNotNull(context);
            } else {
                context = service;
            }
            service.database = GalleryDatabaseProvider.getDatabase((Context) context);
            // One worker per available processor; the new pool replaces the executor reference the
            // service held before.
            service.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            int offset = 0;
            service.taskCount = 0;
            ArrayList mediaItemList = new ArrayList<>();
            try {
                // Load media in pages of 400 until a short page comes back.
                List mediaItems;
                do {
                    GalleryDatabase galleryDatabase = service.database;
                    GalleryDao dao;
                    // A null database or a null image DAO gives an empty page, which ends the loop
                    // after one pass.
                    if (galleryDatabase != null && (dao = galleryDatabase.imageDao()) != null) {
                        mediaItems = dao.getSpecialMediaTypes(offset);
                    } else {
                        mediaItems = new ArrayList<>();
                    }
                    mediaItemList.addAll(new ArrayList(mediaItems));
                    // Example: pages of 400, 400 and 120 items are read at offsets 0, 400 and 800,
                    // giving a list of 920 items, and the 120-item page stops the loop. A total
                    // that is an exact multiple, such as 800, needs one extra query that returns
                    // an empty page.
                    offset += 400;
                } while (mediaItems.size() >= 400);
            } catch (Exception e) {
                String msg = e.getMessage();
                System.out.println((Object) msg);
            }

            if (!mediaItemList.isEmpty()) {
                // ScanAlbumCoroutine receives the collected list and carries on the work on
                // GalleryUtils.mediaScope.
                service.loaderJob = BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanAlbumCoroutine(service, mediaItemList, null));
            } else {
                service.finishScan();
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            System.out.println((Object) msg);
        }
        return Unit.INSTANCE;
    }
}
