/*
 * Supplies the reminder data. On construction it obtains the process-wide Room database, creating
 * it once under a lock, and takes its reminder DAO. It then builds a LiveData list of all
 * reminders, which Room recomputes whenever reminder_table changes. Writes go through the exposed
 * dao, and observers of reminders see their effects through that invalidation.
 */
package app.reminder;

import android.app.Application;
import android.content.Context;

import com.example.demoapp.caller.database.CallDatabase;

import java.util.List;

import app.SqlQuery.SetBookmarkLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ReminderDataSource {

    public final ReminderDao dao;
    public final LiveData<List<Reminder>> reminders;

    public ReminderDataSource(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        CallDatabase database;
        // Creates the shared database instance on first use
        synchronized (CallDatabase.lock) {
            // Checking and assigning the static instance under CallDatabase.lock keeps two threads
            // from each building a database.
            CallDatabase current = CallDatabase.instance;
            if (current == null) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String packageName = application.getPackageName();
                // The database file name is the package name with "call_db" appended directly,
                // with no separator.
                RoomDatabase.Builder<CallDatabase> builder = Room.databaseBuilder(applicationContext, CallDatabase.class, packageName + "call_db");
                // On a schema version change in either direction, Room drops and recreates the
                // tables instead of failing, so stored reminders are lost.
                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                RoomDatabase.Callback callback = CallDatabase.callback;
                builder.addCallback(callback);
                CallDatabase.instance = builder.build();
            }
            database = CallDatabase.instance;
            Intrinsics.checkNotNull(database);
        }
        this.dao = database.reminderDao();
        // Reads every column of every row, sorted by title descending; the 0 means the query takes
        // no bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder_table order by title desc", 0);
        InvalidationTracker tracker = ((RoomDatabase) dao.database).getInvalidationTracker();
        String[] tableNames = {"reminder_table"};
        SetBookmarkLambda computeFunction = new SetBookmarkLambda(2, dao, query);
        // The tracker checks that every observed table is known (an unknown one fails here at
        // construction, not later when the data is observed) and reruns the query on each change.
        this.reminders = tracker.createLiveData(tableNames, false, computeFunction);
    }
}
