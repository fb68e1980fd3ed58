package app.view;

import android.content.Context;
import android.opengl.Matrix;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;

import app.compat.ViewAlphaCompat;
import app.gallery.event.GalleryAction;
import app.loader.RequestListener;
import app.utils.AppUtilsKt;
import app.multimap.MultimapBuilder;
import app.collector.CollectorBuilder;
import app.collector.Key;
import app.result.Result;
import app.result.Source;

/**
 * The static fields below are shared by every instance, so a fallback decided once applies to all
 * of them.
 */
public abstract class ViewUtils implements GalleryAction {
    public static int apiLevel = 2;
    public static boolean alphaApiAvailable = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    // Mirrors the matrix vertically around y = 0.5.
    public static void flipVertical(float[] matrix) {
        // Matrix calls post-multiply, so points see these steps last to first: shift down 0.5,
        // negate y, shift back up. For example, y = 0.2 becomes 0.8.
        Matrix.translateM(matrix, 0, 0.0F, 0.5F, 0.0F);
        Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.0F, -0.5F, 0.0F);
    }

    // Rotates the matrix around the center (0.5, 0.5) by the given degrees.
    public static void rotateAroundCenter(float degrees, float[] matrix) {
        // Applied to points last to first: move the center to the origin, rotate about z, then
        // move back. The point (0.5, 0.5) stays fixed.
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        Matrix.rotateM(matrix, 0, degrees, 0.0F, 0.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
    }

    public float getAlpha(View view) {
        // After one NoSuchMethodError the flag stays false, so the compat call is never retried
        // and View.getAlpha is used directly.
        if (alphaApiAvailable) {
            try {
                return ViewAlphaCompat.getAlpha(view);
            } catch (NoSuchMethodError e) {
                alphaApiAvailable = false;
            }
        }
        return view.getAlpha();
    }

    public void init(Context context, com.bumptech.glide.Glide glide, RequestListener listener) {

    }

    public void setAlpha(View view, float alpha) {
        if (alphaApiAvailable) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                // Shares the flag with getAlpha, so a failure here also skips the compat getter.
                alphaApiAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setViewFlags(View view, int flag) {
        // The reflective lookup runs at most once per process. If the field is missing,
        // viewFlagsField stays null and every later call does nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // If we get a NoSuchFieldException we can't get the field. Just swallow it, and the
                // viewFlagsField field will be null and we can skip the method call below.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            // Set even when the lookup failed, so a missing field is not looked up again.
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // In the write below, & binds before |. Any bits of flag outside 0xc are ORed in
                // as well. For example, viewFlags 0x5 with flag 0x8 gives 0x9.
                int viewFlags = viewFlagsField.getInt(view);
                // Replace the visibility bits (0xc) with the given flag.
                viewFlagsField.setInt(view, flag | viewFlags & ~0xc);
            } catch (IllegalAccessException e) {
                // If we get an IllegalAccessException we can't set the field. Just swallow it since
                // there's nothing we can do here anyway.
            }
        }
    }

    public CollectorBuilder createListCollector() {
        return new CollectorBuilder(this, 1);
    }

    public CollectorBuilder createSetCollector() {
        return new CollectorBuilder(this, 0);
    }

    public MultimapBuilder createMultimapBuilder() {
        AppUtilsKt.checkNotNegative(2, "expectedValuesPerKey");
        return new MultimapBuilder(this);
    }

    public abstract Map asMap();

    public abstract void put(Key key, Object value);

    public abstract Result compute(Source source);
}
