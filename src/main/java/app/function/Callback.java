package app.function;

/** Told of a change, with the object that changed (the brush history, app.cache3.ResourceCache). */
public interface Callback {
    Object invoke(Object changed);
}
