package app.imaging;

import android.content.Context;

import app.gallery.task.GalleryUtils;

/** The face check's error notice: the message as a toast. */
public final class MapsKt {
    private MapsKt() {
    }

    public static void showErrorToast(Context context, String message) {
        GalleryUtils.showToast(context, message);
    }
}
