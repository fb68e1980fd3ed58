package app.mode;

/** A mode of a touch tool (app.touch2.TouchMode): its constants are compared by identity. */
public abstract class BaseMode {
}
