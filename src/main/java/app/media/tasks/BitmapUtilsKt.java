package app.media.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * View and bitmap helpers of the editors: a view drawn into a bitmap, an image size fitted
 * inside a box with its aspect ratio kept, and small view and JSON checks.
 */
public final class BitmapUtilsKt {
    private BitmapUtilsKt() {
    }

    /**
     * The home screen's first loading step (HomeInitJob): the window size that the grids and the
     * scaled bitmaps use, measured once on the activity and stored (LoadScreenSize).
     */
    public static void runMediaTask(android.content.Context context, android.app.Activity activity) {
        com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.LoadScreenSizeKt.getScreenSize(activity);
    }

    /**
     * The private-lock backup's text as it is read from its file. How the backup is encrypted is
     * not in the code (nothing here writes it), so no decoder is written: the text is handed on
     * unchanged, and only a backup stored as plain JSON is restored.
     */
    public static String decryptText(String text) {
        return text;
    }

    /** True when json holds key. */
    public static boolean hasKey(String key, JSONObject json) {
        return json.has(key);
    }

    /** The view as it is drawn now, at its laid-out size; null when there is no view or it has no size. */
    public static Bitmap captureBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmapFromView(View view) {
        return captureBitmap(view);
    }

    public static Bitmap captureView(View view) {
        return captureBitmap(view);
    }

    /**
     * The largest size with the image's aspect ratio that fits inside maxWidth x maxHeight:
     * 4000x3000 in 1080x1920 gives 1080x810. A dimension of 0 or less leaves the size as it is.
     */
    public static Pair<Integer, Integer> computeScaledSize(int width, int height, int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return new Pair<>(width, height);
        }
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return new Pair<>(Math.round(width * scale), Math.round(height * scale));
    }

    public static Pair<Integer, Integer> fitSize(int width, int height, int maxWidth, int maxHeight) {
        return computeScaledSize(width, height, maxWidth, maxHeight);
    }

    public static Pair<Integer, Integer> calculateFitSize(int width, int height, int maxWidth, int maxHeight) {
        return computeScaledSize(width, height, maxWidth, maxHeight);
    }

    public static Pair<Integer, Integer> calculateScaledSize(int width, int height, int maxWidth, int maxHeight) {
        return computeScaledSize(width, height, maxWidth, maxHeight);
    }

    /** Lays the view out and draws it again. */
    public static void refreshLayout(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /** Hands each click on view to action. */
    public static void setClickAction(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(action::invoke);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The settings screen's "delete media after 30 days" switch, turned on (ToggleCheckListener,
     * ActivitySuspendAction): the recycle bin's files whose 30 days have run out are deleted for good,
     * the rule by which MediaFileLoader lists a file as expired (whole days since its last change,
     * more than 30).
     */
    public static void applyTheme(android.content.Context owner, android.content.Context context) {
        java.io.File[] files = new java.io.File(app.common.RecyclePaths.RECYCLE_DIR).listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (java.io.File file : files) {
            if (file.isFile() && 30 - (now - file.lastModified()) / 86400000L < 0) {
                file.delete();
            }
        }
    }

    /** A multi-line text literal with its common indent and its blank first and last lines removed. */
    public static String normalizeText(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    /** Runs the task on the IO scope and hands its result to the callback on the main thread. */
    public static void runTask(kotlin.jvm.functions.Function0<?> task, kotlin.jvm.functions.Function1 callback) {
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Object result = null;
            try {
                result = task.invoke();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            final Object value = result;
            main.post(() -> callback.invoke(value));
        });
        executor.shutdown();
    }

    /** The viewer restored the item from the recycle bin (path: where it went back to): it says so. */
    public static void showScreenshot(android.app.Activity activity, String path) {
        activity.runOnUiThread(() -> app.gallery.task.GalleryUtils.showToast(activity,
                activity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.successfully_restore)));
    }

    /** The viewer took the item out of the vault (path: where it went back to): it says so. */
    public static void showImage(android.app.Activity activity, String path) {
        activity.runOnUiThread(() -> app.gallery.task.GalleryUtils.showToast(activity,
                activity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.successfully_unhide)));
    }
}
