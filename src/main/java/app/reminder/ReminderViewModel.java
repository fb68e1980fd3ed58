package app.reminder;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import java.util.List;
import app.tasks.ViewFinder;

public final class ReminderViewModel extends AndroidViewModel {
    public final ReminderDataSource repository;
    public final LiveData<List<Reminder>> reminders;

    public ReminderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Each view model builds its own data source, but they all share the one database
        // instance.
        this.repository = new ReminderDataSource(application);
        this.reminders = this.repository.reminders;
    }


    /** Stores a new reminder (the write runs off the main thread, as update does). */
    public final void save(Reminder reminder) {
        ViewFinder.execute(new ReminderWriteTask(this.repository, reminder, 0));
    }

    public final void update(Reminder reminder) {
        ReminderDataSource dataSource = this.repository;
        // Action 1 selects the update path of ReminderWriteTask.
        ViewFinder.execute(new ReminderWriteTask(dataSource, reminder, 1));
    }

    /** Removes a reminder (by its id) off the main thread; the observed list follows. */
    public final void delete(Reminder reminder) {
        ReminderDao dao = this.repository.dao;
        ViewFinder.execute(() -> {
            dao.database.runInTransaction(() -> {
                dao.deleteAdapter.handle(reminder);
            });
            return kotlin.Unit.INSTANCE;
        });
    }
}
