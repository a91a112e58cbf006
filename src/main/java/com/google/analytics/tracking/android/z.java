package com.google.analytics.tracking.android;

/**
 * Clock that reads the system wall time in milliseconds since the epoch.
 */
final class z implements Clock
{
  final y outer;

  z(y outer) {
    this.outer = outer;
  }

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
