// Stand-in for a support-v4 library interface (AccessibilityNodeProviderCompat's
// AccessibilityNodeProviderImpl), which r7 lacks: the per-platform implementation
// AccessibilityNodeProviderCompat picks when it loads.
package android.support.v4.view.accessibility;

interface AccessibilityNodeProviderImpl {
	Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat);
}
