package app.callbacks;

/** One dominant colour of an image (ColorDetectTask): the colour (id, ARGB) and how many sampled pixels it stands for. */
public final class DominantColor {
    public final int id;
    public final int population;

    public DominantColor(int id, int population) {
        this.id = id;
        this.population = population;
    }
}
