package android.support.v4.view.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeProviderImpl;
import android.support.v4.view.accessibility.AccessibilityNodeProviderJellyBeanImpl;
import android.support.v4.view.accessibility.AccessibilityNodeProviderStubImpl;

import java.util.List;

public final class AccessibilityNodeProviderCompat {
	private final Object provider;
	private static AccessibilityNodeProviderImpl impl;

	static {
		// The implementation in impl is picked once, when the class loads: the JellyBean one on
		// SDK 16 and above, the stub below that.
		if (Build.VERSION.SDK_INT >= 16) {
			impl = new AccessibilityNodeProviderJellyBeanImpl();
		} else {
			impl = new AccessibilityNodeProviderStubImpl();
		}
	}

	/**
	 * Asks impl for a bridge object that wraps this instance, and keeps it as the value getProvider
	 * returns.
	 */
	public AccessibilityNodeProviderCompat() {
		provider = impl.newAccessibilityNodeProviderBridge(this);
	}

	/**
	 * Wraps a provider object that already exists, with no bridge built. Whatever is passed,
	 * including null, is what getProvider returns.
	 */
	public AccessibilityNodeProviderCompat(Object provider) {
		this.provider = provider;
	}

	public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
		return null;
	}

	public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
		return null;
	}

	public final Object getProvider() {
		return provider;
	}

	public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return false;
	}
}
