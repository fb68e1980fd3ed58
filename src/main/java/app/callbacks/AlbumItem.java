package app.callbacks;

/** One dominant colour of an image (ColorDetectTask): the colour (id, ARGB) and how many sampled pixels it stands for. */
public final class AlbumItem {
    public final int id;
    public final int population;

    public AlbumItem(int id, int population) {
        this.id = id;
        this.population = population;
    }
}
