package app.stroke;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the brush tool's pinch tells its owners (app.touch.TransformAction and
 * TransformGestureHandler): each accepted scale step goes to the scale listeners with the new width
 * and height; while the status is deferred a step only marks it dirty, and the end callbacks run
 * once when the two-finger gesture ends.
 */
public final class BrushToolStatus {
    public final List<Function2> scaleListeners = new ArrayList<>();
    public final List<Function0> endCallbacks = new ArrayList<>();
    /** Told of each change of the tool's state (the drawing view redraws). */
    public final List<Function1> listeners = new ArrayList<>();
    public boolean deferred;
    public boolean dirty;
}
