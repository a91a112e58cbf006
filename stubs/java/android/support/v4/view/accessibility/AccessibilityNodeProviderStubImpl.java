// Stand-in for a support-v4 library class (AccessibilityNodeProviderCompat's
// AccessibilityNodeProviderStubImpl), which r7 lacks: the implementation below API 16, where the
// platform has no node provider to bridge to.
package android.support.v4.view.accessibility;

final class AccessibilityNodeProviderStubImpl implements AccessibilityNodeProviderImpl {

	@Override
	public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
		return null;
	}
}
