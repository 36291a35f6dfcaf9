/*
 * Collects drawable resource ids as int constants, each copied from one R.drawable entry:
 * membership-level icons, on and off icon pairs for items and settings, a list divider and other
 * icons.
 */
package belmevo.app.ui.user;

/**
 * Drawable resource ids (R.drawable) of this module's icons, dividers and progress bars; despite
 * the name they are drawables, read through AppCompatResources.getDrawable.
 */
public final class ColorRes {
  /**
   * The three level icons map to member_level_month, member_level_three_month and
   * member_level_year, so the constant names and the resource names differ here.
   */
  public static final int IconMonth = R.drawable.member_level_month;
  public static final int IconThreeMonth = R.drawable.member_level_three_month;
  public static final int IconYear = R.drawable.member_level_year;
  public static final int PRIMARY = R.drawable.PRIMARY;
  public static final int SECONDARY = R.drawable.SECONDARY;
  public static final int alipay = R.drawable.alipay;
  public static final int facebook = R.drawable.facebook;
  public static final int google = R.drawable.google;
  public static final int item_icon_off = R.drawable.item_icon_off;
  public static final int item_icon_on = R.drawable.item_icon_on;
  public static final int listDivider = R.drawable.listDivider;
  public static final int navigationIcon = R.drawable.navigationIcon;
  public static final int qq = R.drawable.qq;
  public static final int setting_icon_off = R.drawable.setting_icon_off;
  public static final int setting_icon_on = R.drawable.setting_icon_on;
  public static final int subscriptionTitle = R.drawable.subscriptionTitle;
  public static final int vk = R.drawable.vk;
  public static final int wechat = R.drawable.wechat;

  /**
   * Private so the class is only a holder of constants.
   */
  private ColorRes() {
  }
}
