// Stand-in for a support-v4 library class (obfuscated name android.support.v4.view.a.j), which
// r7 lacks: the JellyBean (API 16) implementation that builds the platform node provider for an
// AccessibilityNodeProviderCompat from the library pieces k and n of this package.
package android.support.v4.view.a;

import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;

public final class j {

	public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
		return new n(new k(this, compat));
	}
}
