package app.blursettings;

/**
 * How a blur is made: its radius in pixels of the down-sampled image, the down-sampling factor
 * (1: full size) and a colour laid over the result (0: none).
 */
public final class BlurSettings {
    public int width;
    public int height;
    public int blurRadius = 25;
    public int sampling = 1;
    public int color = 0;
}
