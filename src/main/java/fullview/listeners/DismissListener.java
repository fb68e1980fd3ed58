package fullview.listeners;

/** Told when a page dragged down to dismiss is let go. */
public interface DismissListener {
    void onRelease();
}
