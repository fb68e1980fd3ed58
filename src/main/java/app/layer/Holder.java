package app.layer;

/** Marks a view that holds drawing layers. */
public interface Holder {
}
