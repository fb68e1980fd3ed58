/*
 * Brings everything up to date after a file's path changes from sourceFile to targetFile. This
 * covers the media scanner, the GalleryModel, its database row, the full-screen adapter's list and
 * a FileInfo event. create and invoke rebuild the task with the same four values and run the body
 * once per launch. The model's name and path are set first because the database update, the second
 * scan, the list slot and the event all read them back from the model.
 */
package app.editor.actions;

import android.media.MediaScannerConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.gallery.dao.GalleryDao;
import app.gallery.event.FileInfo;
import app.gallery.task.NoOpScanListener;
import app.gallery.ui.FullMediaAdapter;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;
import java.util.ArrayList;

public final class SaveMediaFileTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File sourceFile;
    public final File targetFile;
    public final GalleryModel model;
    public final MediaFullScreenActivity activity;

    public SaveMediaFileTask(MediaFullScreenActivity activity, File file, File file2, GalleryModel galleryModel, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.sourceFile = file;
        this.targetFile = file2;
        this.model = galleryModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveMediaFileTask(activity, sourceFile, targetFile, model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveMediaFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both the old and new absolute paths are scanned. scanFile returns at once and reports
        // completion through NoOpScanListener, so nothing here waits for the scan.
        MediaScannerConnection.scanFile(activity, new String[]{sourceFile.getAbsolutePath(), targetFile.getAbsolutePath()}, null, new NoOpScanListener());
        GalleryModel galleryModel = model;
        String name = targetFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        galleryModel.setFileName(name);
        GalleryModel galleryModel2 = model;
        String absolutePath = targetFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        galleryModel2.setFilePath(absolutePath);
        MediaFullScreenActivity mediaFullScreenActivity = activity;
        // In viewMode 2 the database write is skipped. The scan, list update and event still
        // happen in that mode.
        if (mediaFullScreenActivity.viewMode != 2) {
            GalleryDao galleryDao = mediaFullScreenActivity.getViewModel().database.imageDao();
            if (galleryDao != null) {
                // Stores the new name and path of the item in the database
                long id = model.getId();
                String fileName = model.getFileName();
                String filePath = model.getFilePath();
                // assertNotSuspendingTransaction makes Room throw if this runs inside a suspending
                // transaction on this database. The pooled statement is released in the outer
                // finally even if binding or the update throws.
                RoomDatabase __db = (RoomDatabase) galleryDao.database;
                __db.assertNotSuspendingTransaction();
                SharedSQLiteStatement _stmtPool = (SharedSQLiteStatement) galleryDao.albumDao;
                SupportSQLiteStatement _stmt = _stmtPool.acquire();
                // Bind order is fileName, filePath, then id at indices 1 to 3.
                _stmt.bindString(1, fileName);
                _stmt.bindString(2, filePath);
                _stmt.bindLong(3, id);
                try {
                    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so
                    // an exception makes endTransaction roll the update back.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    _stmtPool.release(_stmt);
                }
            }
        }
        // By this point the model's path equals targetFile's absolute path, so this scans the new
        // file again.
        MediaScannerConnection.scanFile(activity, new String[]{model.getFilePath()}, null, new NoOpScanListener());
        FullMediaAdapter adapter = activity.galleryData;
        if (adapter != null) {
            ArrayList arrayList = adapter.mediaList;
            if (arrayList != null) {
                // The model replaces the list entry at the view model's pendingCount. An index
                // outside the list throws IndexOutOfBoundsException.
                arrayList.set(activity.getViewModel().pendingCount, model);
            }
        }
        // Publishes the rename as a sticky event
        EventBus eventBus = EventBus.getDefault();
        String path = sourceFile.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        String filePath = model.getFilePath();
        String fileName = model.getFileName();
        Intrinsics.checkNotNullParameter(filePath, "newPath");
        Intrinsics.checkNotNullParameter(fileName, "newName");
        // oldPath comes from sourceFile.getPath(), not the absolute path, so a relative sourceFile
        // gives a relative oldPath while newPath is always the absolute path set above.
        FileInfo fileInfo = new FileInfo();
        fileInfo.oldPath = path;
        fileInfo.newPath = filePath;
        fileInfo.newName = fileName;
        eventBus.postSticky(fileInfo);
        return Unit.INSTANCE;
    }
}
