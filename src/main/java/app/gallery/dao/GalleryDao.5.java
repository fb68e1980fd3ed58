package app.gallery.dao;

import android.database.Cursor;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.converter.TypeConverters;
import app.cursor.CursorUtil;
import app.database.InsertionAdapter;
import app.database.SqlStatement;
import app.database.SupportDatabase;
import app.statement.SupportStatement;
import app.loader.DbUtil;

/**
 * Data access for the gallery images table; also holds the root layout for layout variants.
 */
public final class GalleryDao {

    /**
     * The database; for layout variants, the root {@link ConstraintLayout}.
     */
    public final Object database;

    /**
     * Adapter that inserts a single {@link GalleryModel}.
     */
    public final Object insertionAdapter;

    /**
     * Converters for the list columns.
     */
    public final Object converters;

    /**
     * Adapter used for batch inserts.
     */
    public final Object entityAdapter;

    public final Object cacheSlot;

    public final Object auxSlot;

    /**
     * Selects the variant handled by {@link #getLayout()}.
     */
    public final int type;

    /**
     * Get one page of images that have a place, newest first.
     *
     * @param offset the row offset of the page
     * @return the images of the page
     */
    public final ArrayList getImagesOrderedByDate(int offset) {
        // Rows whose place is NULL are excluded as well as rows whose place is empty, because NULL
        // != '' is not true in SQL. Rows with equal lastDate have no second sort key, so their
        // order between two calls is left to SQLite.
        final SqlStatement statement = SqlStatement.acquire(2, "SELECT * FROM images_table WHERE place != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?");
        // page size
        statement.bindLong(1, 400);
        // Offset counts rows, not pages. With the fixed page size of 400, the third page needs
        // offset 800.
        statement.bindLong(2, offset);
        // A precondition is that database holds a SupportDatabase. On a layout-variant instance
        // this cast throws.
        final SupportDatabase _db = (SupportDatabase) this.database;
        // This check must come before the query, so a call from the main thread fails before the
        // database is touched.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            // Each index is looked up once before the loop, and a missing column throws here
            // rather than inside the loop. The names must match the table columns exactly.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            // The capacity comes from the row count of this page, so it is at most 400.
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
            // An empty page returns an empty list, never null.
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
                // The list columns are stored as text and parsed per row. colorList becomes a list
                // of ints and memoriesList a list of strings.
                _item.setColorList(TypeConverters.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(TypeConverters.parseStringList(_tmp_1));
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
                // Flag columns are read as integers. Any nonzero value counts as true, not just 1.
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                // This is the boolean overload of setColorList, chosen by argument type; the list
                // overload is used at 131. Keep the argument types as they are when editing, or
                // the other overload is called.
                _item.setColorList(_tmpIsColorList);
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
                // The String overload of setDuplicateHash, as opposed to the boolean one just
                // above. The two are told apart only by argument type.
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // The list is returned before the finally runs. The cursor is fully read by then, so
            // closing it does not affect the result.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when
            // mapping a row throws.
            _cursor.close();
            // After release the statement must not be bound or queried again by this method.
            statement.release();
        }
    }

