package app.ui.view;

import java.util.WeakHashMap;

/** Per-view state kept while a view lives (the places sheet reads it as its slide settles). */
public final class ViewStateCache {
    public static final WeakHashMap viewStates = new WeakHashMap();
    /** The same map under the name the exit screen reads it by. */
    public static final WeakHashMap viewCache = viewStates;

    private ViewStateCache() {
    }
}
