package com.selvenor.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.gallery.dao.GalleryDao;
import app.dao.VaultDao;
import app.tasks.DbMigration;
import app.tasks.OpenHelperDelegate;

public abstract class GalleryDatabase extends RoomDatabase implements OpenHelperDelegate.Host {

    public abstract GalleryDao imageDao();

    public abstract VaultDao vaultDao();

    /**
     * Shared instance slot; GalleryDatabaseProvider.getDatabase fills it on the first call.
     */
    public static GalleryDatabase instance; // Singleton instance

    /**
     * Each constructor argument matches the first number in the migration's name.
     */
    public static final DbMigration MIGRATION_6_7 = new DbMigration(6);
    public static final DbMigration MIGRATION_7_8 = new DbMigration(7);
    public static final DbMigration MIGRATION_8_9 = new DbMigration(8);
    public static final DbMigration MIGRATION_9_10 = new DbMigration(9);

    /** Called by the open helper when the database opens: starts tracking table changes. */
    @Override
    public void onOpened(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
