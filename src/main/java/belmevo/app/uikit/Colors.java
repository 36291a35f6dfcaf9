package belmevo.app.uikit;

/**
 * Colour resource ids of uikit's icon and list backgrounds and its list dividers (R.color).
 */
public final class Colors {
  /**
   * These are ids, not colour values; resolve them through a Context.
   */
  public static final int iconBackground = R.color.iconBackground;
  public static final int listBackground = R.color.listBackground;
  public static final int uikit_divider = R.color.uikit_divider;

  private Colors() {
  }
}
