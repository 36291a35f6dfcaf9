/*
 * Exposes two attribute resource ids as int constants, set in a static initializer.
 */
package belmevo.app.uikit;

public final class AttrIds {
  public static final int firstAttr;

  public static final int secondAttr;

  static {
    firstAttr = 0x7f01001d;
    secondAttr = 0x7f01001e;
  }

  private AttrIds() {
  }
}
