package app.gallery.dao;

import android.database.Cursor;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.converter.GalleryConverters;
import app.cursor.CursorHelper;
import app.database.SqlQuery;
import app.database.SupportDatabase;
import app.loader.DbUtil;
import app.shared.StatementPool;
import app.statement.SqlStatement;
import app.strings.PlaceholderUtil;

/**
 * Data access for images_table. Each field is held as Object and cast to its concrete type where
 * it is used, so a mismatched assignment fails only at the cast. Every read and write first checks
 * that the caller is not inside a suspending transaction.
 */
public final class GalleryDao {
    public final Object database;
    public final Object converters;
    public final Object deleteByIdStatement;
    public final Object insertAdapter;
    public final Object bulkInsertAdapter;
    public final Object tempInsertAdapter;
    public final Object moveTempStatement;
    public final Object clearTempStatement;
    public final Object updateStatement;

    /**
     * Returns one page of rows with mediaType 2, newest lastDate first. With limit 50 and offset
     * 100, the result holds the 101st to 150th matching rows, or fewer near the end, and is empty
     * past the end.
     */
    public final ArrayList<GalleryModel> getVideosPage(int limit, int offset) {
        // The first argument is the number of bind slots. It must match the two "?" in the SQL,
        // which are bound by 1-based index below.
        SqlQuery query = SqlQuery.obtain(2,
                "SELECT * FROM images_table WHERE mediaType == 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?");
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        // The cursor must be closed on every path, so everything after this runs inside the try
        // with close in finally.
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            // Columns are looked up by name, so the order that SELECT * returns does not matter. A
            // missing column throws here, and the finally block still closes the cursor and
            // releases the query.
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorHelper.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "orientation");
            // Presizing to the row count avoids growth while filling. A count of zero gives an
            // empty list, never null.
            list = new ArrayList<>(cursor.getCount());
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
                model.setColorList(GalleryConverters.toColorList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryConverters.toMemoriesList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                // Flags are stored as integers. Any nonzero value reads as true, so 1 and 2 both
                // map to true.
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                // This passes a boolean, so it resolves to a different overload from the
                // setColorList call that took the converted list above. Both calls run for every
                // row.
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                // This passes a String, while the previous line passed a boolean. These are
                // distinct overloads of setDuplicateHash, and both run for every row.
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            // The cursor is closed before the query is released, and both run even when mapping a
            // row throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns every row whose relativePath equals the argument exactly, not as a pattern, with the
     * newest lastDate first. There is no LIMIT, so the whole match is loaded into memory at once.
     */
    public final ArrayList<GalleryModel> getByRelativePath(String relativePath) {
        SqlQuery query = SqlQuery.obtain(1, "SELECT * FROM images_table WHERE relativePath = ? ORDER BY lastDate DESC");
        query.bindString(1, relativePath);
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorHelper.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "orientation");
            list = new ArrayList<>(cursor.getCount());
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
                model.setColorList(GalleryConverters.toColorList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryConverters.toMemoriesList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Deletes the row with this id inside its own transaction. If no row matches, it deletes
     * nothing and does not throw.
     */
    public final void deleteById(long id) {
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        StatementPool pool = (StatementPool) deleteByIdStatement;
        // The statement comes from a shared pool and must go back on every path. That is why
        // release sits in the outer finally, which covers a failing transaction too.
        SqlStatement statement = pool.acquire();
        // The value is bound before the transaction begins. The pooled statement keeps this
        // binding until it is acquired and rebound.
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // endTransaction commits only if this line was reached. An exception from the
                // delete skips it, and the delete is rolled back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // hand the shared statement back for reuse
            pool.release(statement);
        }
    }

    /**
     * Deletes every row whose filePath is in the list, in one statement and one transaction. Paths
     * with no matching row are ignored, and a path listed twice matches the same rows.
     */
    public final void deleteInList(ArrayList<String> filePaths) {
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("Delete from images_table WHERE filePath IN(");
        // one "?" per path
        PlaceholderUtil.appendPlaceholders(builder, filePaths.size());
        // An empty list produces "IN()" with no placeholders and nothing bound.
        SqlStatement statement = db.compileStatement(builder.append(")").toString());
        Iterator<String> iterator = filePaths.iterator();
        // Bind indices are 1-based and follow iteration order. Three paths fill slots 1, 2 and 3,
        // which matches the three "?" appended above.
        int argIndex = 1;
        while (iterator.hasNext()) {
            statement.bindString(argIndex, iterator.next());
            argIndex++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The delete is committed only once this flag is set. A failure in executeUpdateDelete
            // rolls it back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns one page of the rows this WHERE clause admits, newest lastDate first, using LIMIT
     * and OFFSET as in getVideosPage. A row is kept if it passes either parenthesised branch. For
     * example, mediaType 1 with animatedType 0 passes the first branch. mediaType 1 with
     * animatedType 1 fails both branches. mediaType 4 fails the first branch whatever its
     * animatedType, and fails the second too.
     */
    public final ArrayList<GalleryModel> getImagesPage(int limit, int offset) {
        // The two "?" are LIMIT then OFFSET, bound below as slots 1 and 2. Inserting another
        // parameter before them would shift those indices.
        SqlQuery query = SqlQuery.obtain(2,
                "SELECT * FROM images_table WHERE (mediaType != 2 AND mediaType != 4 AND mediaType != 16 AND animatedType != 1) OR (mediaType = 64 AND animatedType == 2) ORDER BY lastDate DESC LIMIT ? OFFSET ?");
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorHelper.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorHelper.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "orientation");
            list = new ArrayList<>(cursor.getCount());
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
                model.setColorList(GalleryConverters.toColorList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryConverters.toMemoriesList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
