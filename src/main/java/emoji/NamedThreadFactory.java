/*
 * Creates threads with a fixed name. Mode 0 also sets each thread to priority 10, the highest Java
 * allows. Any other mode leaves a new thread with the priority it inherits from the thread
 * creating it.
 */
package emoji;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final String threadName;

    public NamedThreadFactory(String threadName, int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable, this.threadName);
                thread.setPriority(10);
                return thread;
            default:
                int i = app.net.ThreadDefaults.DEFAULT_MODE;
                return new Thread(runnable, this.threadName);
        }
    }
}
