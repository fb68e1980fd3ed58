package app.loading;

import kotlinx.coroutines.Job;

/** A screen's running list load, which an action on the list cancels before it starts. */
public final class LoadingJob {
    private final Job job;

    public LoadingJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel(null);
    }
}
