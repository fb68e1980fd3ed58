package app.adjustment;

import app.filters.FilterItem;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** The sharpness adjustment: its strength (intensity) and key, as for an Adjustment. */
public abstract class LabelAdjustment extends GPUImageSharpenFilter implements FilterItem {
    public float intensity;
    public int key;

    protected LabelAdjustment(float sharpness) {
        super(sharpness);
    }

    public abstract void update(float intensity, int key);
}
