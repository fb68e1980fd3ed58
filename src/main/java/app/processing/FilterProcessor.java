package app.processing;

import android.content.Context;
import android.graphics.Bitmap;

import app.filters.FilterItem;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** GPUImage's off-screen renderer: draws a bitmap through the filter set last. */
public final class FilterProcessor extends GPUImage {
    public FilterProcessor(Context context) {
        super(context);
    }

    public void setFilter(FilterItem filter) {
        super.setFilter((GPUImageFilter) filter);
    }

    /** The bitmap drawn through the filter, as a new bitmap. */
    public Bitmap process(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
