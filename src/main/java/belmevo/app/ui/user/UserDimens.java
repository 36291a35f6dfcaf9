package belmevo.app.ui.user;

/**
 * Dimension resource ids (R.dimen) of the user screens: badge sizes, list dividers and spacing.
 */
public final class UserDimens {
  public static final int ORDINARY_BADGE = R.dimen.ORDINARY_BADGE;
  public static final int SENIOR_BADGE = R.dimen.SENIOR_BADGE;
  /**
   * cornerRadius is the shared corner_radius_12 dimension itself; editing that dimension changes
   * every layout that uses it, not only these screens.
   */
  public static final int cornerRadius = R.dimen.corner_radius_12;
  public static final int dividerHeight = R.dimen.dividerHeight;
  public static final int dividerInset = R.dimen.dividerInset;
  public static final int dividerSize = R.dimen.dividerSize;
  public static final int dividerSpacing = R.dimen.dividerSpacing;
  public static final int itemSpacing = R.dimen.itemSpacing;
  public static final int spacing = R.dimen.spacing;

  private UserDimens() {
  }
}
