package app.gallery.dao;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.coroutine2.OooO0OO;
import app.coroutine2.OooOoO0;

public final class GalleryModelBinder extends OooO0OO {
    public final int kind;
    public final GalleryDao dao;

    public GalleryModelBinder(GalleryDao galleryDao, OooOoO0 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = galleryDao;
    }

    @Override
    public final String BsUTWEAMAI(){
        return switch (kind){
            case 0 -> "DELETE FROM `images_table` WHERE `id` = ?";
            // Every column is set, id included, and id is bound again as the WHERE key at index
            // 31.
            default -> "UPDATE OR REPLACE `images_table` SET `id` = ?,`fileName` = ?,`filePath` = ?,`relativePath` = ?,`folderName` = ?,`folderPath` = ?,`date` = ?,`fileSize` = ?,`mediaType` = ?,`colorList` = ?,`memoriesList` = ?,`lat` = ?,`longs` = ?,`place` = ?,`videoDuration` = ?,`lastDate` = ?,`cacheTime` = ?,`isFavorite` = ?,`isLocation` = ?,`isColorList` = ?,`isMemories` = ?,`stringDate` = ?,`resolution` = ?,`isPortrait` = ?,`animatedType` = ?,`dimension` = ?,`isDuplicateHash` = ?,`duplicateHash` = ?,`duplicateGroup` = ?,`orientation` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void OooO00o(SupportSQLiteStatement statement, Object value) {
        switch (kind){
            // Both branches do the same thing; bindValues itself picks the delete or update layout
            // from kind.
            case 0 -> this.bindValues(statement, (GalleryModel)value);
            default -> this.bindValues(statement, (GalleryModel)value);
        }
    }

    /**
     * Indices are 1-based and must follow the placeholder order of the SQL returned for the same
     * kind.
     */
    public final void bindValues(SupportSQLiteStatement statement, GalleryModel entity) {
        switch (kind){
            // Delete has a single placeholder, so only the id is bound, at index 1.
            case 0 -> statement.bindLong(1, (long)entity.getId());
            default -> {
                statement.bindLong(1, (long)entity.getId());
                statement.bindString(2, entity.getFileName());
                statement.bindString(3, entity.getFilePath());
                statement.bindString(4, entity.getRelativePath());
                statement.bindString(5, entity.getFolderName());
                statement.bindString(6, entity.getFolderPath());
                statement.bindLong(7, (long)entity.getDate());
                statement.bindLong(8, (long)entity.getFileSize());
                statement.bindLong(9, (long)entity.getMediaType());
                GalleryDao galleryDao = this.dao;
                // colorList uses serializeList and memoriesList uses listToJson; keep each list
                // paired with its own converter.
                GalleryDatabaseProvider converters = (GalleryDatabaseProvider) galleryDao.converters;
                ArrayList colorList = entity.getColorList();
                converters.getClass();
                String json = GalleryDatabaseProvider.serializeList(colorList);
                statement.bindString(10, json);
                galleryDao = this.dao;
                converters = (GalleryDatabaseProvider)galleryDao.converters;
                ArrayList memoriesList = entity.getMemoriesList();
                converters.getClass();
                json = GalleryDatabaseProvider.listToJson(memoriesList);
                statement.bindString(11, json);
                statement.bindDouble(12, (double)entity.getLat());
                statement.bindDouble(13, (double)entity.getLongs());
                statement.bindString(14, entity.getPlace());
                statement.bindLong(15, entity.getVideoDuration());
                statement.bindLong(16, entity.getLastDate());
                statement.bindLong(17, entity.getCacheTime());
                // Booleans are stored as integers: 1 for true, 0 for false.
                long flag = entity.isFavorite() ? (long)1 : (long)0;
                statement.bindLong(18, flag);
                flag = entity.isLocation() ? (long)1 : (long)0;
                statement.bindLong(19, flag);
                flag = entity.isColorList() ? (long)1 : (long)0;
                statement.bindLong(20, flag);
                flag = entity.isMemories() ? (long)1 : (long)0;
                statement.bindLong(21, flag);
                statement.bindString(22, entity.getStringDate());
                statement.bindString(23, entity.getResolution());
                flag = entity.isPortrait() ? (long)1 : (long)0;
                statement.bindLong(24, flag);
                statement.bindLong(25, (long)entity.getAnimatedType());
                statement.bindString(26, entity.getDimension());
                flag = entity.isDuplicateHash() ? (long)1 : (long)0;
                statement.bindLong(27, flag);
                statement.bindString(28, entity.getDuplicateHash());
                statement.bindLong(29, (long)entity.getDuplicateGroup());
                statement.bindLong(30, (long)entity.getOrientation());
                // Binding the same id as index 1 leaves the row's key unchanged by the update.
                statement.bindLong(31, (long)entity.getId());
            }
        }
    }
}
