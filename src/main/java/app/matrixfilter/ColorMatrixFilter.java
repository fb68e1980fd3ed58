package app.matrixfilter;

/**
 * A colour filter: the 4 x 4 colour matrix (row by row, on r, g, b, a in 0..1) is applied, and the
 * result is mixed with the original colour by intensity (0: unchanged, 1: the matrix's colour; values
 * in between mix the two). The screens' matrix gives each colour its red level as grey.
 */
public final class ColorMatrixFilter {
    public final float intensity;
    public final float[] matrix;
    public final int mode;

    public ColorMatrixFilter(float intensity, float[] matrix, int mode) {
        this.intensity = intensity;
        this.matrix = matrix;
        this.mode = mode;
    }

    /** The filtered colour of an ARGB pixel. */
    public int filter(int argb) {
        float[] c = {((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f};
        float[] o = new float[4];
        for (int row = 0; row < 4; row++) {
            o[row] = matrix[row * 4] * c[0] + matrix[row * 4 + 1] * c[1] + matrix[row * 4 + 2] * c[2] + matrix[row * 4 + 3] * c[3];
        }
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            float v = c[i] + (o[i] - c[i]) * intensity;
            out[i] = Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
        }
        return out[3] << 24 | out[0] << 16 | out[1] << 8 | out[2];
    }
}
