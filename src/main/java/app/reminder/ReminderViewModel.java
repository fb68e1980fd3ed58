package app.reminder;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import app.coroutine2.ReminderLiveData;
import app.tasks.ViewFinder;
import app.ui.AlbumRecyclerCallback;

public final class ReminderViewModel extends AlbumRecyclerCallback {
    public final ReminderDataSource repository;
    public final ReminderLiveData reminders;

    public ReminderViewModel(Application application) {
        super();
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
}
