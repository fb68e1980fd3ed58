package app.gallery.task;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * SdCardUtils.requestSdCardAccess's finishing step (phase 0 of the merged MoveAlbumTask, whose other
 * phases belong to the all-albums screen): reports through the Boolean callback whether the path
 * can be written, asking for tree access when needed.
 */
public final class WriteAccessCheck extends Lambda implements Function0 {
    public final boolean isStorage;
    public final Activity activity;
    public final Function1 callback;
    public final String path;
    public final ActivityResultLauncher launcher;

    public WriteAccessCheck(boolean isStorage, Activity activity, Function1 callback, String path, ActivityResultLauncher launcher) {
        super(0);
        this.isStorage = isStorage;
        this.activity = activity;
        this.callback = callback;
        this.path = path;
        this.launcher = launcher;
    }

    @Override // Function0
    public final Object invoke() {
        boolean writable;
        if (this.isStorage) {
            writable = SdCardUtils.hasAllFilesPermission(this.activity);
        } else {
            writable = SdCardUtils.hasAllFilesPermission(this.activity)
                    || SdCardUtils.canWriteOrRequestAccess(this.activity, this.path, "", this.launcher);
        }
        this.callback.invoke(Boolean.valueOf(writable));
        return Unit.INSTANCE;
    }
}
