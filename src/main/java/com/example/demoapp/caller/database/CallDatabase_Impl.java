/*
 * Gives CallDatabase its Room wiring. When the database opens, the helper creates reminder_table
 * and Room's master table on first run, checks the stored identity hash and the table's columns,
 * and starts invalidation tracking. clearAllTables empties the reminders inside one transaction.
 * reminderDao builds one ReminderDao on first use and hands that same object to every caller.
 */
package com.example.demoapp.caller.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reminder.ReminderDao;

/**
 * Room implementation of CallDatabase (what Room's compiler would generate): schema version 1 with
 * reminder_table.
 */
public final class CallDatabase_Impl extends CallDatabase {
    /**
     * The id column is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an
     * id gets a new one that is never reused after a delete.
     */
    static final String CREATE_REMINDERS = "CREATE TABLE IF NOT EXISTS `reminder_table` (`title` TEXT NOT NULL, `hours` INTEGER NOT NULL, "
            + "`min` INTEGER NOT NULL, `color` INTEGER NOT NULL, `date` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";

    private volatile ReminderDao reminderDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate version 1 is the schema version, and IDENTITY goes in as both the identity and
        // legacy hash, which RoomOpenHelper compares with the value stored in room_master_table
        // when it opens an existing file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_REMINDERS);
                // The master table and its row record the identity hash so that later opens can
                // check it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `reminder_table`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;  // the open database, which the invalidation tracker checks before it syncs its triggers
                // Starts watching reminder_table so that Room re-runs queries observing it after
                // writes.
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Only column names are checked: all six must be present, extra columns pass, and
                // types and nullability are not compared; on failure the message carries the table
                // info that was read.
                TableInfo found = TableInfo.read(db, "reminder_table");
                boolean ok = found.columns.keySet().containsAll(java.util.Arrays.asList("title", "hours", "min", "color", "date", "id"));
                return new RoomOpenHelper.ValidationResult(ok, ok ? null : "reminder_table: " + found);
            }
        }, IDENTITY, IDENTITY);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    private static final String IDENTITY = "a3b1c7f0d2e94b5c8f6a1d0e7b2c9f41";

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; reminder_table is the only table
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "reminder_table");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete runs synchronously on the writable
        // database.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // endTransaction runs in finally and commits only if setTransactionSuccessful was reached,
        // so a delete that throws is rolled back.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `reminder_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ReminderDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public ReminderDao reminderDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads that both saw null from building two DAOs.
        if (reminderDao == null) {
            synchronized (this) {
                if (reminderDao == null) {
                    reminderDao = new ReminderDao(this);
                }
            }
        }
        return reminderDao;
    }
}
