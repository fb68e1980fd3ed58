/*
 * Callback that DownloadTask.run invokes after the task has finished.
 */
package app.cache.task;

public interface TaskListener {
  void onTaskFinished(DownloadTask task);
}
