/*
 * Supplies Room with the SQL and the value binding for writing VaultModel rows to vault_table.
 * bind fills the thirteen placeholders of createQuery in column order, and bindText turns null
 * text into SQL NULL.
 */
package app.vault;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvenor.model.VaultModel;

import app.dao.VaultDao;

/**
 * Inserts VaultModel rows into vault_table, replacing a row with the same filePath (the key), for
 * VaultDao.insertVaultPaths.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<VaultModel> {
    public final int kind;
    public final VaultDao dao;

    public InsertionAdapter(VaultDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE deletes a conflicting row and inserts the new one, so every column
        // takes the entity's value and nothing is merged. The order of this column list fixes the
        // bind indices 1 to 13 below.
        return "INSERT OR REPLACE INTO `vault_table` (`filePath`,`fileName`,`folderName`,`folderPath`,`date`,`fileSize`,`mediaType`,`videoDuration`,`lastDate`,`stringDate`,`resolution`,`animatedType`,`dimension`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VaultModel entity) {
        // filePath is bound directly with bindString, so the key must be non-null. The nullable
        // text columns go through bindText instead.
        statement.bindString(1, entity.getFilePath());
        bindText(statement, 2, entity.getFileName());
        bindText(statement, 3, entity.getFolderName());
        bindText(statement, 4, entity.getFolderPath());
        statement.bindLong(5, entity.getDate());
        statement.bindLong(6, entity.getFileSize());
        statement.bindLong(7, entity.getMediaType());
        statement.bindLong(8, entity.getVideoDuration());
        statement.bindLong(9, entity.getLastDate());
        bindText(statement, 10, entity.getStringDate());
        bindText(statement, 11, entity.getResolution());
        statement.bindLong(12, entity.getAnimatedType());
        bindText(statement, 13, entity.getDimension());
    }

    /** A null text binds SQL NULL, as Room's generated binders do. */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
