package app.filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** GPUImage's sharpen filter with the editor's value (-4..4; 0 leaves the picture as it is). */
public final class SharpenEffect extends GPUImageSharpenFilter implements FilterItem {
    public float value;
    public final int type = 4;

    public SharpenEffect(float value) {
        super(value);
        this.value = value;
    }

    public void apply(float value, int type) {
        this.value = value;
        setSharpness(value);
    }
}
