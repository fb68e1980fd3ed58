package app.loader;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's cursor query for the DAOs, and the argument and state preconditions the code checks. */
public final class DbUtil {
    private DbUtil() {
    }

    /** Runs query on db and returns the cursor, as Room's generated DAOs do (no copy, no cancel). */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** An asynchronous handler on looper (HandlerCompat.createAsync; MainThreadHolder's main handler). */
    public static Handler createAsyncHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void verify(boolean expression) {
        if (!expression) {
            throw new IllegalStateException("verification failed");
        }
    }

    public static void require(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(message == null ? "Failed requirement." : String.valueOf(message));
        }
    }

    public static void requireTrue(boolean expression) {
        checkState(expression);
    }
}
