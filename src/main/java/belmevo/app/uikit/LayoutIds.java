/*
 * Lists the layouts uikit exposes as R.layout ids, several of them under more than one name. Names
 * that point at the same resource are equal ints, so comparing a layout id against either name
 * gives the same result.
 */
package belmevo.app.uikit;

/**
 * Layout resource ids of uikit (R.layout). A second name of a layout (see the aliases in
 * res/values/uikit_layouts.xml) holds the id of the layout itself, because the data binding mapper
 * knows each layout by that id only.
 */
public final class LayoutIds {
  /**
   * activityWebView and activity_webview are the same id.
   */
  public static final int activityWebView = R.layout.activity_webview;
  public static final int activity_base = R.layout.activity_base;
  public static final int activity_base_full_content = R.layout.activity_base_full_content;
  public static final int activity_webview = R.layout.activity_webview;
  /**
   * appBarSearch, appbar_common_search and layout_appbar_search all resolve to
   * appbar_common_search.
   */
  public static final int appBarSearch = R.layout.appbar_common_search;
  public static final int appbar_common_outline = R.layout.appbar_common_outline;
  public static final int appbar_common_primary = R.layout.appbar_common_primary;
  public static final int appbar_common_search = R.layout.appbar_common_search;
  public static final int appbar_common_surface = R.layout.appbar_common_surface;
  public static final int appbar_container = R.layout.activity_webview;
  public static final int bubbleRefreshHeader = R.layout.view_bubble_refresh_header;
  /**
   * commonEmpty and commonError are equal to view_common_empty and view_common_error.
   */
  public static final int commonEmpty = R.layout.view_common_empty;
  public static final int commonError = R.layout.view_common_error;
  /**
   * content_detail shares its id with view_outlinedbox_text_input_layout.
   */
  public static final int content_detail = R.layout.view_outlinedbox_text_input_layout;
  /**
   * countDownInput is yq_edit_text2, while verification_code is yq_edit_text, so the two names
   * point at two different layouts.
   */
  public static final int countDownInput = R.layout.yq_edit_text2;
  public static final int d_view_common_item_dividing_line_1 = R.layout.d_view_common_item_dividing_line_1;
  public static final int d_view_common_item_dividing_line_16 = R.layout.d_view_common_item_dividing_line_16;
  public static final int fragmentWebView = R.layout.fragment_webview;
  public static final int item_common_button = R.layout.item_common_button;
  public static final int item_common_extra_margin = R.layout.item_common_extra_margin;
  public static final int item_common_input = R.layout.item_common_input;
  public static final int item_common_line_count_with_text = R.layout.item_common_line_count_with_text;
  public static final int item_common_list_title = R.layout.item_common_list_title;
  public static final int item_common_sticky_header = R.layout.item_common_sticky_header;
  public static final int item_common_verify = R.layout.item_common_verify;
  /**
   * item_section_header is item_common_sticky_header under another name.
   */
  public static final int item_section_header = R.layout.item_common_sticky_header;
  public static final int item_yq_search_module_title = R.layout.item_yq_search_module_title;
  public static final int layout_appbar_search = R.layout.appbar_common_search;
  /**
   * listPage resolves to view_common_recycler_view_with_empty, not to view_common_recyclerview,
   * which is the layout that recycler names.
   */
  public static final int listPage = R.layout.view_common_recycler_view_with_empty;
  /**
   * loading is view_common_loading_message; view_common_loading is a different layout.
   */
  public static final int loading = R.layout.view_common_loading_message;
  public static final int menu_item = R.layout.menu_item;
  public static final int menu_item_button = R.layout.menu_item_button;
  public static final int menu_item_more = R.layout.menu_item_more;
  public static final int menu_item_with_circle = R.layout.menu_item_with_circle;
  public static final int menu_item_word = R.layout.menu_item_word;
  public static final int overlay = R.layout.overlay;
  public static final int page_base_partner = R.layout.page_base_partner;
  /**
   * partnerWebContent is equal to page_base_partner.
   */
  public static final int partnerWebContent = R.layout.page_base_partner;
  public static final int popup_menu_item = R.layout.popup_menu_item;
  /**
   * progress and progress_item are one id.
   */
  public static final int progress = R.layout.progress_item;
  public static final int progress_item = R.layout.progress_item;
  public static final int recycler = R.layout.view_common_recyclerview;
  /**
   * stubHost is activity_base and stubLayout is activity_base_full_content.
   */
  public static final int stubHost = R.layout.activity_base;
  public static final int stubLayout = R.layout.activity_base_full_content;
  /**
   * textPairRow shares the id of popup_menu_item.
   */
  public static final int textPairRow = R.layout.popup_menu_item;
  public static final int toast_compat = R.layout.toast_compat;
  /**
   * Each camel-case toolbar name equals its snake-case twin below; for example,
   * toolbarCommonPrimaryV2 equals toolbar_common_primary_v2. toolbar_common_default and
   * toolbar_common_search have no camel-case twin.
   */
  public static final int toolbarCommonPrimary = R.layout.toolbar_common_primary;
  public static final int toolbarCommonPrimaryV2 = R.layout.toolbar_common_primary_v2;
  public static final int toolbarCommonSearchV2 = R.layout.toolbar_common_search_v2;
  public static final int toolbarCommonSurface = R.layout.toolbar_common_surface;
  public static final int toolbarCommonSurfaceV2 = R.layout.toolbar_common_surface_v2;
  /**
   * The toolbar item names map onto the menu_item layouts: toolbarMoreItem to menu_item_more,
   * toolbarTextItem to menu_item_word, toolbarThirdMenuItem to menu_item_button, toolbarTitledItem
   * to menu_item and toolbarToggleItem to menu_item_with_circle.
   */
  public static final int toolbarMoreItem = R.layout.menu_item_more;
  public static final int toolbarTextItem = R.layout.menu_item_word;
  public static final int toolbarThirdMenuItem = R.layout.menu_item_button;
  public static final int toolbarTitledItem = R.layout.menu_item;
  public static final int toolbarToggleItem = R.layout.menu_item_with_circle;
  public static final int toolbar_common_default = R.layout.toolbar_common_default;
  public static final int toolbar_common_primary = R.layout.toolbar_common_primary;
  public static final int toolbar_common_primary_v2 = R.layout.toolbar_common_primary_v2;
  public static final int toolbar_common_search = R.layout.toolbar_common_search;
  public static final int toolbar_common_search_v2 = R.layout.toolbar_common_search_v2;
  public static final int toolbar_common_surface = R.layout.toolbar_common_surface;
  public static final int toolbar_common_surface_v2 = R.layout.toolbar_common_surface_v2;
  public static final int verification_code = R.layout.yq_edit_text;
  /**
   * viewCommonSearchBar, VIEW_COMMON_SEARCH_BAR and view_common_search_bar are one id, the layout
   * that ViewCommonSearchBarBinding binds.
   */
  public static final int viewCommonSearchBar = R.layout.view_common_search_bar;
  /**
   * VIEW_COMMON_BOTTOM_NAVIGATION equals view_common_bottom_navigation;
   * view_common_bottom_navigation_refactor is a layout of its own.
   */
  public static final int VIEW_COMMON_BOTTOM_NAVIGATION = R.layout.view_common_bottom_navigation;
  public static final int VIEW_COMMON_SEARCH_BAR = R.layout.view_common_search_bar;
  public static final int view_campaign_floating_entrance = R.layout.view_campaign_floating_entrance;
  public static final int view_common_bottom_navigation = R.layout.view_common_bottom_navigation;
  public static final int view_common_bottom_navigation_refactor = R.layout.view_common_bottom_navigation_refactor;
  public static final int view_common_clicktext_outlinedbox = R.layout.view_common_clicktext_outlinedbox;
  public static final int view_common_edittext_outlinedbox = R.layout.view_common_edittext_outlinedbox;
  public static final int view_common_empty = R.layout.view_common_empty;
  public static final int view_common_error = R.layout.view_common_error;
  public static final int view_common_item_dividing_line = R.layout.view_common_item_dividing_line;
  public static final int view_common_loading = R.layout.view_common_loading;
  public static final int view_common_loading_message = R.layout.view_common_loading_message;
  public static final int view_common_recycler_view_with_empty = R.layout.view_common_recycler_view_with_empty;
  public static final int view_common_recycler_with_loading_empty = R.layout.view_common_recycler_with_loading_empty;
  public static final int view_common_recyclerview = R.layout.view_common_recyclerview;
  public static final int view_common_search_bar = R.layout.view_common_search_bar;
  public static final int view_common_stickylistview = R.layout.view_common_stickylistview;
  public static final int view_common_webview_group = R.layout.view_common_webview_group;
  public static final int view_litb_bottom_bar = R.layout.view_litb_bottom_bar;
  public static final int view_outlinedbox_text_input_layout = R.layout.view_outlinedbox_text_input_layout;
  public static final int yq_edit_text = R.layout.yq_edit_text;
  public static final int yq_edit_text2 = R.layout.yq_edit_text2;

  /**
   * The class holds only constants and cannot be instantiated.
   */
  private LayoutIds() {
  }
}
