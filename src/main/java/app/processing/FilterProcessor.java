package app.processing;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage's off-screen renderer: draws a bitmap through the filter set last. */
public class FilterProcessor extends GPUImage {
    public FilterProcessor(Context context) {
        super(context);
    }

    /** Any of the editor's filters (each is a GPUImage filter). */
    public void setFilter(Object filter) {
        super.setFilter((GPUImageFilter) filter);
    }

    /**
     * The bitmap drawn through the filter, as a new bitmap. A device without an OpenGL ES renderer
     * (no EGL library) fails like any other render: with an exception the caller handles.
     */
    public Bitmap process(Bitmap bitmap) {
        try {
            return getBitmapWithFilterApplied(bitmap);
        } catch (LinkageError e) {
            throw new IllegalStateException("no OpenGL ES renderer: " + e.getMessage(), e);
        }
    }

    public Bitmap applyFilter(Bitmap bitmap) {
        return process(bitmap);
    }
}
