package app.message;

import android.content.Context;

import app.gallery.task.GalleryUtils;

/** A message to the user from a background step (the face check's failed save): a toast. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void showMessage(Context context, String message) {
        GalleryUtils.showToast(context, message);
    }
}
