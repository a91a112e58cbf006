package com.google.analytics.tracking.android;

/**
 * Clock for l that reads the system wall time in milliseconds since the epoch.
 */
final class z implements l
{
  final y a;

  z(y outer) {
    this.a = outer;
  }

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
