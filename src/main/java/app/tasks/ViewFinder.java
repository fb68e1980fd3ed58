package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Runs database writes (the reminders' inserts, updates and deletes) one after another on a
 * background thread, off the main thread.
 */
public final class ViewFinder {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ViewFinder() {
    }

    public static void execute(Function0<?> task) {
        EXECUTOR.execute(task::invoke);
    }
}
