package app.animation3;

/**
 * Empty interface with no members; implementers take on no methods.
 */
public interface Easing {
    /** The ruler view's value change (RulerView.notifyValueChanged): the value and its text. */
    default void onValueChange(int value, String label) {
    }
}
