/*
 * Maps the layout resource ids and view tags of this module to the data binding classes that wrap
 * an inflated view, and turns BR variable ids back into their names. A caller holding a layout id
 * calls getDataBinder, which looks the id up in layoutIds to get a local number from 1 to 67,
 * checks the root view's tag, and builds the matching binding. A caller holding only a tag calls
 * getLayoutId to get that layout id first. The three lookup tables are static and filled once in
 * static initializers, so all instances share them and no method changes any state. Ids this
 * module does not know give null or 0, which leaves them to the other mappers that
 * collectDependencies lists.
 */
package belmevo.app.ui.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.user.binding.ActionPanelBindingImpl;
import belmevo.app.ui.user.binding.AccountSetupBinding;
import belmevo.app.ui.user.binding.AppBarPrimaryBinding;
import belmevo.app.ui.user.binding.AppBarSurfaceBinding;
import belmevo.app.ui.user.binding.ContentItemBinding;
import belmevo.app.ui.user.binding.DescribedTextBindingImpl;
import belmevo.app.ui.user.binding.EditTextFormBinding;
import belmevo.app.ui.user.binding.EditTextItemImplBinding;
import belmevo.app.ui.user.binding.EditTextRowBinding;
import belmevo.app.ui.user.binding.EditTextWithTipBinding;
import belmevo.app.ui.user.binding.EmailEditBinding;
import belmevo.app.ui.user.binding.EmailSetupBinding;
import belmevo.app.ui.user.binding.EmailSetupBinding2;
import belmevo.app.ui.user.binding.FlowListRowBinding;
import belmevo.app.ui.user.binding.FrameItemBindingImpl;
import belmevo.app.ui.user.binding.ImageActionBinding;
import belmevo.app.ui.user.binding.InfoItemBinding;
import belmevo.app.ui.user.binding.ItemActionsBindingImpl;
import belmevo.app.ui.user.binding.ItemCheckBoundBindingImpl;
import belmevo.app.ui.user.binding.ItemDualTextBindingImpl;
import belmevo.app.ui.user.binding.ItemRecyclerBindingImpl;
import belmevo.app.ui.user.binding.ItemTextBindingImpl;
import belmevo.app.ui.user.binding.ItemTextBindingImpl2;
import belmevo.app.ui.user.binding.ListItemBindingImpl;
import belmevo.app.ui.user.binding.ListRefreshBinding;
import belmevo.app.ui.user.binding.MsgDetailPagerBinding;
import belmevo.app.ui.user.binding.ObservableFieldTextBinding;
import belmevo.app.ui.user.binding.RecyclerItemBinding;
import belmevo.app.ui.user.binding.SearchContainerBinding;
import belmevo.app.ui.user.binding.SettingItemBinding;
import belmevo.app.ui.user.binding.SetupPasswordFieldBinding;
import belmevo.app.ui.user.binding.SetupPasswordIncludeBinding;
import belmevo.app.ui.user.binding.SimpleFrameBinding;
import belmevo.app.ui.user.binding.SimpleTextBinding;
import belmevo.app.ui.user.binding.SingleTextBinding;
import belmevo.app.ui.user.binding.StatusItemBinding;
import belmevo.app.ui.user.binding.StatusRowBinding;
import belmevo.app.ui.user.binding.SummaryTextBinding;
import belmevo.app.ui.user.binding.SwitchRowBinding;
import belmevo.app.ui.user.binding.TextInputBinding2;
import belmevo.app.ui.user.binding.TextItemBinding;
import belmevo.app.ui.user.binding.TextItemBinding2;
import belmevo.app.ui.user.binding.TextColorBinding;
import belmevo.app.ui.user.binding.TextButtonRowBinding;
import belmevo.app.ui.user.binding.ToggleButtonBinding;
import belmevo.app.ui.user.binding.ToggleRowBinding;
import belmevo.app.ui.user.binding.ToolbarDhlBinding;
import belmevo.app.ui.user.binding.UserActionBinding;
import belmevo.app.ui.user.binding.UserCenterContentBinding;
import belmevo.app.ui.user.binding.UserCenterLevelBinding;
import belmevo.app.ui.user.binding.UserCenterNameBinding;
import belmevo.app.ui.user.binding.UserCenterNoteBinding;
import belmevo.app.ui.user.binding.UserCenterTitleBinding;
import belmevo.app.ui.user.binding.UserCenterToolbarBinding;
import belmevo.app.ui.user.binding.UserCenterTrackNumBinding;
import belmevo.app.ui.user.binding.UserDetailBinding;
import belmevo.app.ui.user.binding.UserInputBinding;
import belmevo.app.ui.user.binding.UserPageBinding;
import belmevo.app.ui.user.binding.VerifyCodeBindingImpl;
import belmevo.app.ui.user.binding.WebPageDataBinding;
import belmevo.app.ui.user.binding.WebViewWithBottomBarBinding;
import belmevo.app.ui.user.binding.CheckBoxFieldBinding;
import belmevo.app.ui.user.binding.StickyListBinding;
import belmevo.app.ui.user.binding.ClickableTextItemBinding;
import belmevo.app.ui.user.binding.ClickableButtonItemBinding;
import belmevo.app.ui.user.binding.SignInPageBinding;
import belmevo.app.ui.user.binding.CouponCardBinding;
import belmevo.app.ui.user.binding.ProfileItemBinding;

