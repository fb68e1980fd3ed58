package app.views;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups used by the hand-written binding classes: each finds the view with the given id
 * among the direct children of root (searching each child's subtree), as generated view binding
 * does, and returns null when root is no ViewGroup or nothing has that id. The several names
 * are the ones the callers use for this one lookup.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findRequiredView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChild(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** false lets the content draw behind the status and navigation bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
