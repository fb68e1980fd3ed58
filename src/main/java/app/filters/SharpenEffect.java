package app.filters;

import app.adjustment.LabelAdjustment;

/** GPUImage's sharpen filter with the editor's value (-4..4; 0 leaves the picture as it is). */
public final class SharpenEffect extends LabelAdjustment {
    public float value;
    public final int type = 4;

    public SharpenEffect(float value) {
        super(value);
        this.value = value;
        this.intensity = value;
        this.key = type;
    }

    @Override
    public void update(float intensity, int key) {
        apply(intensity, key);
    }

    public void apply(float value, int type) {
        this.value = value;
        this.intensity = value;
        setSharpness(value);
    }
}
