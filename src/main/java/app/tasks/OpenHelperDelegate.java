package app.tasks;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of the gallery database (version 10) for Room's open helper: it creates and drops
 * images_table and vault_table and starts the invalidation tracker when the database opens.
 * The two extra constructor numbers are the variant and marker the generated caller passes.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public static final int VERSION = 10;

    /** images_table: one row per media file, the 30 columns of GalleryModel. */
    public static final String CREATE_IMAGES_TABLE = "CREATE TABLE IF NOT EXISTS `images_table` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, "
            + "`filePath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `folderName` TEXT NOT NULL, "
            + "`folderPath` TEXT NOT NULL, `date` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, "
            + "`mediaType` INTEGER NOT NULL, `colorList` TEXT NOT NULL, `memoriesList` TEXT NOT NULL, "
            + "`lat` REAL NOT NULL, `longs` REAL NOT NULL, `place` TEXT NOT NULL, "
            + "`videoDuration` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, "
            + "`isFavorite` INTEGER NOT NULL, `isLocation` INTEGER NOT NULL, `isColorList` INTEGER NOT NULL, "
            + "`isMemories` INTEGER NOT NULL, `stringDate` TEXT NOT NULL, `resolution` TEXT NOT NULL, "
            + "`isPortrait` INTEGER NOT NULL, `animatedType` INTEGER NOT NULL, `dimension` TEXT NOT NULL, "
            + "`isDuplicateHash` INTEGER NOT NULL, `duplicateHash` TEXT NOT NULL, "
            + "`duplicateGroup` INTEGER NOT NULL, `orientation` INTEGER NOT NULL)";

    /** vault_table: one row per hidden file, keyed by its path in the vault. */
    public static final String CREATE_VAULT_TABLE = "CREATE TABLE IF NOT EXISTS `vault_table` ("
            + "`filePath` TEXT NOT NULL, `fileName` TEXT, `folderName` TEXT, `folderPath` TEXT, "
            + "`date` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, "
            + "`videoDuration` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `stringDate` TEXT, "
            + "`resolution` TEXT, `animatedType` INTEGER NOT NULL, `dimension` TEXT, PRIMARY KEY(`filePath`))";

    public final RoomDatabase database;

    public OpenHelperDelegate(RoomDatabase database, int variant, int marker) {
        super(VERSION);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_IMAGES_TABLE);
        db.execSQL(CREATE_VAULT_TABLE);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `images_table`");
        db.execSQL("DROP TABLE IF EXISTS `vault_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        if (database instanceof Host) {
            ((Host) database).onOpened(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /** The database that starts its table-change tracking when it opens (Room keeps that call to subclasses). */
    public interface Host {
        void onOpened(SupportSQLiteDatabase db);
    }
}
