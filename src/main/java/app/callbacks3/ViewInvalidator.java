/*
 * Shared instance that reports a host view's invalidation to its parent, as both child and target;
 * views without a parent are skipped.
 */
package app.callbacks3;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator instance = new ViewInvalidator();

    public final void notifyParentInvalidated(ComposeHostView composeHostView) {
        ViewParent parent = composeHostView.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(composeHostView, composeHostView);
        }
    }
}
