package app.callback;

/** A list adapter's row tap: receives the tapped row's item (AlbumOptionAdapter's albums and options). */
public interface ItemCallback {
    void invoke(Object item);
}
