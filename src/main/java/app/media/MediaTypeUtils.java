package app.media;

import android.content.res.Resources;

import java.util.Locale;

import app.views.ViewFinder;

/** The type of an opened file by its name (the viewer's item for a file another app hands it). */
public final class MediaTypeUtils {
    private MediaTypeUtils() {
    }

    public static boolean isResourceImage(String name, Resources resources) {
        return ViewFinder.isImageName(name, resources) && !ViewFinder.isGifPath(name);
    }

    public static boolean isResourceVideo(String name, Resources resources) {
        return ViewFinder.isVideoName(name, resources);
    }

    /** A picture addressed on the network (http or https). */
    public static boolean isRemoteImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isResourceGif(String name, Resources resources) {
        return ViewFinder.isGifPath(name);
    }

    /** A motion photo: a still with its short clip inside (MVIMG_ or .MP. names). */
    public static boolean isLocalVideo(String name) {
        String upper = name.toUpperCase(Locale.ROOT);
        return upper.startsWith("MVIMG_") || upper.contains(".MP.");
    }
}
