package com.example.demoapp.caller.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.reminder.ReminderDao;

/**
 * The caller module's database: the reminders (table reminder_table). One instance per process,
 * built by ReminderDataSource under {@link #lock}.
 */
public abstract class CallDatabase extends RoomDatabase {
    public static final Object lock = new Object();
    public static volatile CallDatabase instance;
    /** Added to the builder; nothing needs to run when the database is created or opened. */
    public static final Callback callback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
        }
    };

    public abstract ReminderDao reminderDao();
}
