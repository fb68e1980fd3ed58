package app.filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A shader filter given by its vertex and fragment shaders (the editor's grey-level filter). */
public final class LuminanceFilter extends GPUImageFilter implements FilterItem {
    public LuminanceFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
