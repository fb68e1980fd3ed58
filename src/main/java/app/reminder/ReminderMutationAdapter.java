/*
 * Supplies the SQL and the parameter binding for writing one Reminder to reminder_table. The type
 * field chooses the statement: 0 deletes by id, and any other value updates every column of the
 * row whose id matches. createQuery gives the SQL text, and bind fills its placeholders by
 * forwarding to bindReminder for both types.
 */
package app.reminder;

import app.coroutine2.EntityWriteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderMutationAdapter extends EntityWriteStatement {

    public ReminderMutationAdapter(RoomDatabase database, int type) {
        super(database, 0);
        this.type = type;
    }
    public final int type;

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `reminder_table` WHERE `id` = ?";

            default:
                return "UPDATE OR ABORT `reminder_table` SET `title` = ?,`hours` = ?,`min` = ?,`color` = ?,`date` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Casts the entity to Reminder, so passing any other object type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                Reminder item = (Reminder) entity;
                bindReminder(statement, item);
                return;

            default:
                item = (Reminder) entity;
                bindReminder(statement, item);
                return;
        }

    }

    public final void bindReminder(SupportSQLiteStatement statement, Reminder value) {
        switch (this.type) {
            case 0:
                // A delete binds only the id, into placeholder 1; a null id binds NULL, which
                // under SQL's = operator matches no row.
                Integer id = value.reminderId;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                return;

            default:
                if (value.title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.title);
                }

                // Placeholders are 1-based and follow the column order in the UPDATE text: title,
                // hours, min, color, date, then the new id.
                statement.bindLong(2, value.hours);
                statement.bindLong(3, value.minutes);
                statement.bindLong(4, value.color);
                if (value.date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.date);
                }

                if (value.reminderId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.reminderId.intValue());
                }

                // Placeholder 7 is the WHERE id, bound to the same id as the SET clause, so the
                // row keeps its key; a null id matches no row.
                if (value.reminderId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.reminderId.intValue());
                }
                return;
        }

    }
}
