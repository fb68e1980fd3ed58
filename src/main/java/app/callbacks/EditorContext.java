package app.callbacks;

/**
 * What a blur request is made from (MediaUtilsKt.createTransitionState): the context, the blur's
 * settings (a BlurSettings) and the listener told when the blurred image is set (none here).
 */
public final class EditorContext {
    public Object context;
    public Object settings;
    public Object target;
}
