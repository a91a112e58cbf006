package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * A platform AccessibilityNodeProvider that forwards every call to its AccessibilityNodeInfoBridge.
 * AccessibilityNodeProvider exists only from API 16, so this class is usable only there.
 */
final class n extends AccessibilityNodeProvider {
    final AccessibilityNodeInfoBridge bridge;

    n(AccessibilityNodeInfoBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // The bridge must return an AccessibilityNodeInfo or null, or this cast throws.
        return (AccessibilityNodeInfo) this.bridge.createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return this.bridge.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.bridge.performAction(virtualViewId, action, arguments);
    }
}
