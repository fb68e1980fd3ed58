package app.gallery.dao;

import android.database.Cursor;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import app.coroutine2.InsertionAdapter;
import app.coroutine2.QueryStatement;
import app.coroutine2.SupportDatabase;
import app.db.pool.StatementPool;
import app.db.statement.SqlStatement;
import app.loader.DbUtil;
import app.media.tasks.BitmapUtilsKt;
import app.sqlquery.CursorUtil;

/**
 * Room-style data access for images_table. Every method asserts it is not inside a suspending
 * transaction before touching the database. Writes run inside their own begin/setSuccessful/end
 * transaction.
 */
public final class GalleryDao {
    /**
     * These fields are declared as Object and cast at each use. Each must hold the type it is cast
     * to: SupportDatabase, InsertionAdapter or StatementPool.
     */
    public final Object __db;
    public final Object __insertionAdapterOfGalleryModel;
    public final Object __converters;
    public final Object __preparedStmtOfUpdateFavorite;
    public final Object __preparedStmtOfUpdateColorList;
    public final Object __preparedStmtOfUpdateMemories;
    public final Object __preparedStmtOfUpdateLocation;
    public final Object __preparedStmtOfUpdateOrientation;
    public final Object __preparedStmtOfUpdatePlace;
    public final Object __preparedStmtOfUpdateDuplicateGroup;

    /**
     * Inserts a list of entities within a transaction.
     * A transaction is used to ensure performance (i.e reuse the same statement
     * for each entity) and consistency (i.e all data is inserted/fails to insert).
     *
     * @param entities A group of entities to insert
     */
    public final void insertAll(final ArrayList<GalleryModel> entities) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        ((SupportDatabase) __db).beginTransaction();
        try {
            final InsertionAdapter _adapter = (InsertionAdapter) __insertionAdapterOfGalleryModel;
            // One statement is reused for every entity, with each bind overwriting the previous
            // entity's values before executeInsert.
            final SqlStatement _stmt = _adapter.acquire();
            try {
                for (Object _entity : entities) {
                    _adapter.bind(_stmt, _entity);
                    // If any insert throws, setTransactionSuccessful is never reached, so
                    // endTransaction rolls back the whole batch. An empty list commits an empty
                    // transaction.
                    _stmt.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter before the transaction ends, even when an
                // insert fails.
                _adapter.release(_stmt);
            }
            ((SupportDatabase) __db).setTransactionSuccessful();
        } finally {
            ((SupportDatabase) __db).endTransaction();
        }
    }

    /**
     * Fetches a paginated list of images in specific folders, sorted by date (newest first). Supports pagination with page size of 400 items.
     *
     * @param offset Pagination offset
     * @param path1 First folder path pattern to match
     * @param path2 Second folder path pattern to match
     * @param path3 Third folder path pattern to match
     * @param path4 Fourth folder path pattern to match
     * @return List of GalleryModel objects matching the folder criteria
     */

