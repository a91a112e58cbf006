// Stand-in for a Google Analytics v2 library class (obfuscated name y): the owner that the
// library piece z.java keeps a reference to. z.java uses no member of it.
package com.google.analytics.tracking.android;

final class y {
}
