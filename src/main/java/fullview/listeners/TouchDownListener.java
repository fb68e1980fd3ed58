package fullview.listeners;

/** Marks the listener a page gives its gesture controller for touch-down. */
public interface TouchDownListener {
}
