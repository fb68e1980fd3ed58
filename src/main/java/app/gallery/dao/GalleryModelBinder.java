/*
 * Room adapter that turns a GalleryModel into a statement on images_table: kind 0 deletes the row
 * by id, and any other kind rewrites every column of the row with that id. createQuery supplies
 * the SQL that Room compiles, and bind fills its placeholders for each entity through bindValues
 * and, for updates, bindColumns. List fields go through the dao's converters to JSON text,
 * booleans become 1 or 0, and null strings become SQL NULL.
 */
package app.gallery.dao;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GalleryModelBinder extends EntityDeletionOrUpdateAdapter<GalleryModel> {
    /**
     * 0 selects the delete statement; every other value selects the update.
     */
    public final int kind;
    public final GalleryDao dao;

    public GalleryModelBinder(GalleryDao galleryDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = galleryDao;
    }

    @Override
    public final String createQuery(){
        return switch (kind){
            case 0 -> "DELETE FROM `images_table` WHERE `id` = ?";
            // 31 placeholders: positions 1 to 30 take the new column values, and the last takes
            // the id in the WHERE clause.
            default -> "UPDATE OR REPLACE `images_table` SET `id` = ?,`fileName` = ?,`filePath` = ?,`relativePath` = ?,`folderName` = ?,`folderPath` = ?,`date` = ?,`fileSize` = ?,`mediaType` = ?,`colorList` = ?,`memoriesList` = ?,`lat` = ?,`longs` = ?,`place` = ?,`videoDuration` = ?,`lastDate` = ?,`cacheTime` = ?,`isFavorite` = ?,`isLocation` = ?,`isColorList` = ?,`isMemories` = ?,`stringDate` = ?,`resolution` = ?,`isPortrait` = ?,`animatedType` = ?,`dimension` = ?,`isDuplicateHash` = ?,`duplicateHash` = ?,`duplicateGroup` = ?,`orientation` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GalleryModel value) {
        // Both branches call bindValues, which switches on kind again itself.
        switch (kind){
            case 0 -> this.bindValues(statement, value);
            default -> this.bindValues(statement, value);
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, GalleryModel entity) {
        switch (kind){
            // The delete statement has a single placeholder, the id.
            case 0 -> statement.bindLong(1, (long)entity.getId());
            default -> {
                bindColumns(statement, entity);
                // The id is bound twice; for id 42, placeholders 1 and 31 both get 42, so the row
                // keeps its key.
                statement.bindLong(31, (long)entity.getId());
            }
        }
    }

    /** Binds the 30 columns of entity to placeholders 1-30, in the table's column order. */
    public final void bindColumns(SupportSQLiteStatement statement, GalleryModel entity) {
        statement.bindLong(1, (long)entity.getId());
        bindText(statement, 2, entity.getFileName());
        bindText(statement, 3, entity.getFilePath());
        bindText(statement, 4, entity.getRelativePath());
        bindText(statement, 5, entity.getFolderName());
        bindText(statement, 6, entity.getFolderPath());
        statement.bindLong(7, (long)entity.getDate());
        statement.bindLong(8, (long)entity.getFileSize());
        statement.bindLong(9, (long)entity.getMediaType());
        GalleryDao galleryDao = this.dao;
        // The dao's converters must be a GalleryDatabaseProvider, or this cast throws
        // ClassCastException.
        GalleryDatabaseProvider converters = (GalleryDatabaseProvider) galleryDao.converters;
        ArrayList colorList = entity.getColorList();
        // Calling getClass() on a null converters throws NullPointerException before any list is
        // serialized.
        converters.getClass();
        String json = GalleryDatabaseProvider.serializeList(colorList);
        bindText(statement, 10, json);
        galleryDao = this.dao;
        converters = (GalleryDatabaseProvider)galleryDao.converters;
        ArrayList memoriesList = entity.getMemoriesList();
        converters.getClass();
        // memoriesList goes through listToJson, not the serializeList used for colorList.
        json = GalleryDatabaseProvider.listToJson(memoriesList);
        bindText(statement, 11, json);
        // Coordinates are widened to double and bound as REAL values.
        statement.bindDouble(12, (double)entity.getLat());
        statement.bindDouble(13, (double)entity.getLongs());
        bindText(statement, 14, entity.getPlace());
        statement.bindLong(15, entity.getVideoDuration());
        statement.bindLong(16, entity.getLastDate());
        statement.bindLong(17, entity.getCacheTime());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        long flag = entity.isFavorite() ? (long)1 : (long)0;
        statement.bindLong(18, flag);
        flag = entity.isLocation() ? (long)1 : (long)0;
        statement.bindLong(19, flag);
        flag = entity.isColorList() ? (long)1 : (long)0;
        statement.bindLong(20, flag);
        flag = entity.isMemories() ? (long)1 : (long)0;
        statement.bindLong(21, flag);
        bindText(statement, 22, entity.getStringDate());
        bindText(statement, 23, entity.getResolution());
        flag = entity.isPortrait() ? (long)1 : (long)0;
        statement.bindLong(24, flag);
        statement.bindLong(25, (long)entity.getAnimatedType());
        bindText(statement, 26, entity.getDimension());
        flag = entity.isDuplicateHash() ? (long)1 : (long)0;
        statement.bindLong(27, flag);
        bindText(statement, 28, entity.getDuplicateHash());
        statement.bindLong(29, (long)entity.getDuplicateGroup());
        statement.bindLong(30, (long)entity.getOrientation());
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
