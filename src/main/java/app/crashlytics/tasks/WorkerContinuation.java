/*
 * Adapts a Callable into a Tasks Continuation. When the preceding task completes, then hands the
 * callable and that task to one of four static CrashlyticsWorker methods chosen by kind. Whatever
 * that method returns becomes the continuation's result.
 */
package app.crashlytics.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

// Continuation that delegates to the CrashlyticsWorker step selected by 'kind'
public final class WorkerContinuation implements Continuation {
    public final int kind;
    public final Callable callable;

    public WorkerContinuation(Callable callable, int k) { this.kind = k; this.callable = callable; }

    @Override public Object then(Task task) {
        // Kinds 0, 1 and 2 each map to their own method; 3 and every other value share the default
        // branch.
        return switch (this.kind) {
            case 0 -> CrashlyticsWorker.Wja3o2vx62(this.callable, task);
            case 1 -> CrashlyticsWorker.cWbN6pumKk(this.callable, task);
            case 2 -> CrashlyticsWorker.HISPj7KHQ7(this.callable, task);
            default -> CrashlyticsWorker.R7N8DF4OVS(this.callable, task);
        };
    }
}
