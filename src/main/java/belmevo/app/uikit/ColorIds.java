/*
 * Exposes one color resource id as a constant; the private constructor blocks instances.
 */
package belmevo.app.uikit;

public final class ColorIds {
  public static final int primaryColor;

  static {
    primaryColor = 0x7f0302d2;
  }

  private ColorIds() {
  }
}
