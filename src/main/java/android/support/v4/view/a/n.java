package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * A platform AccessibilityNodeProvider that forwards every call to o. AccessibilityNodeProvider
 * exists only from API 16, so this class is usable only there.
 */
final class n extends AccessibilityNodeProvider {
    final o a;

    n(o bridge) {
        this.a = bridge;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // The o implementation must return an AccessibilityNodeInfo or null, or this cast throws.
        return (AccessibilityNodeInfo) this.a.createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return this.a.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.a.performAction(virtualViewId, action, arguments);
    }
}
