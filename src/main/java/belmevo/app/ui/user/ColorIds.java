/*
 * Exposes colour resource ids as int constants, each copied from one R.color entry, so bindings
 * and screens refer to colours by these names. The values are resource ids, not colours, and still
 * need a Context lookup to become colour ints.
 */
package belmevo.app.ui.user;

/**
 * Colour resource ids (R.color) of this module's bindings and screens.
 */
public final class ColorIds {
  /**
   * ACTIVE_COLOR and COLOR_ACTIVE are two separate resources, as are INACTIVE_COLOR and
   * COLOR_INACTIVE, so changing one leaves its twin as it was.
   */
  public static final int ACTIVE_COLOR = R.color.ACTIVE_COLOR;
  public static final int COLOR_ACTIVE = R.color.COLOR_ACTIVE;
  public static final int COLOR_INACTIVE = R.color.COLOR_INACTIVE;
  /**
   * These two upper-case names stand for the lower-case resources color_primary and
   * color_secondary.
   */
  public static final int COLOR_PRIMARY = R.color.color_primary;
  public static final int COLOR_SECONDARY = R.color.color_secondary;
  public static final int INACTIVE_COLOR = R.color.INACTIVE_COLOR;
  public static final int SUBTITLE_COLOR_COLLAPSED = R.color.SUBTITLE_COLOR_COLLAPSED;
  public static final int SUBTITLE_COLOR_EXPANDED = R.color.SUBTITLE_COLOR_EXPANDED;
  public static final int TITLE_COLOR_COLLAPSED = R.color.TITLE_COLOR_COLLAPSED;
  public static final int TITLE_COLOR_EXPANDED = R.color.TITLE_COLOR_EXPANDED;
  public static final int item_first_text_normal = R.color.item_first_text_normal;
  public static final int item_first_text_selected = R.color.item_first_text_selected;
  public static final int item_second_text_normal = R.color.item_second_text_normal;
  public static final int item_second_text_selected = R.color.item_second_text_selected;
  /**
   * green is the member badge colour resource, so redefining that resource changes what green
   * shows wherever this constant is used.
   */
  public static final int green = R.color.member_badge_green;
  public static final int linkColor = R.color.linkColor;
  public static final int listBackground = R.color.listBackground;
  public static final int pageBackground = R.color.pageBackground;
  public static final int textSelectable = R.color.textSelectable;
  public static final int textSelected = R.color.textSelected;
  public static final int textUnselectable = R.color.textUnselectable;
  public static final int textUnselected = R.color.textUnselected;
  public static final int text_disabled = R.color.text_disabled;
  public static final int text_enabled = R.color.text_enabled;

  private ColorIds() {
  }
}
