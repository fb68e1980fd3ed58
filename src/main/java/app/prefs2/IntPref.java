package app.prefs2;

import android.content.SharedPreferences;

import app.gallery.task.GalleryUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IntPref {
    public String key;
    public SharedPreferences prefs;

    /**
     * Returns constant when the key is absent.
     */
    public final int read(int constant) {
        return prefs.getInt(key, constant);
    }

    public final void write(int value) {
        // The write starts on the caller's thread (SharedPreferences.apply keeps the value at once
        // and stores it in the background), so a read right after it, such as the photos tab's
        // re-sort after the sort dialog, sees the new value.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new IntPrefSaver(this, value, null));
    }

    /** The stored value, or defaultValue when the key is absent (the name the players use for read). */
    public final int getOrDefault(int defaultValue) {
        return read(defaultValue);
    }

    /** The stored value, or defaultValue when the key is absent (the name the viewer uses for read). */
    public final int get(int defaultValue) {
        return read(defaultValue);
    }
}
