package app.gallery.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.converter.GalleryConverters;
import app.coroutine2.SqlStatement;
import app.coroutine2.SupportDatabase;
import app.cursor.CursorColumns;
import app.sqlite.CompiledStatement;
import app.statement.SharedStatement;

/**
 * Data access for images_table. Each field is declared as Object and cast at every use, so a field
 * holding the wrong type fails with ClassCastException only when a method that uses it runs, not
 * at construction.
 */
public final class GalleryDao {

  public final Object database;
  public final Object converters;
  public final Object insertAdapter;
  public final Object deleteAdapter;
  public final Object updateAdapter;
  public final Object galleryUpdateFilePathById;
  public final Object galleryUpdateList;

  public final void updateFilePathById(long id, String replace) {
    ((SupportDatabase) this.database).assertNotSuspendingTransaction();
    final SharedStatement sharedStatement = (SharedStatement) this.galleryUpdateFilePathById;
    final CompiledStatement _stmt = sharedStatement.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the new path and placeholder 2 takes the row id. Swapping them would
    // bind the path where the id is expected.
    _stmt.bindString(_argIndex, replace);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      ((SupportDatabase) this.database).beginTransaction();
      try {
        // The statement affects every matching row, so zero matches also completes without error
        // and the transaction still commits.
        _stmt.executeUpdateDelete();
        ((SupportDatabase) this.database).setTransactionSuccessful();
      } finally {
        ((SupportDatabase) this.database).endTransaction();
      }
    } finally {
      sharedStatement.release(_stmt);
    }
  }

  /**
   * Arguments bind in the order isFav, id, isFLocation, replace. That is not the order of the
   * parameters. Placeholders 1 to 4 of the shared statement's SQL decide which column each value
   * reaches, so reordering either the binds or the SQL changes what gets written.
   */
  public final void updateFlaggedRecord(boolean isFav, String id, long replace, long isFLocation) {
    ((SupportDatabase) this.database).assertNotSuspendingTransaction();
    final SharedStatement sharedStatement = (SharedStatement) this.galleryUpdateList;
    final CompiledStatement _stmt = sharedStatement.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers below turn any
    // non-zero value back into true.
    final int _tmp = isFav ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, isFLocation);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, replace);
    // Binding happens before the transaction begins. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    try {
      ((SupportDatabase) this.database).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        ((SupportDatabase) this.database).setTransactionSuccessful();
      } finally {
        ((SupportDatabase) this.database).endTransaction();
      }
    } finally {
      // Releasing in this outer finally returns the shared statement even when beginning or ending
      // the transaction throws. A statement that is never released would leave the SharedStatement
      // holding it.
      sharedStatement.release(_stmt);
    }
  }

  /**
   * Returns one page of up to 400 rows, newest lastDate first, leaving out mediaType 2. The offset
   * counts rows, not pages: the third page is offset 800. Past the end the list is empty, never
   * null.
   */
  public final ArrayList<com.selvenor.model.GalleryModel> getGalleryPage(int offset) {
    // Rows that share a lastDate have no set order among themselves, so their placement across
    // page boundaries is not fixed from one query to the next.
    final String _sql = "SELECT * FROM images_table WHERE mediaType != 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final SqlStatement _statement = SqlStatement.acquire(2, _sql);
    int _argIndex = 1;
    // The page size is fixed here, while getGalleryPageWithLimit lets the caller choose it.
    // Callers stepping by pages must advance the offset by this same 400.
    _statement.bindLong(_argIndex, 400);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    SupportDatabase db = (SupportDatabase) this.database;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      // SELECT * leaves column order to the table definition, so each column is looked up by name
      // rather than by position.
      final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
      final int _cursorIndexOfFileName = CursorColumns.indexOf(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorColumns.indexOf(_cursor, "filePath");
      final int _cursorIndexOfRelativePath = CursorColumns.indexOf(_cursor, "relativePath");
      final int _cursorIndexOfFolderName = CursorColumns.indexOf(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorColumns.indexOf(_cursor, "folderPath");
      final int _cursorIndexOfDate = CursorColumns.indexOf(_cursor, "date");
      final int _cursorIndexOfFileSize = CursorColumns.indexOf(_cursor, "fileSize");
      final int _cursorIndexOfMediaType = CursorColumns.indexOf(_cursor, "mediaType");
      final int _cursorIndexOfColorList = CursorColumns.indexOf(_cursor, "colorList");
      final int _cursorIndexOfMemoriesList = CursorColumns.indexOf(_cursor, "memoriesList");
      final int _cursorIndexOfLat = CursorColumns.indexOf(_cursor, "lat");
      final int _cursorIndexOfLongs = CursorColumns.indexOf(_cursor, "longs");
      final int _cursorIndexOfPlace = CursorColumns.indexOf(_cursor, "place");
      final int _cursorIndexOfVideoDuration = CursorColumns.indexOf(_cursor, "videoDuration");
      final int _cursorIndexOfLastDate = CursorColumns.indexOf(_cursor, "lastDate");
      final int _cursorIndexOfCacheTime = CursorColumns.indexOf(_cursor, "cacheTime");
      final int _cursorIndexOfIsFavorite = CursorColumns.indexOf(_cursor, "isFavorite");
      final int _cursorIndexOfIsLocation = CursorColumns.indexOf(_cursor, "isLocation");
      final int _cursorIndexOfIsColorList = CursorColumns.indexOf(_cursor, "isColorList");
      final int _cursorIndexOfIsMemories = CursorColumns.indexOf(_cursor, "isMemories");
      final int _cursorIndexOfStringDate = CursorColumns.indexOf(_cursor, "stringDate");
      final int _cursorIndexOfResolution = CursorColumns.indexOf(_cursor, "resolution");
      final int _cursorIndexOfIsPortrait = CursorColumns.indexOf(_cursor, "isPortrait");
      final int _cursorIndexOfAnimatedType = CursorColumns.indexOf(_cursor, "animatedType");
      final int _cursorIndexOfDimension = CursorColumns.indexOf(_cursor, "dimension");
      final int _cursorIndexOfIsDuplicateHash = CursorColumns.indexOf(_cursor, "isDuplicateHash");
      final int _cursorIndexOfDuplicateHash = CursorColumns.indexOf(_cursor, "duplicateHash");
      final int _cursorIndexOfDuplicateGroup = CursorColumns.indexOf(_cursor, "duplicateGroup");
      final int _cursorIndexOfOrientation = CursorColumns.indexOf(_cursor, "orientation");
      // The list is presized to the cursor's row count, so adding the rows does not trigger a
      // resize.
      final ArrayList<com.selvenor.model.GalleryModel> _result = new ArrayList<com.selvenor.model.GalleryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryModel _item;
        _item = new com.selvenor.model.GalleryModel();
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
        // colorList is stored as a string and converted here. The boolean setColorList further
        // down is a separate overload, chosen by its argument type.
        _item.setColorList(GalleryConverters.toColorList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
        _item.setMemoriesList(GalleryConverters.toMemoriesList(_tmp_1));
        final float _tmpLat;
        // lat and longs are read as float, keeping about seven significant digits. For example, a
        // stored 12.3456789 comes back near 12.345679.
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
        // The boolean overload sets the flag. The String overload two steps down takes the hash
        // text itself.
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
      // The cursor is closed before the statement is released. This runs whether mapping finishes
      // or throws, so a failed row does not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  public final ArrayList<com.selvenor.model.GalleryMemoryColorColumn> getColorMemoryRows(
      int offset) {
    // Selects only rows that still have isColorList or isMemories at 0. The result shrinks as both
    // flags get set on rows, so an offset carried over from earlier pages counts rows that may no
    // longer match.
    final String _sql = "SELECT id,filePath,isColorList,isMemories,mediaType FROM images_table WHERE mediaType != 2 AND (isColorList == 0 OR isMemories == 0) ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final SqlStatement _statement = SqlStatement.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 400);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    SupportDatabase db = (SupportDatabase) this.database;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      // These positions follow the explicit column list in the SELECT above: id 0, filePath 1,
      // isColorList 2, isMemories 3, mediaType 4. Changing that list means changing these numbers
      // too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilePath = 1;
      final int _cursorIndexOfIsColorList = 2;
      final int _cursorIndexOfIsMemories = 3;
      final int _cursorIndexOfMediaType = 4;
      final ArrayList<com.selvenor.model.GalleryMemoryColorColumn> _result = new ArrayList<com.selvenor.model.GalleryMemoryColorColumn>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryMemoryColorColumn _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpIsColorList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsColorList);
        _tmpIsColorList = _tmp != 0;
        final boolean _tmpIsMemories;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMemories);
        _tmpIsMemories = _tmp_1 != 0;
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        // The constructor arguments must keep the order id, filePath, isColorList, isMemories,
        // mediaType. Two of them are booleans, so swapping those would still compile.
        _item = new com.selvenor.model.GalleryMemoryColorColumn(_tmpId,_tmpFilePath,_tmpIsColorList,_tmpIsMemories,_tmpMediaType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as getGalleryPage, with a caller-chosen page size. In SQLite a limit of
   * 0 returns an empty list, and a negative limit removes the upper bound, so every row from the
   * offset on is returned.
   */
  public final ArrayList<com.selvenor.model.GalleryModel> getGalleryPageWithLimit(int limit,
      int offset) {
    final String _sql = "SELECT * FROM images_table WHERE mediaType != 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final SqlStatement _statement = SqlStatement.acquire(2, _sql);
    int _argIndex = 1;
    // The limit is bound before the offset to match the order of LIMIT ? OFFSET ? in the SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    SupportDatabase db = (SupportDatabase) this.database;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
      final int _cursorIndexOfFileName = CursorColumns.indexOf(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorColumns.indexOf(_cursor, "filePath");
      final int _cursorIndexOfRelativePath = CursorColumns.indexOf(_cursor, "relativePath");
      final int _cursorIndexOfFolderName = CursorColumns.indexOf(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorColumns.indexOf(_cursor, "folderPath");
      final int _cursorIndexOfDate = CursorColumns.indexOf(_cursor, "date");
      final int _cursorIndexOfFileSize = CursorColumns.indexOf(_cursor, "fileSize");
      final int _cursorIndexOfMediaType = CursorColumns.indexOf(_cursor, "mediaType");
      final int _cursorIndexOfColorList = CursorColumns.indexOf(_cursor, "colorList");
      final int _cursorIndexOfMemoriesList = CursorColumns.indexOf(_cursor, "memoriesList");
      final int _cursorIndexOfLat = CursorColumns.indexOf(_cursor, "lat");
      final int _cursorIndexOfLongs = CursorColumns.indexOf(_cursor, "longs");
      final int _cursorIndexOfPlace = CursorColumns.indexOf(_cursor, "place");
      final int _cursorIndexOfVideoDuration = CursorColumns.indexOf(_cursor, "videoDuration");
      final int _cursorIndexOfLastDate = CursorColumns.indexOf(_cursor, "lastDate");
      final int _cursorIndexOfCacheTime = CursorColumns.indexOf(_cursor, "cacheTime");
      final int _cursorIndexOfIsFavorite = CursorColumns.indexOf(_cursor, "isFavorite");
      final int _cursorIndexOfIsLocation = CursorColumns.indexOf(_cursor, "isLocation");
      final int _cursorIndexOfIsColorList = CursorColumns.indexOf(_cursor, "isColorList");
      final int _cursorIndexOfIsMemories = CursorColumns.indexOf(_cursor, "isMemories");
      final int _cursorIndexOfStringDate = CursorColumns.indexOf(_cursor, "stringDate");
      final int _cursorIndexOfResolution = CursorColumns.indexOf(_cursor, "resolution");
      final int _cursorIndexOfIsPortrait = CursorColumns.indexOf(_cursor, "isPortrait");
      final int _cursorIndexOfAnimatedType = CursorColumns.indexOf(_cursor, "animatedType");
      final int _cursorIndexOfDimension = CursorColumns.indexOf(_cursor, "dimension");
      final int _cursorIndexOfIsDuplicateHash = CursorColumns.indexOf(_cursor, "isDuplicateHash");
      final int _cursorIndexOfDuplicateHash = CursorColumns.indexOf(_cursor, "duplicateHash");
      final int _cursorIndexOfDuplicateGroup = CursorColumns.indexOf(_cursor, "duplicateGroup");
      final int _cursorIndexOfOrientation = CursorColumns.indexOf(_cursor, "orientation");
      final ArrayList<com.selvenor.model.GalleryModel> _result = new ArrayList<com.selvenor.model.GalleryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryModel _item;
        _item = new com.selvenor.model.GalleryModel();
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
        _item.setColorList(GalleryConverters.toColorList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
        _item.setMemoriesList(GalleryConverters.toMemoriesList(_tmp_1));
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
      _cursor.close();
      _statement.release();
    }
  }

}
