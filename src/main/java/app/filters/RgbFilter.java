package app.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A shader filter that scales the red, green and blue channels by its red/green/blue factors. */
public final class RgbFilter extends GPUImageFilter implements FilterItem {
    public float red = 1f;
    public float green = 1f;
    public float blue = 1f;

    public RgbFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(GLES20.glGetUniformLocation(getProgram(), "red"), red);
        setFloat(GLES20.glGetUniformLocation(getProgram(), "green"), green);
        setFloat(GLES20.glGetUniformLocation(getProgram(), "blue"), blue);
    }
}
