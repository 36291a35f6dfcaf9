/*
 * Names view ids as int constants copied from R.id for code that finds views by id.
 * SignInPageBinding, for one, maps VIEW_STUB and FOOTER_STUB to its two stub slots.
 */
package belmevo.app.ui.user;

/**
 * View ids (R.id) of the views this module's bindings and pages look up by id.
 */
public final class ViewIds {
  public static final int AVATAR = R.id.AVATAR;
  /**
   * DIVIDER and divider, like RECYCLER_VIEW and recycler_view, are distinct ids; a lookup with one
   * will not find a view tagged with the other.
   */
  public static final int DIVIDER = R.id.DIVIDER;
  public static final int FLOW = R.id.FLOW;
  public static final int FOOTER = R.id.FOOTER;
  public static final int FOOTER_STUB = R.id.FOOTER_STUB;
  public static final int ICON_VIEW = R.id.ICON_VIEW;
  public static final int IMAGE_VIEW = R.id.IMAGE_VIEW;
  public static final int RECYCLER_VIEW = R.id.RECYCLER_VIEW;
  public static final int VIEW_STUB = R.id.VIEW_STUB;
  public static final int container = R.id.container;
  public static final int divider = R.id.divider;
  public static final int editLayout = R.id.editLayout;
  public static final int empty_image = R.id.empty_image;
  public static final int icon = R.id.icon;
  public static final int input_layout = R.id.input_layout;
  public static final int item_list = R.id.item_list;
  public static final int recycler_view = R.id.recycler_view;
  public static final int tipImage = R.id.tipImage;
  public static final int tip_text = R.id.tip_text;

  private ViewIds() {
  }
}
