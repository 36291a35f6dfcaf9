/*
 * Exposes three menu resource ids as constants, set in a static initializer; no instances.
 */
package belmevo.app.uikit;

public final class MenuIds {
  public static final int firstMenu;

  public static final int secondMenu;

  public static final int thirdMenu;

  static {
    firstMenu = 0x7f0c0000;
    secondMenu = 0x7f0c0001;
    thirdMenu = 0x7f0c0002;
  }

  private MenuIds() {
  }
}
