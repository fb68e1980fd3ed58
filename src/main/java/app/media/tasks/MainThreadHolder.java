package app.media.tasks;

import android.os.Handler;
import android.os.Looper;

import app.loader.DbUtil;

// Holds a handler bound to the main looper.
public final class MainThreadHolder {
    /**
     * Work posted through this handler runs on the main thread.
     */
    public final Handler mainHandler = DbUtil.createAsyncHandler(Looper.getMainLooper());
}
