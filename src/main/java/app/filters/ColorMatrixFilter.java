package app.filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * GPUImage's 4x4 colour-matrix filter. Without arguments it is the identity matrix at full
 * intensity; the third argument of the other form is not used by the filter.
 */
public final class ColorMatrixFilter extends GPUImageColorMatrixFilter implements FilterItem {
    public ColorMatrixFilter() {
        super();
    }

    public ColorMatrixFilter(float intensity, float[] matrix, int unused) {
        super(intensity, matrix);
    }
}
