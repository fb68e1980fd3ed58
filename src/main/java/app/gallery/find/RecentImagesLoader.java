/*
 * Reads the eight images with the latest lastDate from the images table through a Room cursor,
 * maps each row to a GalleryModel and launches SetupViewCoroutine on the media scope with the
 * list, the caller's view state, the context and the receiver. If the DAO is null, an empty list
 * is passed on instead, so the view setup is launched after either path. The query has to run off
 * the main thread, which the database check before the cursor opens enforces.
 */
package app.gallery.find;

import android.content.Context;
import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.factory.CallerViewState;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.loader.DbUtil;
import app.coroutine2.SqlStatement;
import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecentImagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomViewReceiver receiver;
    public final Context context;
    /**
     * View state handed unchanged to SetupViewCoroutine; this class never reads it.
     */
    public final CallerViewState cacheHolder;

    public RecentImagesLoader(Context context, CallerViewState callerViewState, CustomViewReceiver customViewReceiver, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.cacheHolder = callerViewState;
        this.receiver = customViewReceiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecentImagesLoader(this.context, this.cacheHolder, this.receiver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentImagesLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalleryDatabase galleryDatabase = GalleryDatabase.instance;
        GalleryDao galleryDao = GalleryDatabaseProvider.getDatabase(this.context).imageDao();
        ArrayList modelList;
        if (galleryDao != null) {
            // Loads the 8 most recently used images
            SqlStatement statement = SqlStatement.acquire(0, "SELECT * FROM images_table ORDER BY lastDate DESC LIMIT 8");
            RoomDatabase database = (RoomDatabase) galleryDao.database;
            // Throws before querying when called on the main thread, unless the database allows
            // main-thread queries, so this loader must run on a background dispatcher.
            database.assertNotMainThread();
            Cursor cursor = DbUtil.query(database, statement);
            // The finally block closes the cursor and releases the statement even when a column
            // lookup or a row read throws.
            try {
                // Each index is looked up by name once, before the loop; getColumnIndexOrThrow
                // throws when a column is missing, so a table lacking any of these 30 columns
                // fails the whole load.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
                int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
                int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
                int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
                int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
                int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
                int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
                int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
                int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
                int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
                int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
                int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
                int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
                int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
                int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
                int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
                int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                // Sized to the row count, which the LIMIT keeps at eight or fewer.
                modelList = new ArrayList(cursor.getCount());
                // The cursor starts before the first row, so each row, the first included, is
                // read; an empty table leaves modelList empty.
                while (cursor.moveToNext()) {
                    GalleryModel model = new GalleryModel();
                    model.setId(cursor.getLong(idIndex));
                    model.setFileName(cursor.getString(fileNameIndex));
                    model.setFilePath(cursor.getString(filePathIndex));
                    model.setRelativePath(cursor.getString(relativePathIndex));
                    model.setFolderName(cursor.getString(folderNameIndex));
                    model.setFolderPath(cursor.getString(folderPathIndex));
                    model.setDate(cursor.getLong(dateIndex));
                    model.setFileSize(cursor.getLong(fileSizeIndex));
                    model.setMediaType(cursor.getInt(mediaTypeIndex));
                    // Both list columns are read as strings and turned into lists by parseIntList
                    // and parseStringList.
                    model.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(colorListIndex)));
                    model.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(memoriesListIndex)));
                    model.setLat(cursor.getFloat(latIndex));
                    model.setLongs(cursor.getFloat(longsIndex));
                    model.setPlace(cursor.getString(placeIndex));
                    model.setVideoDuration(cursor.getLong(videoDurationIndex));
                    model.setLastDate(cursor.getLong(lastDateIndex));
                    model.setCacheTime(cursor.getLong(cacheTimeIndex));
                    // Flags are stored as integers, and any nonzero value reads as true: 1 or 2
                    // gives true, 0 gives false.
                    model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                    model.setLocation(cursor.getInt(isLocationIndex) != 0);
                    // This setColorList overload takes the isColorList flag, separate from the
                    // list set a few lines above.
                    model.setColorList(cursor.getInt(isColorListIndex) != 0);
                    model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                    model.setStringDate(cursor.getString(stringDateIndex));
                    model.setResolution(cursor.getString(resolutionIndex));
                    model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                    model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                    model.setDimension(cursor.getString(dimensionIndex));
                    // setDuplicateHash is called twice with different types: first with the
                    // isDuplicateHash flag, then with the duplicateHash string.
                    model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                    model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                    model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                    model.setOrientation(cursor.getInt(orientationIndex));
                    modelList.add(model);
                }
            } finally {
                cursor.close();
                statement.release();
            }
        } else {
            // A null DAO gives an empty list, and SetupViewCoroutine is still launched with it.
            modelList = new ArrayList();
        }
        // The view setup runs as its own coroutine on the media scope; this body returns without
        // waiting for it.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupViewCoroutine(this.cacheHolder, this.context, modelList, this.receiver, (Continuation) null));
        return Unit.INSTANCE;
    }
}
