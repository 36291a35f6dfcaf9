package belmevo.app.uikit;

/**
 * Colour resource ids of uikit's icon and list backgrounds (R.color).
 */
public final class Colors {
  public static final int iconBackground = R.color.iconBackground;
  public static final int listBackground = R.color.listBackground;

  private Colors() {
  }
}
