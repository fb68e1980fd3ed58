/*
 * Forwards java.util.logging levels and messages to Android's Log under the tag fixed at
 * construction, translating each Level with toAndroidPriority; Level.OFF records are dropped, and
 * logWithTrace appends the stack trace on a new line.
 */
package app.billing;

import android.util.Log;

import app.concurrent.WriteReplaceable;
import app.logging.LogSink;
import app.errors.ThrownStateException;

import java.util.logging.Level;

public final class AndroidLogHandler implements LogSink, WriteReplaceable {

    public final String tag;

    public AndroidLogHandler(String tag) {
        this.tag = tag;
    }

    /**
     * Thresholds on intValue: under 500 gives VERBOSE (2), under 800 DEBUG (3), under 900 INFO
     * (4), under 1000 WARN (5), else ERROR (6); e.g. WARNING (900) returns 5.
     */
    public static int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        }
        if (intValue < 900) {
            return 4;
        }
        return intValue < 1000 ? 5 : 6;
    }

    @Override
    public final void logWithTrace(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            int androidPriority = toAndroidPriority(level);
            StringBuilder sb = new StringBuilder().append(message);
            sb.append("\n");
            sb.append(Log.getStackTraceString(throwable));
            Log.println(androidPriority, this.tag, sb.toString());
        }
    }

    @Override
    public final void log(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, message);
        }
    }

    /**
     * Always throws, carrying the tag.
     */
    @Override
    public final Object throwUnsupported() throws ThrownStateException {
        throw new ThrownStateException(this.tag);
    }
}
