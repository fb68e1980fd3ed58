package app.adjustment;

import app.filters.FilterItem;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * An adjustment of the picture (brightness, contrast, exposure, saturation): its strength
 * (intensity) and which adjustment it is (key). update sets both.
 */
public abstract class Adjustment extends GPUImageFilter implements FilterItem {
    public float intensity;
    public int key;

    protected Adjustment(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public abstract void update(float intensity, int key);
}
