/*
 * Gets and sets a ReducerState; the default combine ignores all three arguments and returns null.
 */
package app.bitset;

public interface Reducer {
    ReducerState getState();

    void setState(ReducerState newState);

    default ReducerState combine(
            ReducerState range1,
            ReducerState range2,
            ReducerState range3
    ) {
        return null;
    }
}
