package app.reminder;

import android.app.Application;
import android.content.Context;

import com.example.demoapp.caller.database.CallDatabase;

import java.util.Locale;
import java.util.Map;

import app.SqlQuery.SetBookmarkLambda;
import app.callback.DatabaseCallback;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine2.DatabaseBuilder;
import app.coroutine2.DatabaseFactory;
import app.coroutine2.PreparedQuery;
import app.coroutine2.ReminderLiveData;
import androidx.room.RoomDatabase;
import app.coroutine2.TableTracker;
import app.viewstate.ViewState;

/**
 * Opens the shared CallDatabase on first use and exposes the reminder DAO plus an observable query
 * over reminder_table, sorted by title, descending.
 */
public final class ReminderDataSource {

    public final ReminderDao dao;
    public final ReminderLiveData reminders;

    public ReminderDataSource(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        CallDatabase database;
        // Creates the shared database instance on first use
        synchronized (CallDatabase.lock) {
            // The instance is read and built inside the lock, so two callers racing on first use
            // still build only one database.
            CallDatabase current = CallDatabase.instance;
            if (current == null) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String packageName = application.getPackageName();
                // The package name is joined to "call_db" with no separator, so package "a.b"
                // gives "a.bcall_db".
                DatabaseBuilder builder = DatabaseFactory.databaseBuilder(applicationContext, CallDatabase.class, packageName + "call_db");
                builder.requireMigration = false;
                builder.allowDestructiveMigrationOnDowngrade = true;
                DatabaseCallback callback = CallDatabase.callback;
                builder.callbacks.add(callback);
                CallDatabase.instance = (CallDatabase) builder.build();
            }
            database = CallDatabase.instance;
            Intrinsics.checkNotNull(database);
        }
        this.dao = database.reminderDao();
        PreparedQuery query = PreparedQuery.acquire(0, "select * from reminder_table order by title desc");
        TableTracker tracker = ((RoomDatabase) dao.database).invalidationTracker;
        String[] tableNames = {"reminder_table"};
        SetBookmarkLambda computeFunction = new SetBookmarkLambda(2, dao, query);
        // Names are resolved before the check, so the check and the live data both use the
        // resolved list, not the raw one.
        String[] resolvedNames = tracker.resolveViews(tableNames);
        // Every observed table has to be known to the tracker
        for (String tableName : resolvedNames) {
            Map tableIds = tracker.tableIds;
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps the lower-casing independent of the device locale, where a Turkish
            // locale would map "I" differently.
            String lowerName = tableName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            if (!tableIds.containsKey(lowerName)) {
                // A table the tracker doesn't know fails here at construction, not later when the
                // data is observed.
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        ViewState container = tracker.liveDataContainer;
        this.reminders = new ReminderLiveData((RoomDatabase) container.database, container, computeFunction, resolvedNames);
    }
}
