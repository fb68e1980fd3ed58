/*
 * Reads and writes vault_table through a Room database: it deletes rows by file path, inserts a
 * list through the InsertionAdapter, and reads a page of 400 rows, every path, or one row's folder
 * path. Writes run between beginTransaction and endTransaction, so a throw before
 * setTransactionSuccessful leaves nothing changed. Reads go through DbUtil.query and close the
 * cursor and release the statement in finally. Every method first asserts that it is not inside a
 * suspending transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvenor.model.VaultModel;

import java.util.ArrayList;
import java.util.List;

import app.loader.DbUtil;
import app.vault.InsertionAdapter;

/**
 * Data access for vault_table (GalleryDatabase.vaultDao()): the database form of the decompiled
 * VaultController, which shared that name with an action-mode wrapper, a subtitle decoder and
 * several view bindings.
 */
public final class VaultDao {

    /**
     * context holds the InsertionAdapter built in the constructor, not an Android Context. Both
     * fields are typed Object, so each use casts them.
     */
    public Object context;
    public Object database;

    /**
     * insertVaultPaths, deleteVaultPaths and the queries cast database to RoomDatabase and
     * context to the vault_table InsertionAdapter.
     */
    public VaultDao(RoomDatabase __db) {
        this.database=__db;
        // The adapter is created once here and reused by every insertVaultPaths call.
        this.context=new InsertionAdapter(this,__db,8);
    }

    /**
     * Each path in the list is bound as its own argument, and a path with no matching row deletes
     * nothing.
     */
    public final void deleteVaultPaths(final List<String> filePaths) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("Delete from ");
        _stringBuilder.append("vault_table");
        _stringBuilder.append(" WHERE ");
        _stringBuilder.append("filePath");
        _stringBuilder.append(" IN(");
        // One placeholder is added per path, matching the 1-based bind indexes below.
        StringUtil.appendPlaceholders(_stringBuilder, filePaths.size());
        _stringBuilder.append(")");
        // For three paths the SQL is Delete from vault_table WHERE filePath IN(?,?,?).
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins; only the execution
        // sits inside it.
        final SupportSQLiteStatement _stmt = ((RoomDatabase) database).compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : filePaths) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        ((RoomDatabase) database).beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // undoes the delete.
        try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * The whole list is inserted in one transaction, so a failure partway leaves none of its rows
     * behind.
     */
    public final void insertVaultPaths(final ArrayList vaultModels) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        try {
            ((InsertionAdapter) context).insert(vaultModels);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Returns at most 400 models. Size 0 gives the newest 400, and an offset past the last row
     * gives an empty list.
     */
    public final ArrayList<VaultModel> queryVaultModels(int size) {
        final String _sql = "SELECT * FROM vault_table ORDER BY lastDate DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Index 1 is LIMIT and index 2 is OFFSET. The size parameter is used as the offset, so
        // size 800 returns rows 801 to 1200, newest lastDate first.
        _statement.bindLong(_argIndex, 400);
        _argIndex = 2;
        _statement.bindLong(_argIndex, size);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query((RoomDatabase) database, _statement);
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final ArrayList<VaultModel> _result = new ArrayList<VaultModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VaultModel _item;
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                // The arguments follow VaultModel's constructor order. Several of them share a
                // type (four long values, several Strings), so two swapped arguments would still
                // compile.
                _item = new VaultModel(_tmpFilePath,_tmpFileName,_tmpFolderName,_tmpFolderPath,_tmpDate,_tmpFileSize,_tmpMediaType,_tmpVideoDuration,_tmpLastDate,_tmpStringDate,_tmpResolution,_tmpAnimatedType,_tmpDimension);
                _result.add(_item);
            }
            // Rows arrive newest lastDate first, and the list keeps that order.
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the query released even when reading a row throws.
            _statement.release();
        }
    }

    /**
     * Returns every stored path, newest lastDate first, with no limit; an empty table gives an
     * empty list.
     */
    public final ArrayList<String> queryVaultPaths() {
        final String _sql = "SELECT filePath FROM vault_table ORDER BY lastDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query((RoomDatabase) database, _statement);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Index 0 is filePath, the only column selected.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The folder a hidden file was taken from, as its vault_table row keeps it; null without a row. */
    public final String queryFolderPath(final String filePath) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT folderPath FROM vault_table WHERE filePath = ?", 1);
        _statement.bindString(1, filePath);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query((RoomDatabase) database, _statement);
        try {
            // null comes back both when no row matches and when the row's folderPath is NULL. If
            // several rows share the path, whichever the cursor yields first wins, since the query
            // has no ORDER BY.
            return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