/**
 * Extends the library's DataBinderMapper and overrides its lookup methods. The class has no
 * instance fields, so any number of instances behave the same and read only the static tables
 * below.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local number used only as a value in layoutIds and as a switch
   * label in getDataBinder. The numbers run from 1 to 67 with no gaps or repeats, and none is 0,
   * because 0 is what layoutIds returns for an id it does not hold and the code reads 0 as not
   * found. Adding a layout takes four things: a new unused number, a put in the static block, a
   * case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEDETAILITEM = 1;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILMAIN = 2;

  private static final int LAYOUT_ACTIVITYMESSAGEITEM = 3;

  private static final int LAYOUT_ACTIVITYMESSAGEMAIN = 4;

  private static final int LAYOUT_DIALOGCHANGENICKNAME = 5;

  private static final int LAYOUT_DIALOGIMAGEVERIFY = 6;

  private static final int LAYOUT_DIALOGPAYCALLBACK = 7;

  /**
   * dialog_style_toolbar is the only layout here with two tag variants, a default one and an
   * sw600dp one, and this single number covers both. getDataBinder tells the variants apart by the
   * tag and builds a different binding class for each.
   */
  private static final int LAYOUT_DIALOGSTYLETOOLBAR = 8;

  private static final int LAYOUT_ITEMCOMMONRIGHTSLINE = 9;

  private static final int LAYOUT_ITEMCOMMONRIGHTSLINENOMARGIN = 10;

  private static final int LAYOUT_ITEMCOMMONUSERAUTHORIZE = 11;

  private static final int LAYOUT_ITEMCOMMONUSERLANGUAGE = 12;

  private static final int LAYOUT_ITEMMEMBERINSTRUCTION = 13;

  private static final int LAYOUT_ITEMPAGEHELP = 14;

  private static final int LAYOUT_ITEMPAYMETHOD = 15;

  private static final int LAYOUT_ITEMPAYMETHODRENEW = 16;

  private static final int LAYOUT_ITEMPAYMETHODTITLE = 17;

  private static final int LAYOUT_ITEMSETTINGSWITCH = 18;

  private static final int LAYOUT_ITEMSETTINGTEXT = 19;

  private static final int LAYOUT_ITEMUSERCENTERCATEGORY = 20;

  private static final int LAYOUT_ITEMUSERCENTERCOMMON = 21;

  private static final int LAYOUT_ITEMUSERCENTERHEADERCARD = 22;

  private static final int LAYOUT_ITEMUSERCOUNTRYLIST = 23;

  private static final int LAYOUT_ITEMUSEREMAILTRACKING = 24;

  private static final int LAYOUT_ITEMUSERENTRANCEOAUTH = 25;

  private static final int LAYOUT_ITEMUSERINFORMATION = 26;

  private static final int LAYOUT_ITEMUSERMEMBERTOP = 27;

  private static final int LAYOUT_ITEMUSERPLANDETAIL = 28;

  private static final int LAYOUT_ITEMUSERPLANTITLE = 29;

  private static final int LAYOUT_ITEMUSERPLANSMEMBER = 30;

  private static final int LAYOUT_ITEMUSERSOCIALACCOUNT = 31;

  private static final int LAYOUT_ITEMUSERTRACKEMAILMAIN = 32;

  private static final int LAYOUT_MESSAGEDETAILITEMCREATETIMEVIEW = 33;

  private static final int LAYOUT_MESSAGEDETAILITEMDIVIDINGLINE = 34;

  private static final int LAYOUT_MESSAGEDETAILITEMTITLEVIEW = 35;

  private static final int LAYOUT_MESSAGEDETAILITEMWEBVIWEVIEW = 36;

  private static final int LAYOUT_PAGEDHLWEB = 37;

  private static final int LAYOUT_PAGESIGNIN = 38;

  private static final int LAYOUT_PAGESIGNUP = 39;

  private static final int LAYOUT_PAGESIGNUPPASSWORD = 40;

  private static final int LAYOUT_PAGEUSERAUTHORIZE = 41;

  private static final int LAYOUT_PAGEUSERCENTER = 42;

  private static final int LAYOUT_PAGEUSERCHANGEEMAIL = 43;

  private static final int LAYOUT_PAGEUSERCHANGEPASSWORD = 44;

  private static final int LAYOUT_PAGEUSERCOUNTRY = 45;

  private static final int LAYOUT_PAGEUSEREMAILTRACKING = 46;

  private static final int LAYOUT_TOOLBARDHL = 47;

  private static final int LAYOUT_TOOLBARUSERCENTER = 48;

  private static final int LAYOUT_VERIFICATIONVIEW = 49;

  private static final int LAYOUT_VIEWCOMMONPRIVACYAGREEMENT = 50;

  private static final int LAYOUT_VIEWCOMMONSETUPACCOUNT = 51;

  private static final int LAYOUT_VIEWCOMMONSETUPEMAIL = 52;

  private static final int LAYOUT_VIEWCOMMONSETUPPASSWORD = 53;

  private static final int LAYOUT_VIEWCOMMONVERIFYCODE = 54;

  private static final int LAYOUT_VIEWDHLBOTTOMBAR = 55;

  private static final int LAYOUT_VIEWPOSTPONYBOTTOMBAR = 56;

  private static final int LAYOUT_VIEWTHIRDAUTHORIZELIST = 57;

  private static final int LAYOUT_VIEWUSERCENTERINFO = 58;

  private static final int LAYOUT_VIEWUSERCENTERLEVEL = 59;

  private static final int LAYOUT_VIEWUSERCENTERTRACKNUM = 60;

  private static final int LAYOUT_VIEWUSERCHANGEEMAILFIRST = 61;

  private static final int LAYOUT_VIEWUSERCHANGEEMAILNEXT = 62;

  private static final int LAYOUT_VIEWUSERCOUNTRYLIST = 63;

  private static final int LAYOUT_VIEWUSERCOUNTRYSEARCH = 64;

  private static final int LAYOUT_VIEWUSERCOUNTRYSEARCHBAR = 65;

  private static final int LAYOUT_VIEWVERIFYCODEINPUT = 66;

  /**
   * The number 67 comes last, although item_recycler sits between item_pay_method_title and
   * item_setting_switch in the static block and in the switch. The numbers need not follow that
   * order, since layoutIds looks up by key and the switch matches by value.
   */
  private static final int LAYOUT_ITEMRECYCLER = 67;

  /**
   * The capacity of 67 is one slot per LAYOUT_ constant, so filling the array in the static block
   * never has to grow it. The keys are R.layout resource ids and the values are the local ids 1 to
   * 67 used by the switch.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Each put maps an R.layout resource id to its local number. The switch in getDataBinder works
    // on the local numbers, not on R ids, so a layout missing from this block never reaches its
    // case, even when the case exists. Example: R.layout.activity_message_detail_item is stored
    // with the value 1.
    layoutIds.put(belmevo.app.ui.user.R.layout.activity_message_detail_item, LAYOUT_ACTIVITYMESSAGEDETAILITEM);
    layoutIds.put(belmevo.app.ui.user.R.layout.activity_message_detail_main, LAYOUT_ACTIVITYMESSAGEDETAILMAIN);
    layoutIds.put(belmevo.app.ui.user.R.layout.activity_message_item, LAYOUT_ACTIVITYMESSAGEITEM);
    layoutIds.put(belmevo.app.ui.user.R.layout.activity_message_main, LAYOUT_ACTIVITYMESSAGEMAIN);
    layoutIds.put(belmevo.app.ui.user.R.layout.dialog_change_nickname, LAYOUT_DIALOGCHANGENICKNAME);
    layoutIds.put(belmevo.app.ui.user.R.layout.dialog_image_verify, LAYOUT_DIALOGIMAGEVERIFY);
    layoutIds.put(belmevo.app.ui.user.R.layout.dialog_pay_callback, LAYOUT_DIALOGPAYCALLBACK);
    // Only one resource id is stored for dialog_style_toolbar. Both of its tags resolve to this
    // entry, and the tag check inside the switch decides between the two binding classes.
    layoutIds.put(belmevo.app.ui.user.R.layout.dialog_style_toolbar, LAYOUT_DIALOGSTYLETOOLBAR);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_common_rights_line, LAYOUT_ITEMCOMMONRIGHTSLINE);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_common_rights_line_nomargin, LAYOUT_ITEMCOMMONRIGHTSLINENOMARGIN);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_common_user_authorize, LAYOUT_ITEMCOMMONUSERAUTHORIZE);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_common_user_language, LAYOUT_ITEMCOMMONUSERLANGUAGE);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_member_instruction, LAYOUT_ITEMMEMBERINSTRUCTION);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_page_help, LAYOUT_ITEMPAGEHELP);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_pay_method_renew, LAYOUT_ITEMPAYMETHODRENEW);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_pay_method_title, LAYOUT_ITEMPAYMETHODTITLE);
    // item_recycler is put in name order, not number order. SparseIntArray keeps its keys sorted
    // by resource id as they are inserted, so the order of these calls has no effect on lookups.
    layoutIds.put(belmevo.app.ui.user.R.layout.item_recycler, LAYOUT_ITEMRECYCLER);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_setting_switch, LAYOUT_ITEMSETTINGSWITCH);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_setting_text, LAYOUT_ITEMSETTINGTEXT);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_center_category, LAYOUT_ITEMUSERCENTERCATEGORY);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_center_common, LAYOUT_ITEMUSERCENTERCOMMON);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_center_header_card, LAYOUT_ITEMUSERCENTERHEADERCARD);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_country_list, LAYOUT_ITEMUSERCOUNTRYLIST);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_email_tracking, LAYOUT_ITEMUSEREMAILTRACKING);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_entrance_oauth, LAYOUT_ITEMUSERENTRANCEOAUTH);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_information, LAYOUT_ITEMUSERINFORMATION);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_member_top, LAYOUT_ITEMUSERMEMBERTOP);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_plan_detail, LAYOUT_ITEMUSERPLANDETAIL);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_plan_title, LAYOUT_ITEMUSERPLANTITLE);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_plans_member, LAYOUT_ITEMUSERPLANSMEMBER);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_social_account, LAYOUT_ITEMUSERSOCIALACCOUNT);
    layoutIds.put(belmevo.app.ui.user.R.layout.item_user_track_email_main, LAYOUT_ITEMUSERTRACKEMAILMAIN);
    layoutIds.put(belmevo.app.ui.user.R.layout.message_detail_item_create_time_view, LAYOUT_MESSAGEDETAILITEMCREATETIMEVIEW);
    layoutIds.put(belmevo.app.ui.user.R.layout.message_detail_item_dividing_line, LAYOUT_MESSAGEDETAILITEMDIVIDINGLINE);
    layoutIds.put(belmevo.app.ui.user.R.layout.message_detail_item_title_view, LAYOUT_MESSAGEDETAILITEMTITLEVIEW);
    layoutIds.put(belmevo.app.ui.user.R.layout.message_detail_item_webviwe_view, LAYOUT_MESSAGEDETAILITEMWEBVIWEVIEW);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_dhl_web, LAYOUT_PAGEDHLWEB);
    // Example used below: R.layout.page_sign_in maps to 38, so getDataBinder takes the
    // LAYOUT_PAGESIGNIN case for that id.
    layoutIds.put(belmevo.app.ui.user.R.layout.page_sign_in, LAYOUT_PAGESIGNIN);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_sign_up, LAYOUT_PAGESIGNUP);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_sign_up_password, LAYOUT_PAGESIGNUPPASSWORD);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_authorize, LAYOUT_PAGEUSERAUTHORIZE);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_center, LAYOUT_PAGEUSERCENTER);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_change_email, LAYOUT_PAGEUSERCHANGEEMAIL);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_change_password, LAYOUT_PAGEUSERCHANGEPASSWORD);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_country, LAYOUT_PAGEUSERCOUNTRY);
    layoutIds.put(belmevo.app.ui.user.R.layout.page_user_email_tracking, LAYOUT_PAGEUSEREMAILTRACKING);
    layoutIds.put(belmevo.app.ui.user.R.layout.toolbar_dhl, LAYOUT_TOOLBARDHL);
    layoutIds.put(belmevo.app.ui.user.R.layout.toolbar_user_center, LAYOUT_TOOLBARUSERCENTER);
    layoutIds.put(belmevo.app.ui.user.R.layout.verification_view, LAYOUT_VERIFICATIONVIEW);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_common_privacy_agreement, LAYOUT_VIEWCOMMONPRIVACYAGREEMENT);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_common_setup_account, LAYOUT_VIEWCOMMONSETUPACCOUNT);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_common_setup_email, LAYOUT_VIEWCOMMONSETUPEMAIL);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_common_setup_password, LAYOUT_VIEWCOMMONSETUPPASSWORD);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_common_verify_code, LAYOUT_VIEWCOMMONVERIFYCODE);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_dhl_bottom_bar, LAYOUT_VIEWDHLBOTTOMBAR);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_postpony_bottom_bar, LAYOUT_VIEWPOSTPONYBOTTOMBAR);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_third_authorize_list, LAYOUT_VIEWTHIRDAUTHORIZELIST);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_center_info, LAYOUT_VIEWUSERCENTERINFO);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_center_level, LAYOUT_VIEWUSERCENTERLEVEL);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_center_tracknum, LAYOUT_VIEWUSERCENTERTRACKNUM);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_change_email_first, LAYOUT_VIEWUSERCHANGEEMAILFIRST);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_change_email_next, LAYOUT_VIEWUSERCHANGEEMAILNEXT);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_country_list, LAYOUT_VIEWUSERCOUNTRYLIST);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_country_search, LAYOUT_VIEWUSERCOUNTRYSEARCH);
    layoutIds.put(belmevo.app.ui.user.R.layout.view_user_country_searchbar, LAYOUT_VIEWUSERCOUNTRYSEARCHBAR);
    // After the last put the array holds 67 entries, one per constant. A second put with the same
    // key would overwrite the first, but each distinct layout resource has its own R id, so every
    // entry survives.
    layoutIds.put(belmevo.app.ui.user.R.layout.view_verify_code_input, LAYOUT_VIEWVERIFYCODEINPUT);
  }

  /**
   * Lists the mappers of the three modules this one builds on: the library's base adapters, the
   * fundamental module and the uikit module. A caller that combines mappers can ask these for the
   * layout ids and tags to which this class answers null or 0.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never grows.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    // Each call builds a new list with new mapper instances; nothing is cached between calls.
    return result;
  }

  /**
   * Builds the binding for one root view. layoutId is an R.layout resource id, component is passed
   * unchanged to the binding's constructor, and the view must carry the tag that its layout was
   * given for binding. The result is null when layoutId is not one of this module's layouts. For a
   * known layout the method returns a new binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id from another module, or
    // any int that is not a layout here, comes back as 0. Example: R.layout.page_sign_in gives 38,
    // while an unknown id gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The > 0 test is the not-found check. Without it, a view from another module's layout would
    // still have its tag read and would throw when untagged, even though the switch has no case
    // for 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on views of other modules' layouts.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss, so the method throws
      // instead of returning null. This keeps a layout of this module from being reported as
      // unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 67 has a case, and each case either returns a new binding or
      // throws. Each tag is compared with equals on a string constant, so a tag that is not a
      // String never matches. Neither does a String naming a different layout or a different
      // resource variant.
      switch(localizedLayoutId) {
        // Example: with layoutId R.layout.activity_message_detail_item the table gives 1 and this
        // case is taken. A root view tagged "layout/activity_message_detail_item_0" yields a
        // RecyclerItemBinding. A view with any other tag reaches the throw below, whose message
        // shows the tag received.
        case (LAYOUT_ACTIVITYMESSAGEDETAILITEM): {
          if ("layout/activity_message_detail_item_0".equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          // The method throws IllegalArgumentException rather than returning null because the
          // layout id is known. Building the message calls the tag's toString, and the earlier
          // null check guarantees the tag is not null here.
          throw new IllegalArgumentException("The tag for activity_message_detail_item is invalid. Received: " + tag);
        }
        case (LAYOUT_ACTIVITYMESSAGEDETAILMAIN): {
          if ("layout/activity_message_detail_main_0".equals(tag)) {
            return new MsgDetailPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail_main is invalid. Received: " + tag);
        }
        case (LAYOUT_ACTIVITYMESSAGEITEM): {
          if ("layout/activity_message_item_0".equals(tag)) {
            return new ItemDualTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_item is invalid. Received: " + tag);
        }
        case (LAYOUT_ACTIVITYMESSAGEMAIN): {
          if ("layout/activity_message_main_0".equals(tag)) {
            return new ListRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_main is invalid. Received: " + tag);
        }
        case (LAYOUT_DIALOGCHANGENICKNAME): {
          if ("layout/dialog_change_nickname_0".equals(tag)) {
            return new TextInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_nickname is invalid. Received: " + tag);
        }
        case (LAYOUT_DIALOGIMAGEVERIFY): {
          if ("layout/dialog_image_verify_0".equals(tag)) {
            return new UserInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_verify is invalid. Received: " + tag);
        }
        case (LAYOUT_DIALOGPAYCALLBACK): {
          if ("layout/dialog_pay_callback_0".equals(tag)) {
            return new SettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_callback is invalid. Received: " + tag);
        }
        // This case makes two checks instead of one. The default tag builds an
        // AppBarPrimaryBinding and the sw600dp tag builds an AppBarSurfaceBinding, because the two
        // variants of the layout are bound by different classes. Both variants are reached through
        // the same local number, 8.
        case (LAYOUT_DIALOGSTYLETOOLBAR): {
          if ("layout/dialog_style_toolbar_0".equals(tag)) {
            return new AppBarPrimaryBinding(component, view);
          }
          // Reached only when the default comparison failed. Example: a root view tagged
          // "layout-sw600dp/dialog_style_toolbar_0" fails the first check and matches here, giving
          // an AppBarSurfaceBinding. Its layout id can come from getLayoutId, which maps that tag
          // to R.layout.dialog_style_toolbar.
          if ("layout-sw600dp/dialog_style_toolbar_0".equals(tag)) {
            return new AppBarSurfaceBinding(component, view);
          }
          // The message names only the layout, not the variant expected, because either of the two
          // tags above is accepted.
          throw new IllegalArgumentException("The tag for dialog_style_toolbar is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMCOMMONRIGHTSLINE): {
          if ("layout/item_common_rights_line_0".equals(tag)) {
            return new UserCenterTrackNumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_rights_line is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMCOMMONRIGHTSLINENOMARGIN): {
          if ("layout/item_common_rights_line_nomargin_0".equals(tag)) {
            return new TextColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_rights_line_nomargin is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMCOMMONUSERAUTHORIZE): {
          if ("layout/item_common_user_authorize_0".equals(tag)) {
            return new ImageActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_user_authorize is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMCOMMONUSERLANGUAGE): {
          if ("layout/item_common_user_language_0".equals(tag)) {
            return new ClickableTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_user_language is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMMEMBERINSTRUCTION): {
          if ("layout/item_member_instruction_0".equals(tag)) {
            return new SummaryTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_instruction is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMPAGEHELP): {
          if ("layout/item_page_help_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_help is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMPAYMETHOD): {
          if ("layout/item_pay_method_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMPAYMETHODRENEW): {
          if ("layout/item_pay_method_renew_0".equals(tag)) {
            return new ItemCheckBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_method_renew is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMPAYMETHODTITLE): {
          if ("layout/item_pay_method_title_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_method_title is invalid. Received: " + tag);
        }
        // This case sits in name order between the pay method and setting cases, although its
        // number is 67. Switch labels may appear in any order, so moving the case changes nothing.
        case (LAYOUT_ITEMRECYCLER): {
          if ("layout/item_recycler_0".equals(tag)) {
            return new ItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMSETTINGSWITCH): {
          if ("layout/item_setting_switch_0".equals(tag)) {
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMSETTINGTEXT): {
          if ("layout/item_setting_text_0".equals(tag)) {
            return new UserDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERCENTERCATEGORY): {
          if ("layout/item_user_center_category_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center_category is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERCENTERCOMMON): {
          if ("layout/item_user_center_common_0".equals(tag)) {
            return new TextItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center_common is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERCENTERHEADERCARD): {
          if ("layout/item_user_center_header_card_0".equals(tag)) {
            return new UserCenterContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center_header_card is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERCOUNTRYLIST): {
          if ("layout/item_user_country_list_0".equals(tag)) {
            return new ToggleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_country_list is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSEREMAILTRACKING): {
          if ("layout/item_user_email_tracking_0".equals(tag)) {
            return new TextButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_email_tracking is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERENTRANCEOAUTH): {
          if ("layout/item_user_entrance_oauth_0".equals(tag)) {
            return new ClickableButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_entrance_oauth is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERINFORMATION): {
          if ("layout/item_user_information_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_information is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERMEMBERTOP): {
          if ("layout/item_user_member_top_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_member_top is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERPLANDETAIL): {
          if ("layout/item_user_plan_detail_0".equals(tag)) {
            return new DescribedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_plan_detail is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERPLANTITLE): {
          if ("layout/item_user_plan_title_0".equals(tag)) {
            return new ItemTextBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_plan_title is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERPLANSMEMBER): {
          if ("layout/item_user_plans_member_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_plans_member is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERSOCIALACCOUNT): {
          if ("layout/item_user_social_account_0".equals(tag)) {
            return new StatusRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_social_account is invalid. Received: " + tag);
        }
        case (LAYOUT_ITEMUSERTRACKEMAILMAIN): {
          if ("layout/item_user_track_email_main_0".equals(tag)) {
            return new UserActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_track_email_main is invalid. Received: " + tag);
        }
        case (LAYOUT_MESSAGEDETAILITEMCREATETIMEVIEW): {
          if ("layout/message_detail_item_create_time_view_0".equals(tag)) {
            return new ObservableFieldTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_item_create_time_view is invalid. Received: " + tag);
        }
        case (LAYOUT_MESSAGEDETAILITEMDIVIDINGLINE): {
          if ("layout/message_detail_item_dividing_line_0".equals(tag)) {
            return new UserCenterNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_item_dividing_line is invalid. Received: " + tag);
        }
        case (LAYOUT_MESSAGEDETAILITEMTITLEVIEW): {
          if ("layout/message_detail_item_title_view_0".equals(tag)) {
            return new UserCenterNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_item_title_view is invalid. Received: " + tag);
        }
        case (LAYOUT_MESSAGEDETAILITEMWEBVIWEVIEW): {
          if ("layout/message_detail_item_webviwe_view_0".equals(tag)) {
            return new WebPageDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_item_webviwe_view is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEDHLWEB): {
          if ("layout/page_dhl_web_0".equals(tag)) {
            return new WebViewWithBottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_dhl_web is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.page_sign_in gives 38 from layoutIds, so control lands here.
        // A root view tagged "layout/page_sign_in_0" then produces a SignInPageBinding.
        case (LAYOUT_PAGESIGNIN): {
          if ("layout/page_sign_in_0".equals(tag)) {
            return new SignInPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sign_in is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGESIGNUP): {
          if ("layout/page_sign_up_0".equals(tag)) {
            return new AccountSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sign_up is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGESIGNUPPASSWORD): {
          if ("layout/page_sign_up_password_0".equals(tag)) {
            return new SetupPasswordIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sign_up_password is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSERAUTHORIZE): {
          if ("layout/page_user_authorize_0".equals(tag)) {
            return new ActionPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_authorize is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSERCENTER): {
          if ("layout/page_user_center_0".equals(tag)) {
            return new UserCenterToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_center is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSERCHANGEEMAIL): {
          if ("layout/page_user_change_email_0".equals(tag)) {
            return new SimpleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_change_email is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSERCHANGEPASSWORD): {
          if ("layout/page_user_change_password_0".equals(tag)) {
            return new EditTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_change_password is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSERCOUNTRY): {
          if ("layout/page_user_country_0".equals(tag)) {
            return new UserPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_country is invalid. Received: " + tag);
        }
        case (LAYOUT_PAGEUSEREMAILTRACKING): {
          if ("layout/page_user_email_tracking_0".equals(tag)) {
            return new EmailSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_user_email_tracking is invalid. Received: " + tag);
        }
        case (LAYOUT_TOOLBARDHL): {
          if ("layout/toolbar_dhl_0".equals(tag)) {
            return new ToolbarDhlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dhl is invalid. Received: " + tag);
        }
        case (LAYOUT_TOOLBARUSERCENTER): {
          if ("layout/toolbar_user_center_0".equals(tag)) {
            return new UserCenterTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_user_center is invalid. Received: " + tag);
        }
        case (LAYOUT_VERIFICATIONVIEW): {
          if ("layout/verification_view_0".equals(tag)) {
            return new EditTextWithTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for verification_view is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWCOMMONPRIVACYAGREEMENT): {
          if ("layout/view_common_privacy_agreement_0".equals(tag)) {
            return new CheckBoxFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_privacy_agreement is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWCOMMONSETUPACCOUNT): {
          if ("layout/view_common_setup_account_0".equals(tag)) {
            return new FrameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_setup_account is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWCOMMONSETUPEMAIL): {
          if ("layout/view_common_setup_email_0".equals(tag)) {
            return new EmailEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_setup_email is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWCOMMONSETUPPASSWORD): {
          if ("layout/view_common_setup_password_0".equals(tag)) {
            return new SetupPasswordFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_setup_password is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWCOMMONVERIFYCODE): {
          if ("layout/view_common_verify_code_0".equals(tag)) {
            return new VerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_verify_code is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWDHLBOTTOMBAR): {
          if ("layout/view_dhl_bottom_bar_0".equals(tag)) {
            return new ItemActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dhl_bottom_bar is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWPOSTPONYBOTTOMBAR): {
          if ("layout/view_postpony_bottom_bar_0".equals(tag)) {
            return new ToggleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_postpony_bottom_bar is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWTHIRDAUTHORIZELIST): {
          if ("layout/view_third_authorize_list_0".equals(tag)) {
            return new FlowListRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_third_authorize_list is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCENTERINFO): {
          if ("layout/view_user_center_info_0".equals(tag)) {
            return new ContentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_center_info is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCENTERLEVEL): {
          if ("layout/view_user_center_level_0".equals(tag)) {
            return new StatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_center_level is invalid. Received: " + tag);
        }
        // Only this switch sets which class binds which layout; class names are not consulted.
        // view_user_center_tracknum is bound by UserCenterLevelBinding here, while
        // view_user_center_level is bound by StatusItemBinding in the case above, so changing a
        // case changes the class callers receive for that layout.
        case (LAYOUT_VIEWUSERCENTERTRACKNUM): {
          if ("layout/view_user_center_tracknum_0".equals(tag)) {
            return new UserCenterLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_center_tracknum is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCHANGEEMAILFIRST): {
          if ("layout/view_user_change_email_first_0".equals(tag)) {
            return new EditTextFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_change_email_first is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCHANGEEMAILNEXT): {
          if ("layout/view_user_change_email_next_0".equals(tag)) {
            return new EmailSetupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_change_email_next is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCOUNTRYLIST): {
          if ("layout/view_user_country_list_0".equals(tag)) {
            return new StickyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_country_list is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCOUNTRYSEARCH): {
          if ("layout/view_user_country_search_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_country_search is invalid. Received: " + tag);
        }
        case (LAYOUT_VIEWUSERCOUNTRYSEARCHBAR): {
          if ("layout/view_user_country_searchbar_0".equals(tag)) {
            return new SearchContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_country_searchbar is invalid. Received: " + tag);
        }
        // This is the last case, local number 66. Together with the case for 67 above, it
        // completes the 67 cases that match the 67 values in layoutIds.
        case (LAYOUT_VIEWVERIFYCODEINPUT): {
          if ("layout/view_verify_code_input_0".equals(tag)) {
            return new EditTextItemImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_verify_code_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds returned 0, because every case ends in a return or a throw. Null
    // here tells the caller that this module has no binding for the id.
    return null;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array, and it
   * also returns null for every other input, since no path in it builds a binding. Its only other
   * effect is the RuntimeException thrown when a layout of this module has an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first so that views[0] below is never read from a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not one of this module's
    // layouts, and the tag is then left unread.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into the R.layout resource id it belongs to, which is the id that
   * getDataBinder expects. The result is 0 when the tag is null or is not one of this module's
   * tags. Example: "layout/page_user_country_0" gives R.layout.page_user_country, and both
   * dialog_style_toolbar tags give R.layout.dialog_style_toolbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept a null key and return null for it, which would also give 0. Returning
    // early also skips loading InnerLayoutIdLookup for a tag it cannot hold.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first loads InnerLayoutIdLookup, so its table is built on the first
    // tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a missing tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class whose static block runs when the class is first used, which is in getLayoutId.
   * The JVM runs a class initializer once and finishes it before any thread can read sKeys. The
   * keys are the tag strings carried by a layout's root view, so they must match, character for
   * character, the strings compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 68 is the 67 layouts plus the extra sw600dp tag for dialog_style_toolbar.
     * Keys are tag strings and values are R.layout resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each default tag is "layout/" plus the layout name plus "_0". These entries must agree
      // with layoutIds: an id returned here is passed to getDataBinder, and an id missing from
      // layoutIds makes getDataBinder return null.
      sKeys.put("layout/activity_message_detail_item_0", belmevo.app.ui.user.R.layout.activity_message_detail_item);
      sKeys.put("layout/activity_message_detail_main_0", belmevo.app.ui.user.R.layout.activity_message_detail_main);
      sKeys.put("layout/activity_message_item_0", belmevo.app.ui.user.R.layout.activity_message_item);
      sKeys.put("layout/activity_message_main_0", belmevo.app.ui.user.R.layout.activity_message_main);
      sKeys.put("layout/dialog_change_nickname_0", belmevo.app.ui.user.R.layout.dialog_change_nickname);
      sKeys.put("layout/dialog_image_verify_0", belmevo.app.ui.user.R.layout.dialog_image_verify);
      sKeys.put("layout/dialog_pay_callback_0", belmevo.app.ui.user.R.layout.dialog_pay_callback);
      // tmpLayoutId holds a single resource id so that both variant tags below map to the same
      // value.
      int tmpLayoutId = belmevo.app.ui.user.R.layout.dialog_style_toolbar;
      sKeys.put("layout/dialog_style_toolbar_0", tmpLayoutId);
      // The sw600dp variant is the only tag here whose prefix is not "layout/". Without this
      // entry, getLayoutId would return 0 for views from that variant, even though getDataBinder
      // has a branch for them.
      sKeys.put("layout-sw600dp/dialog_style_toolbar_0", tmpLayoutId);
      sKeys.put("layout/item_common_rights_line_0", belmevo.app.ui.user.R.layout.item_common_rights_line);
      sKeys.put("layout/item_common_rights_line_nomargin_0", belmevo.app.ui.user.R.layout.item_common_rights_line_nomargin);
      sKeys.put("layout/item_common_user_authorize_0", belmevo.app.ui.user.R.layout.item_common_user_authorize);
      sKeys.put("layout/item_common_user_language_0", belmevo.app.ui.user.R.layout.item_common_user_language);
      sKeys.put("layout/item_member_instruction_0", belmevo.app.ui.user.R.layout.item_member_instruction);
      sKeys.put("layout/item_page_help_0", belmevo.app.ui.user.R.layout.item_page_help);
      sKeys.put("layout/item_pay_method_0", belmevo.app.ui.user.R.layout.item_pay_method);
      sKeys.put("layout/item_pay_method_renew_0", belmevo.app.ui.user.R.layout.item_pay_method_renew);
      sKeys.put("layout/item_pay_method_title_0", belmevo.app.ui.user.R.layout.item_pay_method_title);
      // item_recycler again comes in name order; the order of puts into a HashMap has no effect on
      // lookups.
      sKeys.put("layout/item_recycler_0", belmevo.app.ui.user.R.layout.item_recycler);
      sKeys.put("layout/item_setting_switch_0", belmevo.app.ui.user.R.layout.item_setting_switch);
      sKeys.put("layout/item_setting_text_0", belmevo.app.ui.user.R.layout.item_setting_text);
      sKeys.put("layout/item_user_center_category_0", belmevo.app.ui.user.R.layout.item_user_center_category);
      sKeys.put("layout/item_user_center_common_0", belmevo.app.ui.user.R.layout.item_user_center_common);
      sKeys.put("layout/item_user_center_header_card_0", belmevo.app.ui.user.R.layout.item_user_center_header_card);
      sKeys.put("layout/item_user_country_list_0", belmevo.app.ui.user.R.layout.item_user_country_list);
      sKeys.put("layout/item_user_email_tracking_0", belmevo.app.ui.user.R.layout.item_user_email_tracking);
      sKeys.put("layout/item_user_entrance_oauth_0", belmevo.app.ui.user.R.layout.item_user_entrance_oauth);
      sKeys.put("layout/item_user_information_0", belmevo.app.ui.user.R.layout.item_user_information);
      sKeys.put("layout/item_user_member_top_0", belmevo.app.ui.user.R.layout.item_user_member_top);
      sKeys.put("layout/item_user_plan_detail_0", belmevo.app.ui.user.R.layout.item_user_plan_detail);
      sKeys.put("layout/item_user_plan_title_0", belmevo.app.ui.user.R.layout.item_user_plan_title);
      sKeys.put("layout/item_user_plans_member_0", belmevo.app.ui.user.R.layout.item_user_plans_member);
      sKeys.put("layout/item_user_social_account_0", belmevo.app.ui.user.R.layout.item_user_social_account);
      sKeys.put("layout/item_user_track_email_main_0", belmevo.app.ui.user.R.layout.item_user_track_email_main);
      sKeys.put("layout/message_detail_item_create_time_view_0", belmevo.app.ui.user.R.layout.message_detail_item_create_time_view);
      sKeys.put("layout/message_detail_item_dividing_line_0", belmevo.app.ui.user.R.layout.message_detail_item_dividing_line);
      sKeys.put("layout/message_detail_item_title_view_0", belmevo.app.ui.user.R.layout.message_detail_item_title_view);
      sKeys.put("layout/message_detail_item_webviwe_view_0", belmevo.app.ui.user.R.layout.message_detail_item_webviwe_view);
      sKeys.put("layout/page_dhl_web_0", belmevo.app.ui.user.R.layout.page_dhl_web);
      sKeys.put("layout/page_sign_in_0", belmevo.app.ui.user.R.layout.page_sign_in);
      sKeys.put("layout/page_sign_up_0", belmevo.app.ui.user.R.layout.page_sign_up);
      sKeys.put("layout/page_sign_up_password_0", belmevo.app.ui.user.R.layout.page_sign_up_password);
      sKeys.put("layout/page_user_authorize_0", belmevo.app.ui.user.R.layout.page_user_authorize);
      sKeys.put("layout/page_user_center_0", belmevo.app.ui.user.R.layout.page_user_center);
      sKeys.put("layout/page_user_change_email_0", belmevo.app.ui.user.R.layout.page_user_change_email);
      sKeys.put("layout/page_user_change_password_0", belmevo.app.ui.user.R.layout.page_user_change_password);
      sKeys.put("layout/page_user_country_0", belmevo.app.ui.user.R.layout.page_user_country);
      sKeys.put("layout/page_user_email_tracking_0", belmevo.app.ui.user.R.layout.page_user_email_tracking);
      sKeys.put("layout/toolbar_dhl_0", belmevo.app.ui.user.R.layout.toolbar_dhl);
      sKeys.put("layout/toolbar_user_center_0", belmevo.app.ui.user.R.layout.toolbar_user_center);
      sKeys.put("layout/verification_view_0", belmevo.app.ui.user.R.layout.verification_view);
      sKeys.put("layout/view_common_privacy_agreement_0", belmevo.app.ui.user.R.layout.view_common_privacy_agreement);
      sKeys.put("layout/view_common_setup_account_0", belmevo.app.ui.user.R.layout.view_common_setup_account);
      sKeys.put("layout/view_common_setup_email_0", belmevo.app.ui.user.R.layout.view_common_setup_email);
      sKeys.put("layout/view_common_setup_password_0", belmevo.app.ui.user.R.layout.view_common_setup_password);
      sKeys.put("layout/view_common_verify_code_0", belmevo.app.ui.user.R.layout.view_common_verify_code);
      sKeys.put("layout/view_dhl_bottom_bar_0", belmevo.app.ui.user.R.layout.view_dhl_bottom_bar);
      sKeys.put("layout/view_postpony_bottom_bar_0", belmevo.app.ui.user.R.layout.view_postpony_bottom_bar);
      sKeys.put("layout/view_third_authorize_list_0", belmevo.app.ui.user.R.layout.view_third_authorize_list);
      sKeys.put("layout/view_user_center_info_0", belmevo.app.ui.user.R.layout.view_user_center_info);
      sKeys.put("layout/view_user_center_level_0", belmevo.app.ui.user.R.layout.view_user_center_level);
      sKeys.put("layout/view_user_center_tracknum_0", belmevo.app.ui.user.R.layout.view_user_center_tracknum);
      sKeys.put("layout/view_user_change_email_first_0", belmevo.app.ui.user.R.layout.view_user_change_email_first);
      sKeys.put("layout/view_user_change_email_next_0", belmevo.app.ui.user.R.layout.view_user_change_email_next);
      sKeys.put("layout/view_user_country_list_0", belmevo.app.ui.user.R.layout.view_user_country_list);
      sKeys.put("layout/view_user_country_search_0", belmevo.app.ui.user.R.layout.view_user_country_search);
      sKeys.put("layout/view_user_country_searchbar_0", belmevo.app.ui.user.R.layout.view_user_country_searchbar);
      // Last entry. The map then holds 68 keys but only 67 distinct values, because two keys share
      // dialog_style_toolbar's id.
      sKeys.put("layout/view_verify_code_input_0", belmevo.app.ui.user.R.layout.view_verify_code_input);
    }
  }

  /**
   * The variable name of a BR id of this module, or null for an id it does not have.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup goes by the id's int value alone, and the result is returned exactly as the map
    // gives it. Each name is the BR field's own name, because every put pairs BR.x with "x".
    // Example: BR.title gives "title".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The variable name of each BR id, filled the first time convertBrIdToString asks.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 114 equals the number of puts in the static block below, from _all to width,
     * so filling the table needs no resizing. No code writes to the table after that block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(114);

    static {
      // The BR ids are int constants of the BR class. The id-to-name mapping is one to one as long
      // as no two BR fields share a value; if two did, the later put would replace the earlier
      // name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionClickListener, "actionClickListener");
      sKeys.put(BR.actionListener, "actionListener");
      sKeys.put(BR.actionText, "actionText");
      sKeys.put(BR.active, "active");
      sKeys.put(BR.address, "address");
      sKeys.put(BR.badge, "badge");
      sKeys.put(BR.buttonClickListener, "buttonClickListener");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.checkBoxLabel, "checkBoxLabel");
      // checked, checkedObservable and checkedState are separate ids with separate names. The
      // lookup is exact, so each name comes back only for the id it was stored under.
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.checkedObservable, "checkedObservable");
      sKeys.put(BR.checkedState, "checkedState");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.codeImage, "codeImage");
      sKeys.put(BR.collapsed, "collapsed");
      sKeys.put(BR.confirmHint, "confirmHint");
      sKeys.put(BR.confirmObservable, "confirmObservable");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.contentString, "contentString");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.deleteListener, "deleteListener");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.discount, "discount");
      sKeys.put(BR.drawable, "drawable");
      sKeys.put(BR.editHint, "editHint");
      sKeys.put(BR.editListener, "editListener");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.emptyText, "emptyText");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.enabledFlag, "enabledFlag");
      sKeys.put(BR.errorState, "errorState");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.extra, "extra");
      sKeys.put(BR.extraState, "extraState");
      sKeys.put(BR.favoriteListener, "favoriteListener");
      sKeys.put(BR.fifthText, "fifthText");
      sKeys.put(BR.firstHint, "firstHint");
      sKeys.put(BR.firstName, "firstName");
      sKeys.put(BR.firstObservable, "firstObservable");
      sKeys.put(BR.firstText, "firstText");
      sKeys.put(BR.firstValue, "firstValue");
      sKeys.put(BR.fourthClickListener, "fourthClickListener");
      sKeys.put(BR.fourthText, "fourthText");
      sKeys.put(BR.headerSubtitle, "headerSubtitle");
      sKeys.put(BR.headerTitle, "headerTitle");
      sKeys.put(BR.height, "height");
      sKeys.put(BR.hint, "hint");
      sKeys.put(BR.hintState, "hintState");
      sKeys.put(BR.hintText, "hintText");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.iconClickListener, "iconClickListener");
      sKeys.put(BR.iconRes, "iconRes");
      sKeys.put(BR.imageRes, "imageRes");
      sKeys.put(BR.inputText, "inputText");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.itemClickListener, "itemClickListener");
      sKeys.put(BR.itemCount, "itemCount");
      sKeys.put(BR.itemSubtitle, "itemSubtitle");
      sKeys.put(BR.itemText, "itemText");
      sKeys.put(BR.itemTitle, "itemTitle");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.lastName, "lastName");
      sKeys.put(BR.leftClickListener, "leftClickListener");
      sKeys.put(BR.listVisible, "listVisible");
      sKeys.put(BR.loaded, "loaded");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.max, "max");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.mode, "mode");
      sKeys.put(BR.moreListener, "moreListener");
      sKeys.put(BR.navigationClickListener, "navigationClickListener");
      sKeys.put(BR.navigationIcon, "navigationIcon");
      sKeys.put(BR.observableText, "observableText");
      sKeys.put(BR.onClickListener, "onClickListener");
      sKeys.put(BR.passwordHint, "passwordHint");
      sKeys.put(BR.passwordObservable, "passwordObservable");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.primaryClickListener, "primaryClickListener");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.refreshListener, "refreshListener");
      sKeys.put(BR.remark, "remark");
      sKeys.put(BR.rightClickListener, "rightClickListener");
      sKeys.put(BR.rootClickListener, "rootClickListener");
      sKeys.put(BR.secondClickListener, "secondClickListener");
      sKeys.put(BR.secondHint, "secondHint");
      sKeys.put(BR.secondObservable, "secondObservable");
      sKeys.put(BR.secondText, "secondText");
      sKeys.put(BR.secondValue, "secondValue");
      sKeys.put(BR.selectable, "selectable");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.shareListener, "shareListener");
      sKeys.put(BR.spannableText, "spannableText");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.status, "status");
      // subTitle here and subtitle below are two distinct variables whose names differ only in
      // letter case. Both are stored, and each id returns its own spelling.
      sKeys.put(BR.subTitle, "subTitle");
      sKeys.put(BR.submitClickListener, "submitClickListener");
      sKeys.put(BR.submitText, "submitText");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.summary, "summary");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.textColor, "textColor");
      sKeys.put(BR.thirdClickListener, "thirdClickListener");
      sKeys.put(BR.thirdText, "thirdText");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.valueState, "valueState");
      sKeys.put(BR.verifyCode, "verifyCode");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.visibleFlag, "visibleFlag");
      // Last entry. A BR id with no put in this block gets null from convertBrIdToString.
      sKeys.put(BR.width, "width");
    }
  }
}
