package fullview.common;

/** Three values kept for a later action. */
public final class CapturedAction {
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturedAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
