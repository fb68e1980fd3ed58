/*
 * Keeps an AccessibilityHelper's cached list of enabled accessibility services in step with the
 * system's accessibility on/off state, as a listener registered with AccessibilityManager.
 */
package app.callbacks3;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityHelper helper;

    public AccessibilityStateListener(AccessibilityHelper accessibilityHelper) {
        this.helper = accessibilityHelper;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        AccessibilityHelper accessibilityHelper = this.helper;
        // When accessibility turns off, the cache becomes an empty list rather than null, so
        // readers can iterate it without a null check. The -1 argument asks for services of every
        // feedback type.
        accessibilityHelper.enabledServices = z ? accessibilityHelper.manager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
