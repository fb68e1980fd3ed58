package app.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A shader filter that snaps each channel to one of its colour levels. */
public final class PosterizeFilter extends GPUImageFilter implements FilterItem {
    public int levels = 10;

    public PosterizeFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(GLES20.glGetUniformLocation(getProgram(), "colorLevels"), levels);
    }
}
