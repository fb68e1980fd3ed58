/*
 * Runs one reminder write as a no-argument function for a background executor. Action 0 inserts
 * the reminder through the DAO's insert adapter, and any other value updates it through the update
 * adapter. Each path opens a Room transaction, marks it successful only after the write returns,
 * and ends it in a finally block. An exception therefore skips setTransactionSuccessful and leaves
 * the transaction to roll back.
 */
package app.reminder;

import app.coroutine2.EntityWriteStatement;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderWriteTask extends Lambda implements Function0 {
    public final ReminderDataSource repository;
    public final Reminder reminder;
    public final int action;

    /**
     * Both branches first assert that the thread is not inside a suspending Room transaction, then
     * begin a blocking transaction on the DAO's database.
     */
    public final void perform() {
        switch (action) {
            case 0: {
                ReminderDao dao = repository.dao;
                ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    EntityWriteStatement adapter = (EntityWriteStatement) dao.insertAdapter;
                    // The statement is acquired from the adapter and handed back in the finally
                    // below, even when bind or execute throws.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, reminder);
                        statement.execute();
                    } finally {
                        adapter.release(statement);
                    }
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return;
            }
            default: {
                ReminderDao dao = repository.dao;
                ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    ((EntityWriteStatement) dao.updateAdapter).handle(reminder);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return;
            }
        }
    }

    public ReminderWriteTask(ReminderDataSource repository, Reminder reminder, int action) {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.action = action;
        this.repository = repository;
        this.reminder = reminder;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so invoke always returns Unit.INSTANCE after the
        // write.
        Object obj = null;
        switch (action) {
            case 0:
                perform();
                obj = Unit.INSTANCE;
                break;
            default:
                perform();
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
