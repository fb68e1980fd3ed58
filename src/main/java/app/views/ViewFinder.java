package app.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.Locale;

/**
 * View lookups used by the hand-written binding classes: each finds the view with the given id
 * among the direct children of root (searching each child's subtree), as generated view binding
 * does, and returns null when root is no ViewGroup or nothing has that id. The several names
 * are the ones the callers use for this one lookup. Beside them stand the file tests the media
 * lists use: a file's kind is told by its extension, from the lists in res/values/core.xml.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findRequiredView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChild(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** false lets the content draw behind the status and navigation bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** The lower-case extension of name (after its last dot), or "" when it has none. */
    private static String extensionOf(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static boolean hasExtensionIn(String name, String[] extensions) {
        String extension = extensionOf(name);
        if (extension.isEmpty()) {
            return false;
        }
        for (String candidate : extensions) {
            if (candidate.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /** A HEIF/HEIC still image, by its extension. */
    public static boolean isHeifFile(String filePath) {
        String extension = extensionOf(filePath);
        return extension.equals("heic") || extension.equals("heif");
    }

    public static boolean isImageName(String name, Resources resources) {
        return hasExtensionIn(name, resources.getStringArray(R.array.image_extensions));
    }

    public static boolean isVideoName(String name, Resources resources) {
        return hasExtensionIn(name, resources.getStringArray(R.array.video_extensions));
    }

    public static boolean isDocumentName(String name, Resources resources) {
        return hasExtensionIn(name, resources.getStringArray(R.array.document_extensions));
    }

    public static boolean isAudioName(String name) {
        return hasExtensionIn(name, new String[]{"mp3", "wav", "m4a", "aac", "ogg", "oga", "flac", "amr", "opus", "mid", "midi"});
    }

    /** A camera raw image (dng, cr2, nef...). */
    public static boolean isRawName(String name) {
        return hasExtensionIn(name, new String[]{"dng", "cr2", "cr3", "nef", "nrw", "arw", "srf", "sr2", "raf", "orf", "rw2", "pef", "srw", "raw", "3fr", "erf", "kdc", "mrw", "x3f"});
    }

    /** An image the editors cannot decode into a bitmap to change (gif, svg, raw, tiff...). */
    public static boolean isUnsupportedFormat(String filePath, Resources resources) {
        return hasExtensionIn(filePath, resources.getStringArray(R.array.unsupported_edit_formats))
                || isRawName(filePath);
    }

    /** A file that lies on removable storage rather than on the device's primary storage. */
    public static boolean isSdCardFile(File file) {
        String path = file.getAbsolutePath();
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.startsWith("/storage/") && !path.startsWith(primary) && !path.startsWith("/storage/emulated/");
    }

    /** A file that exists as a readable regular file. */
    public static boolean isAccessible(Context context, File file) {
        return file.isFile() && file.canRead();
    }

    // The image-file tests of the full-screen viewer's pager.

    /** The EXIF orientation code of the image at path (1, normal, when it has none or cannot be read). */
    public static int exifRotation(String path) {
        try {
            return new androidx.exifinterface.media.ExifInterface(path).getAttributeInt(
                    androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);
        } catch (java.io.IOException | RuntimeException e) {
            return 1;
        }
    }

    public static boolean isGifPath(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean isBitmapPath(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".bmp");
    }

    public static boolean isIconPath(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".ico");
    }

    /** The screen in front (set when a screen resumes, cleared when it is destroyed). */
    public static java.lang.ref.WeakReference<android.app.Activity> current;

    /** A screen comes to the front: it becomes the current one. */
    public static void resume(android.app.Activity activity) {
        current = new java.lang.ref.WeakReference<>(activity);
    }

    /** A screen comes back to the front (its onResume): the same as resume. */
    public static void attach(android.app.Activity activity) {
        resume(activity);
    }

    /** A screen is destroyed: it is no longer the current one. */
    public static void release(android.app.Activity activity) {
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    /** A file in a hidden folder (a folder whose name starts with a dot, as the vault's). */
    public static boolean isPathHidden(String path, Resources resources) {
        return path.contains("/.");
    }

    /** A file the viewer's screenshot check leaves alone: hidden, or in the recycle bin. */
    public static boolean isExcludedPath(String path, Resources resources) {
        return isPathHidden(path, resources) || path.startsWith(app.common.RecyclePaths.RECYCLE_DIR);
    }

    /** findView under the AI sheet's name. */
    public static View bind(int id, View root) {
        return findView(id, root);
    }
}
