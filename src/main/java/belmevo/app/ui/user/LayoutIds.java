/*
 * Maps the names the module's bindings and pages use onto R.layout ids, each constant copied from
 * one layout resource. Many names share a layout: view_common_setup_email backs
 * VIEW_COMMON_SETUP_EMAIL, edit_form and view_common_setup_email, and appbar_common_outline backs
 * appBar, toolbar, toolbarLayout and toolbarStub. Such constants are equal ints, so any code that
 * tells views or rows apart by layout id sees them as one kind.
 */
package belmevo.app.ui.user;

/**
 * Layout resource ids of this module (R.layout) under the names its bindings and pages use. A
 * layout known under several names points at the layout itself, except where one list shows
 * several row kinds from one layout: those get a layout name of their own (res/values/user_layouts.xml)
 * so that each row kind is its own view type.
 */
public final class LayoutIds {
  /**
   * CONTAINER is view_user_change_email_next and LAYOUT_USER_CENTER_EDIT is
   * view_user_change_email_first, so neither name says which email view it inflates.
   */
  public static final int CONTAINER = R.layout.view_user_change_email_next;
  public static final int EDIT_TEXT_2 = R.layout.verification_view;
  public static final int FORM = R.layout.dialog_image_verify;
  public static final int ITEM_MESSAGE = R.layout.activity_message_item;
  /**
   * ITEM_OTHER inflates progress_item, the loading row.
   */
  public static final int ITEM_OTHER = R.layout.progress_item;
  public static final int ITEM_RECYCLER = R.layout.item_recycler;
  public static final int LAYOUT_MESSAGE_MAIN = R.layout.activity_message_main;
  public static final int LAYOUT_USER_CENTER_EDIT = R.layout.view_user_change_email_first;
  public static final int LAYOUT_USER_CENTER_INFO = R.layout.view_user_center_info;
  public static final int LAYOUT_USER_CENTER_LEVEL = R.layout.view_user_center_level;
  public static final int LAYOUT_USER_CENTER_TRACKNUM = R.layout.view_user_center_tracknum;
  public static final int TOOLBAR_USER_CENTER = R.layout.toolbar_user_center;
  /**
   * USER_AUTHORIZE inflates the message-detail row activity_message_detail_item; the authorize
   * page is actionPanelLayout and the authorize row is authorizeItem.
   */
  public static final int USER_AUTHORIZE = R.layout.activity_message_detail_item;
  public static final int VIEW_COMMON_SETUP_EMAIL = R.layout.view_common_setup_email;
  public static final int VIEW_THIRD_AUTHORIZE_LIST = R.layout.view_third_authorize_list;
  public static final int account = R.layout.account;
  /**
   * accountInput is page_sign_in, the layout SignInPageBinding binds; userSignUpContent and
   * userSignUpPasswordContent are the two sign-up pages.
   */
  public static final int accountInput = R.layout.page_sign_in;
  public static final int actionPanelLayout = R.layout.page_user_authorize;
  public static final int appbar_common_primary = R.layout.appbar_common_primary;
  public static final int appbar_common_surface = R.layout.appbar_common_surface;
  public static final int autoUpdate = R.layout.autoUpdate;
  /**
   * bottomBarLayout inflates view_postpony_bottom_bar.
   */
  public static final int bottomBarLayout = R.layout.view_postpony_bottom_bar;
  public static final int changePasswordContent = R.layout.page_user_change_password;
  public static final int checkUpdate = R.layout.checkUpdate;
  public static final int contentStub = R.layout.page_user_change_email;
  public static final int countryContent = R.layout.page_user_country;
  public static final int countryItem = R.layout.item_user_country_list;
  public static final int edit_form = R.layout.view_common_setup_email;
  /**
   * edit_text_item is the code input view_verify_code_input, a different layout from EDIT_TEXT_2,
   * which is verification_view.
   */
  public static final int edit_text_item = R.layout.view_verify_code_input;
  /**
   * emailItem and itemLayout are both item_user_information, so a list that registers both ids
   * still holds a single row kind.
   */
  public static final int emailItem = R.layout.item_user_information;
  public static final int emailTrackingContent = R.layout.page_user_email_tracking;
  public static final int emailTrackingItem = R.layout.item_user_track_email_main;
  /**
   * footerLayout, headerLayout and optionLayout are the renew, title and method rows of the
   * pay-method list, three distinct ids and so three separate row kinds.
   */
  public static final int footerLayout = R.layout.item_pay_method_renew;
  public static final int headerLayout = R.layout.item_pay_method_title;
  public static final int itemLayout = R.layout.item_user_information;
  public static final int language = R.layout.language;
  public static final int languageItem = R.layout.item_common_user_language;
  /**
   * memberDetail is the member page's top item, while memberInstruction and numberedItem share
   * item_member_instruction.
   */
  public static final int memberDetail = R.layout.item_user_member_top;
  public static final int memberInstruction = R.layout.item_member_instruction;
  /**
   * The four message-detail rows map crosswise to their names: messageBodyItem is the web-view
   * item, messageContentItem the create-time item, messageDefaultItem the dividing line and
   * messageTitleItem the title.
   */
  public static final int messageBodyItem = R.layout.message_detail_item_webviwe_view;
  public static final int messageContentItem = R.layout.message_detail_item_create_time_view;
  public static final int messageDefaultItem = R.layout.message_detail_item_dividing_line;
  public static final int messageDetail = R.layout.activity_message_detail_main;
  public static final int messageTitleItem = R.layout.message_detail_item_title_view;
  public static final int numberedItem = R.layout.item_member_instruction;
  public static final int optionLayout = R.layout.item_pay_method;
  public static final int planItem = R.layout.item_user_plans_member;
  public static final int pushSwitch = R.layout.pushSwitch;
  public static final int rowItem = R.layout.rowItem;
  public static final int searchToolbar = R.layout.view_user_country_searchbar;
  public static final int socialAccountItem = R.layout.item_user_social_account;
  public static final int sync = R.layout.sync;
  /**
   * text_input inflates the change-nickname dialog and user_settings the pay-callback dialog,
   * whatever the names suggest.
   */
  public static final int text_input = R.layout.dialog_change_nickname;
  public static final int theme = R.layout.theme;
  public static final int user_settings = R.layout.dialog_pay_callback;
  public static final int userSignUpContent = R.layout.page_sign_up;
  public static final int userSignUpPasswordContent = R.layout.page_sign_up_password;
  public static final int view_common_setup_email = R.layout.view_common_setup_email;
  public static final int view_common_setup_password = R.layout.view_common_setup_password;
  public static final int view_dhl_bottom_bar = R.layout.view_dhl_bottom_bar;
  public static final int view_user_country_search = R.layout.view_user_country_search;

