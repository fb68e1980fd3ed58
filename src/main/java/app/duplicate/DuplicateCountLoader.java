/*
 * Coroutine body that counts the images already given a duplicate hash and passes that count to
 * the owning DuplicateFindService to load duplicates. It runs a raw COUNT query through the
 * service's Room database. It then calls loadDuplicates with the count, the service's image list
 * and a DuplicateScanDone callback. create and invoke follow the suspend lambda pattern, building
 * a new instance for each run, and the body never suspends.
 */
package app.duplicate;

import android.content.Context;
import android.database.Cursor;

import com.selvenor.database.GalleryDatabase;
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.dao.GalleryDao;
import app.loader.DbUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class DuplicateCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DuplicateFindService this$0;

    public DuplicateCountLoader(DuplicateFindService $receiver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateCountLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DuplicateCountLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DuplicateFindService resultCallback = this.this$0;
        // The weak reference is read at once while the service is still strongly held, so both
        // branches resolve the context to the service itself.
        Reference<DuplicateFindService> contextRef = new WeakReference<>(resultCallback);
        Object contextHolder;
        if (contextRef.get() != null) {
            contextHolder = contextRef.get();
            Intrinsics.checkNotNull(contextHolder);
        } else {
            contextHolder = resultCallback;
        }
        Context context = (Context) contextHolder;
        int maxCount = DuplicateFindService.maxCount;
        resultCallback.getClass();
        // The count stays 0 when the database or DAO is null, when the query returns no row, or
        // when an exception is caught below.
        int currentCount = 0;
        try {
            GalleryDatabase database = resultCallback.database;
            if (database != null) {
                GalleryDao galleryDao = database.imageDao();
                if (galleryDao != null) {
                    // Counts rows whose duplicateHash is not empty. The query has no bind
                    // arguments, so the argument count is 0.
                    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM images_table WHERE duplicateHash != ''", 0);
                    final GalleryDao gallery = galleryDao;
                    Object android12 = gallery.database;
                    ((RoomDatabase) android12).assertNotSuspendingTransaction();
                    // The cursor and the pooled query object are released in finally, even when
                    // reading the row fails.
                    final Cursor result = DbUtil.query((RoomDatabase) android12, acquire);

                    try {
                        if (result.moveToFirst()) {
                            currentCount = result.getInt(0);
                        }
                    } finally {
                        result.close();
                        acquire.release();
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }

        // loadDuplicates runs even after a failed count, and then receives 0 as the count.
        resultCallback.loadDuplicates(context, currentCount, resultCallback.imageList, new DuplicateScanDone(resultCallback));

        return Unit.INSTANCE;
    }
}
