package app.result;

/**
 * A loaded result as the news reel's page runs it (NewsResultRunnable, TopicsResultObserver): the
 * result states (ResultState) under their other name.
 */
public interface Result {
}
