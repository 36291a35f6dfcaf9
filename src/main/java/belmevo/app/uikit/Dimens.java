/*
 * Re-exports uikit's R.dimen ids under the same names. Each value is a resource id, not a pixel
 * size, and becomes a size only when resolved against Resources.
 */
package belmevo.app.uikit;

/**
 * Dimension resource ids of uikit (R.dimen), read through getDimensionPixelSize.
 */
public final class Dimens {
  public static final int cornerSize = R.dimen.cornerSize;
  public static final int iconCornerSize = R.dimen.iconCornerSize;
  public static final int iconMargin = R.dimen.iconMargin;
  public static final int iconSize = R.dimen.iconSize;
  public static final int iconTextSize = R.dimen.iconTextSize;
  public static final int menuIconSize = R.dimen.menuIconSize;
  public static final int placeholderBackgroundSize = R.dimen.placeholderBackgroundSize;
  public static final int placeholderIconSize = R.dimen.placeholderIconSize;
  public static final int toast_offset_y = R.dimen.toast_offset_y;

  /**
   * The class holds only constants and has no instances.
   */
  private Dimens() {
  }
}
