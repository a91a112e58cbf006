package android.support.v4.view.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.accessibility.i;
import android.support.v4.view.accessibility.j;
import android.support.v4.view.accessibility.l;

import java.util.List;

public final class AccessibilityNodeProviderCompat {
	private final Object b;
	private static i a;

	static {
		// The implementation in a is picked once, when the class loads: j on SDK 16 and above, l
		// below that.
		if (Build.VERSION.SDK_INT >= 16) {
			a = new j();
		} else {
			a = new l();
		}
	}

	/**
	 * Asks a for a bridge object that wraps this instance, and keeps it as the value getProvider
	 * returns.
	 */
	public AccessibilityNodeProviderCompat() {
		b = a.newAccessibilityNodeProviderBridge(this);
	}

	/**
	 * Wraps a provider object that already exists, with no bridge built. Whatever is passed,
	 * including null, is what getProvider returns.
	 */
	public AccessibilityNodeProviderCompat(Object provider) {
		this.b = provider;
	}

	public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
		return null;
	}

	public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
		return null;
	}

	public final Object getProvider() {
		return b;
	}

	public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return false;
	}
}