    public final ArrayList<GalleryModel> getImagesInFolders(
                                                             final int offset, final String path1, final String path2, final String path3,
                                                             final String path4) {
        // LIKE matches the caller's patterns as given, so wildcards must be supplied by the
        // caller. A pattern with no wildcard matches only that exact folderPath, ignoring case for
        // ASCII letters.
        final String _sql = "SELECT * FROM images_table WHERE folderPath LIKE ? OR folderPath LIKE ? OR folderPath LIKE ? OR folderPath LIKE ?  ORDER BY lastDate DESC LIMIT ? OFFSET ?";
        // The 6 must equal the number of ? in _sql: four paths, then LIMIT, then OFFSET.
        final QueryStatement _statement = QueryStatement.create(6, _sql);
        int _argIndex = 1;
        _statement.bindString(_argIndex, path1);
        _argIndex = 2;
        _statement.bindString(_argIndex, path2);
        _argIndex = 3;
        _statement.bindString(_argIndex, path3);
        _argIndex = 4;
        _statement.bindString(_argIndex, path4);
        _argIndex = 5;
        // The page size is fixed at 400 and offset counts rows, not pages. For example, offset 800
        // returns rows 801 to 1200 in lastDate order, and a caller asking for page 3 must pass
        // 800.
        long _tmpPageSize = 400;
        _statement.bindLong(_argIndex, _tmpPageSize);
        _argIndex = 6;
        _statement.bindLong(_argIndex, offset);
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        // The assert runs after binding but before the query, so it guards only the database call.
        final Cursor _cursor = DbUtil.query((SupportDatabase) __db, _statement);
        try {
            // Columns are looked up by name, so the order of columns in SELECT * does not matter.
            // Renaming a column requires changing the string here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndex(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndex(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndex(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndex(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndex(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndex(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndex(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndex(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndex(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndex(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndex(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndex(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndex(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndex(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndex(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndex(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndex(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndex(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndex(_cursor, "orientation");
            // Capacity is taken from the row count up front. An empty result yields an empty list,
            // never null.
            final ArrayList<GalleryModel> _result = new ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                // colorList is stored as text and parsed into a list of integers on every read.
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Booleans are stored as integers, and any nonzero value reads as true, not just
                // 1.
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColor;
                final int _tmp_4;
                // setColorList is called a second time with a boolean from the isColorList flag.
                // This is a separate overload from the list setter above, so neither call replaces
                // the other.
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColor = _tmp_4 != 0;
                _item.setColorList(_tmpIsColor);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                // setDuplicateHash has a boolean overload for the isDuplicateHash flag and a
                // String overload for the duplicateHash text below. Both calls are needed.
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates the place for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param place The new place for the gallery item
     */

    public final void updatePlace(final long id, final String place) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        // The statement comes from a pool, and binding overwrites whatever values it held from a
        // previous use. Place binds to the first placeholder and id to the second.
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdatePlace).acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, place);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                // If no row has this id, the update changes nothing and raises no error. The
                // affected-row count is not returned.
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdatePlace).release(_stmt);
        }
    }

    /**
     * Updates the orientation for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param orientation The new orientation for the gallery item
     */

    public final void updateOrientation(final int orientation, final long id) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        // Unlike the other update methods, this one takes orientation before id. Callers passing
        // both as numbers must keep that order, since a long id cannot go in the int slot but an
        // int orientation can go in the long slot.
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateOrientation).acquire();
        int _argIndex = 1;
        // The int orientation is widened to long for binding.
        _stmt.bindLong(_argIndex, orientation);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateOrientation).release(_stmt);
        }
    }

    /**
     * Updates the favorite status for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param isFavorite The new favorite status of the gallery item
     */

    public final void updateFavorite(final long id, final boolean isFavorite) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateFavorite).acquire();
        int _argIndex = 1;
        // Stored as 1 or 0, which the query methods read back with != 0.
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateFavorite).release(_stmt);
        }
    }

    /**
     * Updates the color list for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param colorList The new color list for the gallery item
     */

    public final void updateColorList(final long id, final ArrayList<Integer> colorList) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateColorList).acquire();
        int _argIndex = 1;
        // The query methods read colorList back with parseIntList, so whatever serializeList
        // produces must stay parseable by it.
        final String _tmp = GalleryDatabaseProvider.serializeList(colorList);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // The second placeholder always gets 1, whatever the list holds, even when it is empty.
        // Any call to this method therefore sets that column to 1.
        final int _tmp_1 = 1;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateColorList).release(_stmt);
        }
    }

    /**
     * Updates the duplicate group for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param duplicateGroup The new duplicate group for the gallery item
     */

    public final void updateDuplicateGroup(final long id, final long duplicateGroup) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateDuplicateGroup).acquire();
        int _argIndex = 1;
        // The group binds to the first placeholder and id to the second.
        _stmt.bindLong(_argIndex, duplicateGroup);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateDuplicateGroup).release(_stmt);
        }
    }

    /**
     * Updates the memories list for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param memoriesList The new memories list for the gallery item
     */

    public final void updateMemories(final long id, final ArrayList<String> memoriesList) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateMemories).acquire();
        int _argIndex = 1;
        // Memories are written with listToJson and read back with parseStringList, so those two
        // formats must stay in step.
        final String _tmp = GalleryDatabaseProvider.listToJson(memoriesList);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // As in updateColorList, the second placeholder is always bound to 1, so every call writes
        // 1 there regardless of memoriesList.
        final int _tmp_1 = 1;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateMemories).release(_stmt);
        }
    }

    /**
     * Updates the location of a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param latitude The new latitude of the gallery item
     * @param longitude The new longitude of the gallery item
     * @param place The new place of the gallery item
     */

    public final void updateLocation(final long id, final float latitude, final float longitude,
                                     final String place) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final SqlStatement _stmt = ((StatementPool) __preparedStmtOfUpdateLocation).acquire();
        int _argIndex = 1;
        // bindFloat takes the value first and the index second, the reverse of bindString and
        // bindLong in this class. Keep that order when adding or moving float bindings.
        _stmt.bindFloat(latitude, _argIndex);
        _argIndex = 2;
        _stmt.bindFloat(longitude, _argIndex);
        _argIndex = 3;
        _stmt.bindString(_argIndex, place);
        _argIndex = 4;
        // The fourth placeholder is always bound to 1, so any location update writes 1 there, even
        // when latitude and longitude are 0.
        final int _tmp = 1;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        try {
            ((SupportDatabase) __db).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((SupportDatabase) __db).setTransactionSuccessful();
            } finally {
                ((SupportDatabase) __db).endTransaction();
            }
        } finally {
            ((StatementPool) __preparedStmtOfUpdateLocation).release(_stmt);
        }
    }

    /**
     * Fetches a paginated list of items whose media type is 4 or 64, sorted by date (newest first). Supports pagination with page size of 400 items.
     *
     * @param offset Pagination offset
     * @return List of GalleryModel objects with media type 4 or 64
     */

    public final ArrayList<GalleryModel> getSpecialMediaTypes(final int offset) {
        // == is SQLite equality. Only rows whose mediaType is exactly 4 or 64 are returned, newest
        // lastDate first.
        final String _sql = "SELECT  * FROM images_table WHERE mediaType == 4 OR mediaType == 64 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
        // The 2 must match the two placeholders, LIMIT then OFFSET.
        final QueryStatement _statement = QueryStatement.create(2, _sql);
        int _argIndex = 1;
        // Same fixed 400-row page as getImagesInFolders. Offset 400 gives rows 401 to 800.
        long _tmpPageSize = 400;
        _statement.bindLong(_argIndex, _tmpPageSize);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query((SupportDatabase) __db, _statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndex(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndex(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndex(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndex(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndex(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndex(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndex(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndex(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndex(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndex(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndex(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndex(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndex(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndex(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndex(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndex(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndex(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndex(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndex(_cursor, "orientation");
            final ArrayList<GalleryModel> _result = new ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColor;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColor = _tmp_4 != 0;
                _item.setColorList(_tmpIsColor);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Marks a list of gallery items as favorites.
     *
     * @param ids The list of file paths to mark as favorites
     */

    public final void markFavorites(final ArrayList<String> ids) {
        ((SupportDatabase) __db).assertNotSuspendingTransaction();
        final StringBuilder _sb = new StringBuilder();
        // The list holds file paths, and they are matched against filePath rather than id. The SQL
        // is rebuilt on every call because the number of placeholders depends on the list size.
        _sb.append("Update images_table set isFavorite=1 WHERE filePath IN(");
        final int _inputSize = ids.size();
        // Adds one placeholder per path, so the statement has exactly ids.size() bound variables.
        // A very large list can go past SQLite's limit on host parameters in a single statement.
        BitmapUtilsKt.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // Compiled fresh on each call rather than taken from a pool, because the SQL text changes
        // with the list size.
        final SqlStatement _stmt = ((SupportDatabase) __db).compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are 1-based, so the first path binds at index 1 and the last at ids.size().
        for (String _item : ids) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        ((SupportDatabase) __db).beginTransaction();
        try {
            // All matching rows are updated in one statement, and paths with no matching row are
            // skipped silently.
            _stmt.executeUpdateDelete();
            ((SupportDatabase) __db).setTransactionSuccessful();
        } finally {
            ((SupportDatabase) __db).endTransaction();
        }
    }
}
