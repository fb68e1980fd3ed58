package app.animation3;

/**
 * The ruler view's value listener (RulerView.onRulerValueChangeListener).
 */
public interface RulerValueChangeListener {
    /** The ruler view's value change (RulerView.notifyValueChanged): the value and its text. */
    default void onValueChange(int value, String label) {
    }
}
