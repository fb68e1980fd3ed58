package app.elements;

/** An element ComponentRegistry.register keeps under a key. */
public class AdStateConstants {
}
