/*
 * Implements AccessibilityNodeInfoBridge by forwarding each call to the
 * AccessibilityNodeProviderCompat held in compat. Node results come back as compat objects, and
 * each is replaced by its getImpl() value before being returned. performAction passes through
 * unchanged. The impl field is stored by the constructor but not read by any method shown here.
 */
package android.support.v4.view.a;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the compat provider in compat to the AccessibilityNodeInfoBridge interface. It unwraps
 * compat node objects so callers receive the objects from getImpl().
 */
final class k implements AccessibilityNodeInfoBridge {
    final AccessibilityNodeProviderCompat compat;
    final j impl;

    k(j impl, AccessibilityNodeProviderCompat compat) {
        this.impl = impl;
        this.compat = compat;
    }

    @Override
    public final Object createAccessibilityNodeInfo(int virtualViewId) {
        // A null compat node gives a null result, so getImpl() is never called on null.
        AccessibilityNodeInfoCompat compat = this.compat.createAccessibilityNodeInfo(virtualViewId);
        return compat == null ? null : compat.getImpl();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // A null list from the compat provider stays null rather than becoming an empty list.
        List compats = this.compat.findAccessibilityNodeInfosByText(text, virtualViewId);
        if (compats == null) {
            return null;
        }
        List infos = new ArrayList();
        int count = compats.size();
        for (int i = 0; i < count; i++) {
            // Each element must be an AccessibilityNodeInfoCompat, or this cast throws
            // ClassCastException.
            infos.add(((AccessibilityNodeInfoCompat) compats.get(i)).getImpl());
        }
        return infos;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.compat.performAction(virtualViewId, action, arguments);
    }
}
