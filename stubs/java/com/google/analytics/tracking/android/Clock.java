// Stand-in for a Google Analytics v2 library interface (Clock): the clock that the library piece
// z.java implements. Only the member z.java overrides.
package com.google.analytics.tracking.android;

interface Clock {
	long currentTimeMillis();
}
