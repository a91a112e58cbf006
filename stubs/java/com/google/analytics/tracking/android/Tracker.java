// Stand-in for Google Analytics v2's Tracker (com.google.analytics.tracking.android):
// only the member the app calls. Events go nowhere.
package com.google.analytics.tracking.android;

public final class Tracker {

	Tracker() {
	}

	public void sendEvent(String category, String action, String label, Long value) {
	}
}
