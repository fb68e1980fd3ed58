/*
 * A Room query body. Call opens a cursor on the DAO's database and looks up each column index once
 * by name. It then turns every row into a Reminder, in cursor order. The cursor is closed when
 * call returns or throws. The prepared query is released only in finalize, so it stays usable for
 * every call until this object is collected.
 */
package app.SqlQuery;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.reminder.Reminder;
import app.reminder.ReminderDao;

/**
 * The reminders query (kind 2) behind ReminderDataSource's live list: runs the prepared query and
 * reads each row of reminder_table into a Reminder.
 */
public final class SetBookmarkLambda implements Callable<List<Reminder>> {
    public final int kind;
    public final ReminderDao dao;
    public final RoomSQLiteQuery query;

    public SetBookmarkLambda(int kind, ReminderDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Reminder> call() {
        // Try-with-resources closes the cursor on return and on an exception thrown while reading
        // rows.
        try (Cursor cursor = DBUtil.query(dao.database, query, false, null)) {
            // Indexes are found once before the loop, not per row; a result lacking any of these
            // columns throws here before any row is read.
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int hours = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
            int min = CursorUtil.getColumnIndexOrThrow(cursor, "min");
            int color = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the row count; a query with no rows gives an empty list, not null.
            List<Reminder> reminders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id column may be NULL, so isNull is checked first and gives a null id
                // instead of the value getInt would read from a NULL.
                reminders.add(new Reminder(cursor.getString(title), cursor.getInt(hours), cursor.getInt(min),
                        cursor.getInt(color), cursor.getString(date), cursor.isNull(id) ? null : cursor.getInt(id)));
            }
            return reminders;
        }
    }

    @Override
    protected void finalize() {
        // Releasing the query is tied to garbage collection of this Callable, not to call, so
        // repeated calls can reuse the same query.
        query.release();
    }
}
