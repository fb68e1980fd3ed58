/*
 * Base for AsyncTasks that share a TypedHolder2 and report completion to an optional
 * CameraController2, which is then told to start its next task.
 */
package app.task3;

import android.os.AsyncTask;

import app.ads.view.TypedHolder2;
import app.prefs2.CameraController2;

public abstract class BaseTask extends AsyncTask<Object, Object, Object> {
    /**
     * Left null by the constructor and assigned from outside; while it stays null, finishing only
     * ends the task.
     */
    public CameraController2 holder;
    public final TypedHolder2 client;

    public BaseTask(TypedHolder2 holder) {
        this.client = holder;
    }

    public void finish(String result) {
        // The slot is cleared before runNext, so when the controller picks its next task this one
        // is no longer recorded as current.
        CameraController2 controller = this.holder;
        if (controller != null) {
            controller.currentTask = null;
            controller.runNext();
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // doInBackground must return a String or null, because any other result makes this cast
        // throw.
        finish((String) o);
    }
}
