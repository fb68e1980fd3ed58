package app.gallery.dao;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import oOOO0O0O.o00OOoo.OyIbF7L6XB;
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
    public final void OooO00o(OyIbF7L6XB statement, Object value) {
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
    public final void bindValues(OyIbF7L6XB statement, GalleryModel entity) {
        switch (kind){
            // Delete has a single placeholder, so only the id is bound, at index 1.
            case 0 -> statement.Oooo00o(1, (long)entity.getId());
            default -> {
                statement.Oooo00o(1, (long)entity.getId());
                statement.OooOoO0(2, entity.getFileName());
                statement.OooOoO0(3, entity.getFilePath());
                statement.OooOoO0(4, entity.getRelativePath());
                statement.OooOoO0(5, entity.getFolderName());
                statement.OooOoO0(6, entity.getFolderPath());
                statement.Oooo00o(7, (long)entity.getDate());
                statement.Oooo00o(8, (long)entity.getFileSize());
                statement.Oooo00o(9, (long)entity.getMediaType());
                GalleryDao galleryDao = this.dao;
                // colorList uses serializeList and memoriesList uses listToJson; keep each list
                // paired with its own converter.
                GalleryDatabaseProvider converters = (GalleryDatabaseProvider) galleryDao.converters;
                ArrayList colorList = entity.getColorList();
                converters.getClass();
                String json = GalleryDatabaseProvider.serializeList(colorList);
                statement.OooOoO0(10, json);
                galleryDao = this.dao;
                converters = (GalleryDatabaseProvider)galleryDao.converters;
                ArrayList memoriesList = entity.getMemoriesList();
                converters.getClass();
                json = GalleryDatabaseProvider.listToJson(memoriesList);
                statement.OooOoO0(11, json);
                // Double binds take the value first and the index second, the reverse of the other
                // bind calls.
                statement.OoooO((double)entity.getLat(), 12);
                statement.OoooO((double)entity.getLongs(), 13);
                statement.OooOoO0(14, entity.getPlace());
                statement.Oooo00o(15, entity.getVideoDuration());
                statement.Oooo00o(16, entity.getLastDate());
                statement.Oooo00o(17, entity.getCacheTime());
                // Booleans are stored as integers: 1 for true, 0 for false.
                long flag = entity.isFavorite() ? (long)1 : (long)0;
                statement.Oooo00o(18, flag);
                flag = entity.isLocation() ? (long)1 : (long)0;
                statement.Oooo00o(19, flag);
                flag = entity.isColorList() ? (long)1 : (long)0;
                statement.Oooo00o(20, flag);
                flag = entity.isMemories() ? (long)1 : (long)0;
                statement.Oooo00o(21, flag);
                statement.OooOoO0(22, entity.getStringDate());
                statement.OooOoO0(23, entity.getResolution());
                flag = entity.isPortrait() ? (long)1 : (long)0;
                statement.Oooo00o(24, flag);
                statement.Oooo00o(25, (long)entity.getAnimatedType());
                statement.OooOoO0(26, entity.getDimension());
                flag = entity.isDuplicateHash() ? (long)1 : (long)0;
                statement.Oooo00o(27, flag);
                statement.OooOoO0(28, entity.getDuplicateHash());
                statement.Oooo00o(29, (long)entity.getDuplicateGroup());
                statement.Oooo00o(30, (long)entity.getOrientation());
                // Binding the same id as index 1 leaves the row's key unchanged by the update.
                statement.Oooo00o(31, (long)entity.getId());
            }
        }
    }
}
