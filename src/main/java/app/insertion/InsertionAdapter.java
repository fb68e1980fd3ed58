package app.insertion;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvenor.model.GalleryModel;

import app.gallery.dao.GalleryDao;
import app.gallery.dao.GalleryModelBinder;

/**
 * Inserts GalleryModel rows into images_table (replacing a row with the same id; id 0 lets SQLite
 * pick one), binding the 30 columns in GalleryModelBinder's order. bind is public so that the
 * DAO's batch insert can reuse one statement for a whole list.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<GalleryModel> {
    public final int kind;
    private final GalleryModelBinder columns;

    public InsertionAdapter(GalleryDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.columns = new GalleryModelBinder(dao, database, 1);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `images_table` (`id`,`fileName`,`filePath`,`relativePath`,`folderName`,`folderPath`,`date`,`fileSize`,`mediaType`,`colorList`,`memoriesList`,`lat`,`longs`,`place`,`videoDuration`,`lastDate`,`cacheTime`,`isFavorite`,`isLocation`,`isColorList`,`isMemories`,`stringDate`,`resolution`,`isPortrait`,`animatedType`,`dimension`,`isDuplicateHash`,`duplicateHash`,`duplicateGroup`,`orientation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GalleryModel entity) {
        columns.bindColumns(statement, entity);
    }
}
