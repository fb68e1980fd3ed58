package app.gallery.dao;

import android.database.Cursor;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import app.billing.ListConverter;
import app.coroutine2.SupportDatabase;
import app.coroutine2.SqlStatement;
import app.database.QueryRunner;
import app.util.CursorColumns;

/**
 * Data access for images_table. The four fields are typed Object and cast at each use, so a wrong
 * type fails at the first query rather than at construction. Every query here runs on the calling
 * thread and returns a fully built result rather than a live view.
 */
public final class GalleryDao {
    public final Object database;
    public final Object converters;
    public final Object insertionAdapter;
    public final Object updateAdapter;

    /**
     * Lists rows with animatedType exactly 1, newest lastDate first. An empty match gives an empty
     * list, never null.
     */
    public final ArrayList<GalleryModel> getAnimatedImages() {
        // The first argument is the number of bound parameters. It is zero because the query has
        // no placeholders.
        SqlStatement statement = SqlStatement.acquire(0, "SELECT * FROM images_table WHERE animatedType = 1 ORDER BY lastDate DESC");
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(db, statement);
        ArrayList<GalleryModel> list;
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on the order in which SELECT * returns them.
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
            int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
            int relativePathIndex = CursorColumns.indexOf(cursor, "relativePath");
            int folderNameIndex = CursorColumns.indexOf(cursor, "folderName");
            int folderPathIndex = CursorColumns.indexOf(cursor, "folderPath");
            int dateIndex = CursorColumns.indexOf(cursor, "date");
            int fileSizeIndex = CursorColumns.indexOf(cursor, "fileSize");
            int mediaTypeIndex = CursorColumns.indexOf(cursor, "mediaType");
            int colorListIndex = CursorColumns.indexOf(cursor, "colorList");
            int memoriesListIndex = CursorColumns.indexOf(cursor, "memoriesList");
            int latIndex = CursorColumns.indexOf(cursor, "lat");
            int longsIndex = CursorColumns.indexOf(cursor, "longs");
            int placeIndex = CursorColumns.indexOf(cursor, "place");
            int videoDurationIndex = CursorColumns.indexOf(cursor, "videoDuration");
            int lastDateIndex = CursorColumns.indexOf(cursor, "lastDate");
            int cacheTimeIndex = CursorColumns.indexOf(cursor, "cacheTime");
            int isFavoriteIndex = CursorColumns.indexOf(cursor, "isFavorite");
            int isLocationIndex = CursorColumns.indexOf(cursor, "isLocation");
            int isColorListIndex = CursorColumns.indexOf(cursor, "isColorList");
            int isMemoriesIndex = CursorColumns.indexOf(cursor, "isMemories");
            int stringDateIndex = CursorColumns.indexOf(cursor, "stringDate");
            int resolutionIndex = CursorColumns.indexOf(cursor, "resolution");
            int isPortraitIndex = CursorColumns.indexOf(cursor, "isPortrait");
            int animatedTypeIndex = CursorColumns.indexOf(cursor, "animatedType");
            int dimensionIndex = CursorColumns.indexOf(cursor, "dimension");
            int isDuplicateHashIndex = CursorColumns.indexOf(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorColumns.indexOf(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorColumns.indexOf(cursor, "duplicateGroup");
            int orientationIndex = CursorColumns.indexOf(cursor, "orientation");
            // The list is sized from the row count up front, so adding rows does not have to grow
            // it.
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
                // Stored lists are kept as text and turned back into lists by ListConverter, so
                // changes to the stored format must match that converter.
                String colorList = cursor.getString(colorListIndex);
                model.setColorList(ListConverter.toColorList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(ListConverter.toMemoriesList(memoriesList));
                // Coordinates are read as float, so they carry float precision whatever precision
                // was stored.
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                // Flags are stored as integers, and any nonzero value reads as true. For example,
                // a stored 2 gives true, the same as 1.
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                // This overload takes the isColorList flag, not the list converted above; which
                // setter runs is decided by the argument type.
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                // The same applies here: the boolean call takes isDuplicateHash, and the String
                // call on the next line takes duplicateHash.
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            // The cursor is closed and the statement released even if mapping a row throws, so
            // neither is left open after a failed read.
            cursor.close();
            statement.release();
        }
        return list;
    }

    /**
     * Returns only the filePath column of every row, newest lastDate first, with one entry per
     * row. An empty table gives an empty list.
     */
    public final ArrayList<String> getFilePaths() {
        SqlStatement statement = SqlStatement.acquire(0, "SELECT filePath FROM images_table  ORDER BY lastDate DESC");
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(db, statement);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is safe because the query selects exactly one column.
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    /** Returns the row whose filePath matches, or null when there is none. */
    public final GalleryModel getByFilePath(String filePath) {
        // The parameter count of 1 matches the single placeholder, which is bound on the next
        // line.
        SqlStatement statement = SqlStatement.acquire(1, "SELECT * FROM images_table WHERE filePath = ?");
        // Bind positions start at 1, not 0.
        statement.bindString(1, filePath);
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(db, statement);
        GalleryModel model;
        try {
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
            int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
            int relativePathIndex = CursorColumns.indexOf(cursor, "relativePath");
            int folderNameIndex = CursorColumns.indexOf(cursor, "folderName");
            int folderPathIndex = CursorColumns.indexOf(cursor, "folderPath");
            int dateIndex = CursorColumns.indexOf(cursor, "date");
            int fileSizeIndex = CursorColumns.indexOf(cursor, "fileSize");
            int mediaTypeIndex = CursorColumns.indexOf(cursor, "mediaType");
            int colorListIndex = CursorColumns.indexOf(cursor, "colorList");
            int memoriesListIndex = CursorColumns.indexOf(cursor, "memoriesList");
            int latIndex = CursorColumns.indexOf(cursor, "lat");
            int longsIndex = CursorColumns.indexOf(cursor, "longs");
            int placeIndex = CursorColumns.indexOf(cursor, "place");
            int videoDurationIndex = CursorColumns.indexOf(cursor, "videoDuration");
            int lastDateIndex = CursorColumns.indexOf(cursor, "lastDate");
            int cacheTimeIndex = CursorColumns.indexOf(cursor, "cacheTime");
            int isFavoriteIndex = CursorColumns.indexOf(cursor, "isFavorite");
            int isLocationIndex = CursorColumns.indexOf(cursor, "isLocation");
            int isColorListIndex = CursorColumns.indexOf(cursor, "isColorList");
            int isMemoriesIndex = CursorColumns.indexOf(cursor, "isMemories");
            int stringDateIndex = CursorColumns.indexOf(cursor, "stringDate");
            int resolutionIndex = CursorColumns.indexOf(cursor, "resolution");
            int isPortraitIndex = CursorColumns.indexOf(cursor, "isPortrait");
            int animatedTypeIndex = CursorColumns.indexOf(cursor, "animatedType");
            int dimensionIndex = CursorColumns.indexOf(cursor, "dimension");
            int isDuplicateHashIndex = CursorColumns.indexOf(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorColumns.indexOf(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorColumns.indexOf(cursor, "duplicateGroup");
            int orientationIndex = CursorColumns.indexOf(cursor, "orientation");
            // Only the first row is mapped. If several rows share the same filePath, the rest are
            // ignored, and which one comes first is not fixed because the query has no ORDER BY.
            if (cursor.moveToFirst()) {
                model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                String colorList = cursor.getString(colorListIndex);
                model.setColorList(ListConverter.toColorList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(ListConverter.toMemoriesList(memoriesList));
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
            } else {
                model = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return model;
    }

    /**
     * Lists rows whose isFavorite is exactly 1, newest lastDate first. The mapping below treats
     * any nonzero value as favorite, but a row stored with another nonzero value is not selected
     * here.
     */
    public final ArrayList<GalleryModel> getFavorites() {
        // No placeholders, so the parameter count is zero.
        SqlStatement statement = SqlStatement.acquire(0, "SELECT * FROM images_table WHERE isFavorite = 1 ORDER BY lastDate DESC");
        SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(db, statement);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int fileNameIndex = CursorColumns.indexOf(cursor, "fileName");
            int filePathIndex = CursorColumns.indexOf(cursor, "filePath");
            int relativePathIndex = CursorColumns.indexOf(cursor, "relativePath");
            int folderNameIndex = CursorColumns.indexOf(cursor, "folderName");
            int folderPathIndex = CursorColumns.indexOf(cursor, "folderPath");
            int dateIndex = CursorColumns.indexOf(cursor, "date");
            int fileSizeIndex = CursorColumns.indexOf(cursor, "fileSize");
            int mediaTypeIndex = CursorColumns.indexOf(cursor, "mediaType");
            int colorListIndex = CursorColumns.indexOf(cursor, "colorList");
            int memoriesListIndex = CursorColumns.indexOf(cursor, "memoriesList");
            int latIndex = CursorColumns.indexOf(cursor, "lat");
            int longsIndex = CursorColumns.indexOf(cursor, "longs");
            int placeIndex = CursorColumns.indexOf(cursor, "place");
            int videoDurationIndex = CursorColumns.indexOf(cursor, "videoDuration");
            int lastDateIndex = CursorColumns.indexOf(cursor, "lastDate");
            int cacheTimeIndex = CursorColumns.indexOf(cursor, "cacheTime");
            int isFavoriteIndex = CursorColumns.indexOf(cursor, "isFavorite");
            int isLocationIndex = CursorColumns.indexOf(cursor, "isLocation");
            int isColorListIndex = CursorColumns.indexOf(cursor, "isColorList");
            int isMemoriesIndex = CursorColumns.indexOf(cursor, "isMemories");
            int stringDateIndex = CursorColumns.indexOf(cursor, "stringDate");
            int resolutionIndex = CursorColumns.indexOf(cursor, "resolution");
            int isPortraitIndex = CursorColumns.indexOf(cursor, "isPortrait");
            int animatedTypeIndex = CursorColumns.indexOf(cursor, "animatedType");
            int dimensionIndex = CursorColumns.indexOf(cursor, "dimension");
            int isDuplicateHashIndex = CursorColumns.indexOf(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorColumns.indexOf(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorColumns.indexOf(cursor, "duplicateGroup");
            int orientationIndex = CursorColumns.indexOf(cursor, "orientation");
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
                String colorList = cursor.getString(colorListIndex);
                model.setColorList(ListConverter.toColorList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(ListConverter.toMemoriesList(memoriesList));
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
            // Cleanup here works the same way as in getAnimatedImages: the cursor is closed first
            // and the statement released after, even when mapping throws.
            cursor.close();
            statement.release();
        }
        return list;
    }
}
