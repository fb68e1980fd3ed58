/*
 * Builds the write adapters for reminder_table over one Room database. The insert adapter carries
 * its own SQL and binds a Reminder's six fields in the column order of that SQL, with id last. The
 * update and delete adapters are the same class, told apart only by the int passed with the
 * database (1 and 0).
 */
package app.reminder;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coroutine2.EntityWriteStatement;

/**
 * Room access to reminder_table: insert, update and delete adapters over the caller database.
 */
public final class ReminderDao {
    public final RoomDatabase database;
    public final EntityWriteStatement insertAdapter;
    public final ReminderMutationAdapter updateAdapter;
    public final ReminderMutationAdapter deleteAdapter;

    public ReminderDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityWriteStatement(database, 0) {
            @NonNull
            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint conflict stops this statement and undoes its
                // changes, and SQLite reports an error.
                return "INSERT OR ABORT INTO `reminder_table` (`title`,`hours`,`min`,`color`,`date`,`id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
                // Any entity other than a Reminder throws ClassCastException here.
                Reminder value = (Reminder) entity;
                // Placeholder indexes start at 1 and must follow the column list in createQuery.
                statement.bindString(1, value.title);
                statement.bindLong(2, value.hours);
                statement.bindLong(3, value.minutes);
                statement.bindLong(4, value.color);
                statement.bindString(5, value.date);
                // A null id binds SQL NULL, because passing it to bindLong would unbox null and
                // throw NullPointerException.
                if (value.reminderId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.reminderId);
                }
            }
        };
        this.updateAdapter = new ReminderMutationAdapter(database, 1);
        this.deleteAdapter = new ReminderMutationAdapter(database, 0);
    }
}
