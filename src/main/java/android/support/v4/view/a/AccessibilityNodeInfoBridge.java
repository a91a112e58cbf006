/*
 * Contract for a node provider that builds, finds and acts on nodes keyed by virtual view id.
 */
package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

interface AccessibilityNodeInfoBridge {
    Object createAccessibilityNodeInfo(int virtualViewId);

    List findAccessibilityNodeInfosByText(String text, int virtualViewId);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
