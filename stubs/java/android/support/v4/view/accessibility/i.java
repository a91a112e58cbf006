// Stand-in for a support-v4 library interface (obfuscated name
// android.support.v4.view.accessibility.i), which r7 lacks: the per-platform implementation
// AccessibilityNodeProviderCompat picks when it loads.
package android.support.v4.view.accessibility;

interface i {
	Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat);
}
