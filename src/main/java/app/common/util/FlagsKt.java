/*
 * Reports debug mode as a constant false; no build or runtime input is consulted.
 */
package app.common.util;

public abstract class FlagsKt {
  public static final boolean isDebug() {
    return false;
  }
}
