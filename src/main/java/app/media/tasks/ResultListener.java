/*
 * Callback that receives a task identifier together with a boolean result.
 */
package app.media.tasks;

import app.identity.TaskId;

public interface ResultListener {
    void onResult(TaskId taskId, boolean result);
}
