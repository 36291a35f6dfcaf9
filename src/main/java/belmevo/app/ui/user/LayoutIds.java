package belmevo.app.ui.user;

/**
 * Layout resource ids of this module (R.layout) under the names its bindings and pages use; a
 * layout known under several names has one member per name, all pointing at the layout itself.
 */
public final class LayoutIds {
  public static final int CONTAINER = R.layout.view_user_change_email_next;
  public static final int EDIT_TEXT_2 = R.layout.verification_view;
  public static final int FORM = R.layout.dialog_image_verify;
  public static final int ITEM_RECYCLER = R.layout.item_recycler;
  public static final int LAYOUT_USER_CENTER_EDIT = R.layout.view_user_change_email_first;
  public static final int LAYOUT_USER_CENTER_INFO = R.layout.view_user_center_info;
  public static final int LAYOUT_USER_CENTER_LEVEL = R.layout.view_user_center_level;
  public static final int LAYOUT_USER_CENTER_TRACKNUM = R.layout.view_user_center_tracknum;
  public static final int TOOLBAR_USER_CENTER = R.layout.toolbar_user_center;
  public static final int USER_AUTHORIZE = R.layout.activity_message_detail_item;
  public static final int VIEW_COMMON_SETUP_EMAIL = R.layout.view_common_setup_email;
  public static final int VIEW_THIRD_AUTHORIZE_LIST = R.layout.view_third_authorize_list;
  public static final int accountInput = R.layout.page_sign_in;
  public static final int actionPanelLayout = R.layout.page_user_authorize;
  public static final int appbar_common_primary = R.layout.appbar_common_primary;
  public static final int appbar_common_surface = R.layout.appbar_common_surface;
  public static final int edit_form = R.layout.view_common_setup_email;
  public static final int edit_text_item = R.layout.view_verify_code_input;
  public static final int text_input = R.layout.dialog_change_nickname;
  public static final int userSignUpContent = R.layout.page_sign_up;
  public static final int user_settings = R.layout.dialog_pay_callback;
  public static final int view_common_setup_email = R.layout.view_common_setup_email;
  public static final int view_common_setup_password = R.layout.view_common_setup_password;
  public static final int view_dhl_bottom_bar = R.layout.view_dhl_bottom_bar;
  public static final int view_user_country_search = R.layout.view_user_country_search;

  private LayoutIds() {
  }
}