  // Pages' stubs and rows not named above: the app bars, the user-centre rows, the plan and member
  // rows, the help rows, the sign-in buttons and the privacy check box, the pay page.
  public static final int accountFrame = R.layout.view_common_setup_account;
  public static final int activityPay = R.layout.userpages_activity_pay;
  public static final int appBar = R.layout.appbar_common_outline;
  public static final int authorizeItem = R.layout.item_common_user_authorize;
  public static final int badgeItem = R.layout.item_user_center_common;
  /**
   * contentItem and planContent share item_user_plan_detail, just as planTitle and titleItem share
   * item_user_plan_title.
   */
  public static final int contentItem = R.layout.item_user_plan_detail;
  /**
   * contentPage and retryContent are both view_common_loading.
   */
  public static final int contentPage = R.layout.view_common_loading;
  public static final int countItem = R.layout.item_setting_text;
  public static final int feedbackItem = R.layout.item_common_rights_line_nomargin;
  public static final int helpItem = R.layout.item_page_help;
  public static final int historyItem = R.layout.item_user_center_category;
  public static final int lineItem = R.layout.view_common_item_dividing_line;
  /**
   * planBadge, productItem and spaceItem are one id, d_view_common_item_dividing_line_16, while
   * lineItem is the plain dividing line with an id of its own; rows from the first three count as
   * one kind wherever the id decides.
   */
  public static final int planBadge = R.layout.d_view_common_item_dividing_line_16;
  public static final int planContent = R.layout.item_user_plan_detail;
  public static final int planTitle = R.layout.item_user_plan_title;
  public static final int privacyAgreement = R.layout.view_common_privacy_agreement;
  public static final int productItem = R.layout.d_view_common_item_dividing_line_16;
  public static final int retryContent = R.layout.view_common_loading;
  public static final int spaceItem = R.layout.d_view_common_item_dividing_line_16;
  public static final int titleItem = R.layout.item_user_plan_title;
  public static final int toolbar = R.layout.appbar_common_outline;
  public static final int toolbarLayout = R.layout.appbar_common_outline;
  public static final int toolbarStub = R.layout.appbar_common_outline;
  /**
   * userInfo is the user-centre header card; badgeItem and historyItem are the common and category
   * user-centre rows.
   */
  public static final int userInfo = R.layout.item_user_center_header_card;

  private LayoutIds() {
  }
}