    /**
     * Get one page of images taken at the given place, newest first.
     *
     * @param offset the row offset of the page
     * @param place the String place
     * @return the images of the page
     */
    public final ArrayList getImagesByPlace(int offset, final String place) {
        // In SQLite, == means the same as =. A row whose place is NULL never matches, whatever is
        // bound.
        final SqlStatement statement = SqlStatement.acquire(3, "SELECT * FROM images_table WHERE place == ? ORDER BY lastDate DESC LIMIT ? OFFSET ?");
        // Argument indices are 1-based and must follow the order of the ? marks: place, then page
        // size, then offset. The 3 passed to acquire is the number of those marks.
        int _argIndex = 1;
        statement.bindString(_argIndex, place);
        _argIndex = 2;
        // page size
        statement.bindLong(_argIndex, 400);
        _argIndex = 3;
        // The offset is in rows here too, so the next page is the previous offset plus 400.
        statement.bindLong(_argIndex, offset);
        final SupportDatabase _db = (SupportDatabase) this.database;
        // The thread check comes before any database work, as in the other queries.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            // The capacity is sized by the current page's row count.
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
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
                _item.setColorList(TypeConverters.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(TypeConverters.parseStringList(_tmp_1));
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
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                _item.setColorList(_tmpIsColorList);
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
            // The cursor is closed first and then the statement is released, in every exit path.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Get the root layout.
     *
     * @return the root ConstraintLayout
     */
    public final ConstraintLayout getLayout() {
        // Every branch, including default, casts database to ConstraintLayout, so type has no
        // effect on the result. This is only valid on an instance whose database holds a
        // ConstraintLayout. On a database-backed instance the cast throws ClassCastException.
        switch (type) {
            case 1:
                final ConstraintLayout constraintLayout;
                constraintLayout = (ConstraintLayout) database;
                return constraintLayout;
            case 2:
                final ConstraintLayout constraintLayout_;
                constraintLayout_ = (ConstraintLayout) database;
                return constraintLayout_;
            case 3:
                final ConstraintLayout constraintLayout__;
                constraintLayout__ = (ConstraintLayout) database;
                return constraintLayout__;
            case 5:
                final ConstraintLayout constraintLayout___;
                constraintLayout___ = (ConstraintLayout) database;
                return constraintLayout___;
            default:
                return (ConstraintLayout) database;
        }
    }

    /**
     * Get one page of images whose memories list matches the pattern, newest first.
     *
     * @param offset the row offset of the page
     * @param memoriesList the LIKE pattern for the memories list
     * @return the images of the page
     */
    public final ArrayList getImagesByMemories(int offset, final String memoriesList) {
        // The caller supplies the LIKE wildcards. "%beach%" matches any stored list text
        // containing beach, and "beach" alone matches only that whole value. SQLite LIKE ignores
        // ASCII case by default. The match runs on the raw column text as stored, not on the
        // parsed list.
        final SqlStatement statement = SqlStatement.acquire(3, "SELECT * FROM images_table WHERE  memoriesList LIKE ? ORDER BY lastDate DESC LIMIT ? OFFSET ?");
        int _argIndex = 1;
        statement.bindString(_argIndex, memoriesList);
        // The bind order must match the ? marks: pattern, then page size, then offset.
        _argIndex = 2;
        // page size
        statement.bindLong(_argIndex, 400);
        _argIndex = 3;
        statement.bindLong(_argIndex, offset);
        final SupportDatabase _db = (SupportDatabase) this.database;
        // Same thread rule as the other queries: the check runs before the query.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            // The capacity is taken from this page only, at most 400 rows.
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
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
                _item.setColorList(TypeConverters.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                // Rows matched through this column are returned with the list parsed again from
                // its stored text.
                _item.setMemoriesList(TypeConverters.parseStringList(_tmp_1));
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
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                _item.setColorList(_tmpIsColorList);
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
            // Closing and releasing happen on every exit, as in the other page queries.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Insert all images in one transaction.
     *
     * @param images the images to insert
     */
    public final void insertAll(ArrayList images) {
        final SupportDatabase _db = (SupportDatabase) this.database;
        _db.assertNotMainThread();
        // The whole list is written in one transaction, so it is stored completely or not at all.
        _db.beginTransaction();
        try {
            // The batch adapter is used here, while insert uses insertionAdapter. The statement is
            // acquired once and reused for every row.
            final InsertionAdapter adapter = (InsertionAdapter) this.entityAdapter;
            final SupportStatement insertStatement = adapter.acquire();
            try {
                // The list is read in order, so rows are inserted in list order within the one
                // transaction.
                final Iterator iterator = images.iterator();
                while (iterator.hasNext()) {
                    // Each bind overwrites the values of the previous row before the next
                    // executeInsert. Because of this, a single statement serves the whole list.
                    adapter.bind(insertStatement, iterator.next());
                    // What happens on a duplicate row depends on the SQL held by the adapter, not
                    // on this loop.
                    insertStatement.executeInsert();
                }
            } finally {
                // The statement is handed back even when an insert throws. The exception then goes
                // on to the outer finally.
                adapter.release(insertStatement);
            }
            ((SupportDatabase) this.database).setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back every
            // row of this call. A failure on the tenth image therefore leaves none of the list
            // stored. An empty list commits a transaction with no rows. A null list fails at
            // iterator() inside the transaction and is rolled back the same way.
            _db.endTransaction();
        }
    }

    /**
     * Insert one image in a transaction.
     *
     * @param galleryImage the image to insert
     */
    public final void insert(final GalleryModel galleryImage) {
        // The single-row adapter is used here, unlike insertAll. The same thread rule applies
        // before the transaction begins.
        final SupportDatabase _db = (SupportDatabase) this.database;
        _db.assertNotMainThread();
        // Even a single row goes through its own transaction, so a failed insert leaves nothing
        // behind.
        _db.beginTransaction();
        try {
            ((InsertionAdapter) this.insertionAdapter).insert(galleryImage);
            ((SupportDatabase) this.database).setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, for example when the adapter throws, this ends the
            // transaction as a rollback.
            _db.endTransaction();
        }
    }
}
