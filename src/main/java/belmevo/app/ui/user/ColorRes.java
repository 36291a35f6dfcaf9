package belmevo.app.ui.user;

/**
 * Drawable resource ids (R.drawable) of this module's icons and progress bars; despite the name
 * they are drawables, read through AppCompatResources.getDrawable.
 */
public final class ColorRes {
  public static final int IconMonth = R.drawable.member_level_month;
  public static final int IconThreeMonth = R.drawable.member_level_three_month;
  public static final int IconYear = R.drawable.member_level_year;
  public static final int PRIMARY = R.drawable.PRIMARY;
  public static final int SECONDARY = R.drawable.SECONDARY;
  public static final int item_icon_off = R.drawable.item_icon_off;
  public static final int item_icon_on = R.drawable.item_icon_on;
  public static final int setting_icon_off = R.drawable.setting_icon_off;
  public static final int setting_icon_on = R.drawable.setting_icon_on;

  private ColorRes() {
  }
}
