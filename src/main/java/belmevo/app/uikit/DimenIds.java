/*
 * Exposes one dimension resource id as a constant set statically.
 */
package belmevo.app.uikit;

public final class DimenIds {
  public static final int spacingDimen;

  static {
    spacingDimen = 0x7f070149;
  }

  private DimenIds() {
  }
}
