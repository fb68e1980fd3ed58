package app.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import app.adjustment.Adjustment;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * One adjustable GPUImage effect chosen by type: 0 brightness, 1 contrast, 2 exposure,
 * 3 saturation, with its current value.
 */
public final class FilterEffect extends Adjustment {
    public float value;
    public final int type;

    public FilterEffect(float value, int type) {
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER, shaderOf(type));
        this.value = value;
        this.type = type;
        this.intensity = value;
        this.key = type;
    }

    private static String shaderOf(int type) {
        switch (type) {
            case 1: return GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER;
            case 2: return GPUImageExposureFilter.EXPOSURE_FRAGMENT_SHADER;
            case 3: return GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER;
            default: return GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER;
        }
    }

    private static String uniformOf(int type) {
        switch (type) {
            case 1: return "contrast";
            case 2: return "exposure";
            case 3: return "saturation";
            default: return "brightness";
        }
    }

    @Override
    public void update(float intensity, int key) {
        apply(intensity, key);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        apply(value, type);
    }

    /**
     * Sets the effect's value; the shader gets it on the next draw once the filter is set up. The
     * uniform is looked up in that draw, on the GL thread, since a caller's thread has no GL context.
     */
    public void apply(float value, int type) {
        this.value = value;
        this.intensity = value;
        if (isInitialized()) {
            runOnDraw(() -> GLES20.glUniform1f(GLES20.glGetUniformLocation(getProgram(), uniformOf(type)), value));
        }
    }
}
