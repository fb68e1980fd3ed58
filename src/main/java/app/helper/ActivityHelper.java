package app.helper;

/** A picture's size as a pair: first the width, second the height (the colour splash's source size). */
public final class ActivityHelper {
    public final Object first;
    public final Object second;

    public ActivityHelper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
