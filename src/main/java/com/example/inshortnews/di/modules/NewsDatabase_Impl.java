/*
 * Supplies NewsDatabase's Room machinery. Its open helper creates news_items at schema version 1
 * and starts invalidation tracking on each open. It also lets Room compare the identity stored in
 * the file with the one given here. Change tracking covers that one table, clearAllTables empties
 * it in a transaction off the main thread, and newsDao builds one NewsDao on first use and hands
 * it to every caller.
 */
package com.example.inshortnews.di.modules;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.NewsDao;

/** Room's implementation of NewsDatabase (what its annotation processor would write): schema and DAO. */
public final class NewsDatabase_Impl extends NewsDatabase {
    /**
     * Apart from the three flag columns and id, every column accepts NULL; AUTOINCREMENT keeps the
     * ids of deleted rows from being handed out again.
     */
    private static final String CREATE_NEWS_ITEMS = "CREATE TABLE IF NOT EXISTS `news_items` ("
            + "`hasAds` INTEGER NOT NULL, `isNativeAdGotFailed` INTEGER NOT NULL, `isBookMarked` INTEGER NOT NULL, "
            + "`adInListDataModel` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT, `hashId` TEXT, "
            + "`oldHashId` TEXT, `title` TEXT, `subtitle` TEXT, `authorName` TEXT, `content` TEXT, `sourceUrl` TEXT, "
            + "`sourceName` TEXT, `important` INTEGER, `imageUrl` TEXT, `shortenedUrl` TEXT, `score` INTEGER, "
            + "`categoryNames` TEXT, `relevancyTags` TEXT, `language` TEXT, `countryCode` TEXT, "
            + "`totalTokensUsed` INTEGER, `processedText` TEXT, `newsCategory` TEXT, `isActive` INTEGER, "
            + "`createdAt` TEXT, `updatedAt` TEXT)";

    private volatile NewsDao newsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares this version 1 with the version stored in the file; a mismatch with no
        // migration fails the open unless the builder allows a destructive fallback.
        RoomOpenHelper.Delegate schema = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_NEWS_ITEMS);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `news_items`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Needed on every open so that queries observing news_items are re-run after
                // writes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same string serves as identity and legacy hash; changing it makes an existing file
        // fail the identity check on its next open.
        RoomOpenHelper callback = new RoomOpenHelper(config, schema, "news_items_1", "news_items_1");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; news_items is the only table tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "news_items");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread because the delete below runs synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // endTransaction runs in finally, so the delete is rolled back unless
        // setTransactionSuccessful was reached.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `news_items`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Registers NewsDao as needing no type converters.
        map.put(NewsDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public NewsDao newsDao() {
        // Checked again under the lock so that two threads that both saw null build only one DAO;
        // volatile makes the finished object visible to readers that skip the lock.
        if (newsDao == null) {
            synchronized (this) {
                if (newsDao == null) {
                    newsDao = new NewsDao(this, new app.animation.ItemKeyFactory());
                }
            }
        }
        return newsDao;
    }
}
