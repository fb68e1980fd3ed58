/*
 * Refreshes an AccessibilityHelper's cached list of enabled accessibility services whenever touch
 * exploration is switched on or off.
 */
package app.callbacks3;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityHelper helper;

    public TouchExplorationListener(AccessibilityHelper accessibilityHelper) {
        this.helper = accessibilityHelper;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityHelper accessibilityHelper = this.helper;
        // The new state is ignored: the list is reloaded on every change, whether exploration
        // turned on or off. -1 requests services of all feedback types.
        accessibilityHelper.enabledServices = accessibilityHelper.manager.getEnabledAccessibilityServiceList(-1);
    }
}
