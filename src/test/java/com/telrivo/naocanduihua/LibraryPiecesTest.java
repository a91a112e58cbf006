/*
 * Checks that a new compat provider hands back a platform AccessibilityNodeProvider, and that this
 * provider answers node lookup, an action and text search with null, false and null.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.*;

import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The support-v4 pieces of the first commit bridge a compat provider to the platform. */
@RunWith(AppTestRunner.class)
public class LibraryPiecesTest {
	@Test
	public void compatProviderIsBridgedToThePlatformProvider() {
		Object provider = new AccessibilityNodeProviderCompat().getProvider();
		// The cast on the next line relies on this check, so a wrong type fails here as an
		// assertion and not as a ClassCastException.
		assertTrue(provider instanceof AccessibilityNodeProvider);
		AccessibilityNodeProvider platform = (AccessibilityNodeProvider) provider;
		assertNull(platform.createAccessibilityNodeInfo(0));
		assertFalse(platform.performAction(0, 16, null));
		assertNull(platform.findAccessibilityNodeInfosByText("a", 0));
	}
}
