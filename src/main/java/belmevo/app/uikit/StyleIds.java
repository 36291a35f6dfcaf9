/*
 * Exposes one style resource id as a constant set statically.
 */
package belmevo.app.uikit;

public final class StyleIds {
  public static final int defaultStyle;

  static {
    defaultStyle = 0x7f110330;
  }

  private StyleIds() {
  }
}
