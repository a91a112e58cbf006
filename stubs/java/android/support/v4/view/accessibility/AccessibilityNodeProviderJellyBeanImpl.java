// Stand-in for a support-v4 library class (AccessibilityNodeProviderCompat's
// AccessibilityNodeProviderJellyBeanImpl), which r7 lacks: the implementation for API 16 and
// above, where the bridge is a platform AccessibilityNodeProvider.
package android.support.v4.view.accessibility;

final class AccessibilityNodeProviderJellyBeanImpl implements AccessibilityNodeProviderImpl {

	@Override
	public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
		return new android.support.v4.view.a.j().newAccessibilityNodeProviderBridge(compat);
	}
}
