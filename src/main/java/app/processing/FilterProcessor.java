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

    /** The bitmap drawn through the filter, as a new bitmap. */
    public Bitmap process(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }

    public Bitmap applyFilter(Bitmap bitmap) {
        return process(bitmap);
    }
}
