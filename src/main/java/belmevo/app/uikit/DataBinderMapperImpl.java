/*
 * Maps layout resource ids and view tags to binding objects for the uikit layouts. A static
 * SparseIntArray turns each LayoutIds resource id into a local number from 1 to 52. getDataBinder
 * requires a tag on the root view, then picks one of two creation methods by (number - 1) / 50;
 * there the tag string chooses the binding class, or an IllegalArgumentException is thrown.
 * getLayoutId goes the other way, from tag string to resource id, through the lazily loaded
 * LayoutTags map. convertBrIdToString reads names from InnerBrLookup, and collectDependencies
 * returns two further mapper instances.
 */
package belmevo.app.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.uikit.binding.CountDownEditBinding;
import belmevo.app.uikit.binding.TextItemBinding;
import belmevo.app.uikit.binding.ToolbarItemBinding;
import belmevo.app.uikit.binding.MarginBinding;
import belmevo.app.uikit.binding.TextFrameBinding;
import belmevo.app.uikit.binding.ToolbarAltBinding;
import belmevo.app.uikit.binding.ButtonProgressBinding;
import belmevo.app.uikit.binding.InputFieldBindingImpl;
import belmevo.app.uikit.binding.ToolbarInputBindingImpl;
import belmevo.app.uikit.binding.LoadingBindingImpl;
import belmevo.app.uikit.binding.InfoItemBindingImpl;
import belmevo.app.uikit.binding.SearchToolbarBindingImpl;
import belmevo.app.uikit.binding.ListPageBindingImpl;
import belmevo.app.uikit.binding.TextBindingImpl;
import belmevo.app.uikit.binding.ToolbarBindingImpl;
import belmevo.app.uikit.binding.LoadingStateBindingImpl;
import belmevo.app.uikit.binding.AppBarSearchBindingImpl;
import belmevo.app.uikit.binding.TextBindingImpl2;
import belmevo.app.uikit.binding.ToolbarAltBindingImpl;
import belmevo.app.uikit.binding.RecyclerBindingImpl;
import belmevo.app.uikit.binding.ToolbarSurfaceBinding;
import belmevo.app.uikit.binding.TitleTextBinding;
import belmevo.app.uikit.binding.ImageButtonsBinding;
import belmevo.app.uikit.binding.ViewCommonSearchBarBinding;
import belmevo.app.uikit.binding.SpacingBinding;
import belmevo.app.uikit.binding.ToggleTextBinding;
import belmevo.app.uikit.binding.PlainViewBinding;
import belmevo.app.uikit.binding.StickyListBinding;
import belmevo.app.uikit.binding.IntBinding;
import belmevo.app.uikit.binding.TextFrameBinding2;
import belmevo.app.uikit.binding.PlainFrameBinding;
import belmevo.app.uikit.binding.WebPageBinding;
import belmevo.app.uikit.binding.ButtonBarBinding;
import belmevo.app.uikit.binding.WebViewPageBinding;
import belmevo.app.uikit.binding.OutlinedInputFieldBinding;
import belmevo.app.uikit.binding.SixTextActionsBinding;
import belmevo.app.uikit.binding.SevenTextActionsBinding;
import belmevo.app.uikit.binding.HeightRowBinding;
import belmevo.app.uikit.binding.TextPairRowBinding;
import belmevo.app.uikit.binding.OutlinedBoxInputBinding;
import belmevo.app.uikit.binding.ContentDetailBindingImpl;
import belmevo.app.uikit.binding.SearchInputBinding;
import belmevo.app.uikit.binding.ProgressBinding2;
import belmevo.app.uikit.binding.ImageTextBinding2;
import belmevo.app.uikit.binding.CountDownFormBinding;
import belmevo.app.uikit.binding.TextPairViewBinding;
import belmevo.app.uikit.binding.ToolbarViewBinding;
import belmevo.app.uikit.binding.ButtonViewBinding;

/**
 * Holds no instance state: every table is static, so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 52 without gaps. They must stay above 0, because
   * getDataBinder treats a 0 from the lookup as an unknown layout. The number also picks the
   * helper method through (n - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBASEFULLCONTENT = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_APPBARCOMMONOUTLINE = 4;

  private static final int LAYOUT_APPBARCOMMONPRIMARY = 5;

  private static final int LAYOUT_APPBARCOMMONSEARCH = 6;

  private static final int LAYOUT_APPBARCOMMONSURFACE = 7;

  private static final int LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE1 = 8;

  private static final int LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE16 = 9;

  private static final int LAYOUT_ITEMCOMMONBUTTON = 10;

  private static final int LAYOUT_ITEMCOMMONEXTRAMARGIN = 11;

  private static final int LAYOUT_ITEMCOMMONINPUT = 12;

  private static final int LAYOUT_ITEMCOMMONLINECOUNTWITHTEXT = 13;

  private static final int LAYOUT_ITEMCOMMONLISTTITLE = 14;

  private static final int LAYOUT_ITEMCOMMONSTICKYHEADER = 15;

  private static final int LAYOUT_ITEMCOMMONVERIFY = 16;

  private static final int LAYOUT_ITEMYQSEARCHMODULETITLE = 17;

  private static final int LAYOUT_MENUITEM = 18;

  private static final int LAYOUT_MENUITEMBUTTON = 19;

  private static final int LAYOUT_MENUITEMMORE = 20;

  private static final int LAYOUT_MENUITEMWITHCIRCLE = 21;

  private static final int LAYOUT_MENUITEMWORD = 22;

  private static final int LAYOUT_PAGEBASEPARTNER = 23;

  private static final int LAYOUT_POPUPMENUITEM = 24;

  private static final int LAYOUT_PROGRESSITEM = 25;

  private static final int LAYOUT_TOOLBARCOMMONDEFAULT = 26;

  private static final int LAYOUT_TOOLBARCOMMONPRIMARY = 27;

  private static final int LAYOUT_TOOLBARCOMMONPRIMARYV2 = 28;

  private static final int LAYOUT_TOOLBARCOMMONSEARCH = 29;

  private static final int LAYOUT_TOOLBARCOMMONSEARCHV2 = 30;

  private static final int LAYOUT_TOOLBARCOMMONSURFACE = 31;

  private static final int LAYOUT_TOOLBARCOMMONSURFACEV2 = 32;

  private static final int LAYOUT_VIEWCAMPAIGNFLOATINGENTRANCE = 33;

  private static final int LAYOUT_VIEWCOMMONBOTTOMNAVIGATION = 34;

  private static final int LAYOUT_VIEWCOMMONBOTTOMNAVIGATIONREFACTOR = 35;

  private static final int LAYOUT_VIEWCOMMONCLICKTEXTOUTLINEDBOX = 36;

  private static final int LAYOUT_VIEWCOMMONEDITTEXTOUTLINEDBOX = 37;

  private static final int LAYOUT_VIEWCOMMONEMPTY = 38;

  private static final int LAYOUT_VIEWCOMMONERROR = 39;

  private static final int LAYOUT_VIEWCOMMONITEMDIVIDINGLINE = 40;

  private static final int LAYOUT_VIEWCOMMONLOADING = 41;

  private static final int LAYOUT_VIEWCOMMONLOADINGMESSAGE = 42;

  private static final int LAYOUT_VIEWCOMMONRECYCLERVIEWWITHEMPTY = 43;

  private static final int LAYOUT_VIEWCOMMONRECYCLERWITHLOADINGEMPTY = 44;

  private static final int LAYOUT_VIEWCOMMONRECYCLERVIEW = 45;

  private static final int LAYOUT_VIEWCOMMONSEARCHBAR = 46;

  private static final int LAYOUT_VIEWCOMMONSTICKYLISTVIEW = 47;

  private static final int LAYOUT_VIEWCOMMONWEBVIEWGROUP = 48;

  /**
   * One local number serves two tag variants of this layout; createBindingGroupOne tells them
   * apart only by the tag.
   */
  private static final int LAYOUT_VIEWLITBBOTTOMBAR = 49;

  /**
   * 50 is the last number in the first group: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_VIEWOUTLINEDBOXTEXTINPUTLAYOUT = 50;

  /**
   * 51 is the first number past the group boundary: (51 - 1) / 50 = 1. This layout and the next
   * are therefore built by createBindingGroupTwo, not createBindingGroupOne.
   */
  private static final int LAYOUT_YQEDITTEXT = 51;

  private static final int LAYOUT_YQEDITTEXT2 = 52;

  /**
   * Maps each LayoutIds resource id to its local number; sized for the 52 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each resource id needs its own entry: if two LayoutIds values were equal, the later put
    // would replace the earlier one and that layout would lose its number. Every LAYOUT_ constant
    // must appear here, or its case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.activity_base,LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.activity_base_full_content,LAYOUT_ACTIVITYBASEFULLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.activity_webview,LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.appbar_common_outline,LAYOUT_APPBARCOMMONOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.appbar_common_primary,LAYOUT_APPBARCOMMONPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.appbar_common_search,LAYOUT_APPBARCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.appbar_common_surface,LAYOUT_APPBARCOMMONSURFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.d_view_common_item_dividing_line_1,LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.d_view_common_item_dividing_line_16,LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_button,LAYOUT_ITEMCOMMONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_extra_margin,LAYOUT_ITEMCOMMONEXTRAMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_input,LAYOUT_ITEMCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_line_count_with_text,LAYOUT_ITEMCOMMONLINECOUNTWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_list_title,LAYOUT_ITEMCOMMONLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_sticky_header,LAYOUT_ITEMCOMMONSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_common_verify,LAYOUT_ITEMCOMMONVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.item_yq_search_module_title,LAYOUT_ITEMYQSEARCHMODULETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.menu_item,LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.menu_item_button,LAYOUT_MENUITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.menu_item_more,LAYOUT_MENUITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.menu_item_with_circle,LAYOUT_MENUITEMWITHCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.menu_item_word,LAYOUT_MENUITEMWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.page_base_partner,LAYOUT_PAGEBASEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.popup_menu_item,LAYOUT_POPUPMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.progress_item,LAYOUT_PROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_default,LAYOUT_TOOLBARCOMMONDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_primary,LAYOUT_TOOLBARCOMMONPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_primary_v2,LAYOUT_TOOLBARCOMMONPRIMARYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_search,LAYOUT_TOOLBARCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_search_v2,LAYOUT_TOOLBARCOMMONSEARCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_surface,LAYOUT_TOOLBARCOMMONSURFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.toolbar_common_surface_v2,LAYOUT_TOOLBARCOMMONSURFACEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_campaign_floating_entrance,LAYOUT_VIEWCAMPAIGNFLOATINGENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_bottom_navigation,LAYOUT_VIEWCOMMONBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_bottom_navigation_refactor,LAYOUT_VIEWCOMMONBOTTOMNAVIGATIONREFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_clicktext_outlinedbox,LAYOUT_VIEWCOMMONCLICKTEXTOUTLINEDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_edittext_outlinedbox,LAYOUT_VIEWCOMMONEDITTEXTOUTLINEDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_empty,LAYOUT_VIEWCOMMONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_error,LAYOUT_VIEWCOMMONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_item_dividing_line,LAYOUT_VIEWCOMMONITEMDIVIDINGLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_loading,LAYOUT_VIEWCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_loading_message,LAYOUT_VIEWCOMMONLOADINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_recycler_view_with_empty,LAYOUT_VIEWCOMMONRECYCLERVIEWWITHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_recycler_with_loading_empty,LAYOUT_VIEWCOMMONRECYCLERWITHLOADINGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_recyclerview,LAYOUT_VIEWCOMMONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_search_bar,LAYOUT_VIEWCOMMONSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_stickylistview,LAYOUT_VIEWCOMMONSTICKYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_common_webview_group,LAYOUT_VIEWCOMMONWEBVIEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_litb_bottom_bar,LAYOUT_VIEWLITBBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.view_outlinedbox_text_input_layout,LAYOUT_VIEWOUTLINEDBOXTEXTINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.yq_edit_text,LAYOUT_YQEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.uikit.LayoutIds.yq_edit_text2,LAYOUT_YQEDITTEXT2);
  }

  /**
   * Returns a new two-element list on each call: the base adapters mapper from the data binding
   * library and the mapper of the belmevo.app.fundamental package. Nothing caches these instances.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It turns the resource id into a local number,
   * requires a tag on the view, and lets the number's group choose the helper that matches the tag
   * to a binding class. Unknown ids return null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id absent from the table ends
    // up as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, LayoutIds.menu_item yields 18 and passes, while a layout id from outside this
    // table yields 0 and drops to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and handed to the helper for all its comparisons.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any helper runs, so the
      // helpers never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method.
      int index;
      // Subtracting 1 keeps 50 in group 0: numbers 1 to 50 give 0, and 51 and 52 give 1. Example:
      // 52 gives 51 / 50 = 1, while 50 gives 49 / 50 = 0.
      index = (localizedLayoutId - 1) / 50;
      // The order of the cases has no effect; each group index selects exactly one helper.
      switch(index) {
        case 1: {
          return createBindingGroupTwo (component, view, localizedLayoutId, tag);
        }
        case 0: {
          return createBindingGroupOne (component, view, localizedLayoutId, tag);
        }
        // An index of 2 or more needs a local number of at least 101, and the table holds none
        // that high.
        default: {
          return null;
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Handles local numbers 1 through 50. Each case accepts one exact tag string (two for number 49)
   * and builds the matching binding. Any other tag throws IllegalArgumentException, naming the
   * layout and the tag received.
   */
  private final ViewDataBinding createBindingGroupOne(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId, Object tag) {

    // Tags are compared with String.equals on the literal, so a tag object that is not a String
    // never matches and ends in the throw.
    switch(localizedLayoutId) {
      // Number 1, the lowest local value, reached from LayoutIds.activity_base. Its tag literal
      // must stay identical to the LayoutTags key that maps back to the same resource id.
      case  LAYOUT_ACTIVITYBASE: {
        if("layout/activity_base_0".equals(tag)) {
          return new belmevo.app.uikit.binding.StubHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      // Number 2, from LayoutIds.activity_base_full_content. Changing a tag string here without
      // changing the matching LayoutTags key makes getLayoutId and getDataBinder disagree about
      // this layout.
      case  LAYOUT_ACTIVITYBASEFULLCONTENT: {
        if("layout/activity_base_full_content_0".equals(tag)) {
          return new belmevo.app.uikit.binding.ContainerStubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_full_content is invalid. Received: " + tag);
      }
      // Number 3, from LayoutIds.activity_webview. The comparison is exact and case-sensitive, so
      // a tag with any suffix other than _0 goes to the throw.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if("layout/activity_webview_0".equals(tag)) {
          return new belmevo.app.uikit.binding.AppBarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Number 4, from LayoutIds.appbar_common_outline. The binding receives the same component
      // and view that were passed to getDataBinder.
      case  LAYOUT_APPBARCOMMONOUTLINE: {
        if("layout/appbar_common_outline_0".equals(tag)) {
          return new belmevo.app.uikit.binding.AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_common_outline is invalid. Received: " + tag);
      }
      // Number 5, from LayoutIds.appbar_common_primary. The tag is known to be non-null here,
      // because getDataBinder has already thrown for a missing tag.
      case  LAYOUT_APPBARCOMMONPRIMARY: {
        if("layout/appbar_common_primary_0".equals(tag)) {
          return new belmevo.app.uikit.binding.PrimaryAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_common_primary is invalid. Received: " + tag);
      }
      // Number 6, from LayoutIds.appbar_common_search. From here on the cases use imported class
      // names; the earlier cases spell out the binding package.
      case  LAYOUT_APPBARCOMMONSEARCH: {
        if("layout/appbar_common_search_0".equals(tag)) {
          return new AppBarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_common_search is invalid. Received: " + tag);
      }
      // Number 7, from LayoutIds.appbar_common_surface. A view that carries another layout's tag
      // is rejected here rather than bound to the wrong class.
      case  LAYOUT_APPBARCOMMONSURFACE: {
        if("layout/appbar_common_surface_0".equals(tag)) {
          return new ToolbarSurfaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar_common_surface is invalid. Received: " + tag);
      }
      // Number 8, from LayoutIds.d_view_common_item_dividing_line_1. Its tag differs from number
      // 9's only in 1 versus 16 before _0, and equals on the whole string keeps them apart.
      case  LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE1: {
        if("layout/d_view_common_item_dividing_line_1_0".equals(tag)) {
          return new IntBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_1 is invalid. Received: " + tag);
      }
      // Number 9, from LayoutIds.d_view_common_item_dividing_line_16. (9 - 1) / 50 = 0 routes it
      // here, like every number up to 50.
      case  LAYOUT_DVIEWCOMMONITEMDIVIDINGLINE16: {
        if("layout/d_view_common_item_dividing_line_16_0".equals(tag)) {
          return new SpacingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_16 is invalid. Received: " + tag);
      }
      // Number 10, from LayoutIds.item_common_button. Every throw message quotes the tag received,
      // which shows which layout the view actually came from.
      case  LAYOUT_ITEMCOMMONBUTTON: {
        if("layout/item_common_button_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_button is invalid. Received: " + tag);
      }
      // Number 11, from LayoutIds.item_common_extra_margin. Each call builds a new binding; none
      // is reused for the same view.
      case  LAYOUT_ITEMCOMMONEXTRAMARGIN: {
        if("layout/item_common_extra_margin_0".equals(tag)) {
          return new HeightRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_extra_margin is invalid. Received: " + tag);
      }
      // Number 12, from LayoutIds.item_common_input. It is separate from the outlined-box layouts
      // numbered 36 and 37, which have their own cases.
      case  LAYOUT_ITEMCOMMONINPUT: {
        if("layout/item_common_input_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_input is invalid. Received: " + tag);
      }
      // Number 13, from LayoutIds.item_common_line_count_with_text. Each case here either returns
      // or throws, so no number from 1 to 50 reaches the null at the end of this method.
      case  LAYOUT_ITEMCOMMONLINECOUNTWITHTEXT: {
        if("layout/item_common_line_count_with_text_0".equals(tag)) {
          return new TextPairViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_line_count_with_text is invalid. Received: " + tag);
      }
      // Number 14, from LayoutIds.item_common_list_title.
      case  LAYOUT_ITEMCOMMONLISTTITLE: {
        if("layout/item_common_list_title_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_list_title is invalid. Received: " + tag);
      }
      // Number 15, from LayoutIds.item_common_sticky_header.
      case  LAYOUT_ITEMCOMMONSTICKYHEADER: {
        if("layout/item_common_sticky_header_0".equals(tag)) {
          return new TextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_sticky_header is invalid. Received: " + tag);
      }
      // Number 16, from LayoutIds.item_common_verify.
      case  LAYOUT_ITEMCOMMONVERIFY: {
        if("layout/item_common_verify_0".equals(tag)) {
          return new InputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_verify is invalid. Received: " + tag);
      }
      // Number 17, from LayoutIds.item_yq_search_module_title.
      case  LAYOUT_ITEMYQSEARCHMODULETITLE: {
        if("layout/item_yq_search_module_title_0".equals(tag)) {
          return new InfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yq_search_module_title is invalid. Received: " + tag);
      }
      // Number 18, from LayoutIds.menu_item. The literal must match the whole tag, so number 19's
      // layout/menu_item_button_0 is not accepted here.
      case  LAYOUT_MENUITEM: {
        if("layout/menu_item_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      // Number 19, from LayoutIds.menu_item_button.
      case  LAYOUT_MENUITEMBUTTON: {
        if("layout/menu_item_button_0".equals(tag)) {
          return new TextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_button is invalid. Received: " + tag);
      }
      // Number 20, from LayoutIds.menu_item_more.
      case  LAYOUT_MENUITEMMORE: {
        if("layout/menu_item_more_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_more is invalid. Received: " + tag);
      }
      // Number 21, from LayoutIds.menu_item_with_circle.
      case  LAYOUT_MENUITEMWITHCIRCLE: {
        if("layout/menu_item_with_circle_0".equals(tag)) {
          return new ToggleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_with_circle is invalid. Received: " + tag);
      }
      // Number 22, from LayoutIds.menu_item_word.
      case  LAYOUT_MENUITEMWORD: {
        if("layout/menu_item_word_0".equals(tag)) {
          return new TextFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_word is invalid. Received: " + tag);
      }
      // Number 23, from LayoutIds.page_base_partner.
      case  LAYOUT_PAGEBASEPARTNER: {
        if("layout/page_base_partner_0".equals(tag)) {
          return new WebViewPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_base_partner is invalid. Received: " + tag);
      }
      // Number 24, from LayoutIds.popup_menu_item.
      case  LAYOUT_POPUPMENUITEM: {
        if("layout/popup_menu_item_0".equals(tag)) {
          return new TextPairRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu_item is invalid. Received: " + tag);
      }
      // Number 25, from LayoutIds.progress_item.
      case  LAYOUT_PROGRESSITEM: {
        if("layout/progress_item_0".equals(tag)) {
          return new ProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
      }
      // Number 26, from LayoutIds.toolbar_common_default.
      case  LAYOUT_TOOLBARCOMMONDEFAULT: {
        if("layout/toolbar_common_default_0".equals(tag)) {
          return new ToolbarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_default is invalid. Received: " + tag);
      }
      // Number 27, from LayoutIds.toolbar_common_primary. The v2 layout at 28 has its own tag and
      // binding class.
      case  LAYOUT_TOOLBARCOMMONPRIMARY: {
        if("layout/toolbar_common_primary_0".equals(tag)) {
          return new ToolbarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_primary is invalid. Received: " + tag);
      }
      // Number 28, from LayoutIds.toolbar_common_primary_v2.
      case  LAYOUT_TOOLBARCOMMONPRIMARYV2: {
        if("layout/toolbar_common_primary_v2_0".equals(tag)) {
          return new ToolbarAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_primary_v2 is invalid. Received: " + tag);
      }
      // Number 29, from LayoutIds.toolbar_common_search. The v2 variant is number 30.
      case  LAYOUT_TOOLBARCOMMONSEARCH: {
        if("layout/toolbar_common_search_0".equals(tag)) {
          return new ToolbarInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_search is invalid. Received: " + tag);
      }
      // Number 30, from LayoutIds.toolbar_common_search_v2.
      case  LAYOUT_TOOLBARCOMMONSEARCHV2: {
        if("layout/toolbar_common_search_v2_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_search_v2 is invalid. Received: " + tag);
      }
      // Number 31, from LayoutIds.toolbar_common_surface. It differs from appbar_common_surface at
      // number 7, which builds another class.
      case  LAYOUT_TOOLBARCOMMONSURFACE: {
        if("layout/toolbar_common_surface_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_surface is invalid. Received: " + tag);
      }
      // Number 32, from LayoutIds.toolbar_common_surface_v2.
      case  LAYOUT_TOOLBARCOMMONSURFACEV2: {
        if("layout/toolbar_common_surface_v2_0".equals(tag)) {
          return new ToolbarAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_surface_v2 is invalid. Received: " + tag);
      }
      // Number 33, from LayoutIds.view_campaign_floating_entrance.
      case  LAYOUT_VIEWCAMPAIGNFLOATINGENTRANCE: {
        if("layout/view_campaign_floating_entrance_0".equals(tag)) {
          return new ImageButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_campaign_floating_entrance is invalid. Received: " + tag);
      }
      // Number 34, from LayoutIds.view_common_bottom_navigation. The refactor layout at 35 has its
      // own tag.
      case  LAYOUT_VIEWCOMMONBOTTOMNAVIGATION: {
        if("layout/view_common_bottom_navigation_0".equals(tag)) {
          return new PlainViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_bottom_navigation is invalid. Received: " + tag);
      }
      // Number 35, from LayoutIds.view_common_bottom_navigation_refactor.
      case  LAYOUT_VIEWCOMMONBOTTOMNAVIGATIONREFACTOR: {
        if("layout/view_common_bottom_navigation_refactor_0".equals(tag)) {
          return new PlainFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_bottom_navigation_refactor is invalid. Received: " + tag);
      }
      // Number 36, from LayoutIds.view_common_clicktext_outlinedbox.
      case  LAYOUT_VIEWCOMMONCLICKTEXTOUTLINEDBOX: {
        if("layout/view_common_clicktext_outlinedbox_0".equals(tag)) {
          return new OutlinedInputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_clicktext_outlinedbox is invalid. Received: " + tag);
      }
      // Number 37, from LayoutIds.view_common_edittext_outlinedbox.
      case  LAYOUT_VIEWCOMMONEDITTEXTOUTLINEDBOX: {
        if("layout/view_common_edittext_outlinedbox_0".equals(tag)) {
          return new OutlinedBoxInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_edittext_outlinedbox is invalid. Received: " + tag);
      }
      // Number 38, from LayoutIds.view_common_empty.
      case  LAYOUT_VIEWCOMMONEMPTY: {
        if("layout/view_common_empty_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
      }
      // Number 39, from LayoutIds.view_common_error.
      case  LAYOUT_VIEWCOMMONERROR: {
        if("layout/view_common_error_0".equals(tag)) {
          return new ButtonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_error is invalid. Received: " + tag);
      }
      // Number 40, from LayoutIds.view_common_item_dividing_line. It has no d_ prefix, unlike
      // numbers 8 and 9.
      case  LAYOUT_VIEWCOMMONITEMDIVIDINGLINE: {
        if("layout/view_common_item_dividing_line_0".equals(tag)) {
          return new MarginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_item_dividing_line is invalid. Received: " + tag);
      }
      // Number 41, from LayoutIds.view_common_loading.
      case  LAYOUT_VIEWCOMMONLOADING: {
        if("layout/view_common_loading_0".equals(tag)) {
          return new ButtonProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_loading is invalid. Received: " + tag);
      }
      // Number 42, from LayoutIds.view_common_loading_message.
      case  LAYOUT_VIEWCOMMONLOADINGMESSAGE: {
        if("layout/view_common_loading_message_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_loading_message is invalid. Received: " + tag);
      }
      // Number 43, from LayoutIds.view_common_recycler_view_with_empty.
      case  LAYOUT_VIEWCOMMONRECYCLERVIEWWITHEMPTY: {
        if("layout/view_common_recycler_view_with_empty_0".equals(tag)) {
          return new ListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_recycler_view_with_empty is invalid. Received: " + tag);
      }
      // Number 44, from LayoutIds.view_common_recycler_with_loading_empty.
      case  LAYOUT_VIEWCOMMONRECYCLERWITHLOADINGEMPTY: {
        if("layout/view_common_recycler_with_loading_empty_0".equals(tag)) {
          return new LoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_recycler_with_loading_empty is invalid. Received: " + tag);
      }
      // Number 45, from LayoutIds.view_common_recyclerview.
      case  LAYOUT_VIEWCOMMONRECYCLERVIEW: {
        if("layout/view_common_recyclerview_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_recyclerview is invalid. Received: " + tag);
      }
      // Number 46, from LayoutIds.view_common_search_bar.
      case  LAYOUT_VIEWCOMMONSEARCHBAR: {
        if("layout/view_common_search_bar_0".equals(tag)) {
          return new ViewCommonSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_search_bar is invalid. Received: " + tag);
      }
      // Number 47, from LayoutIds.view_common_stickylistview.
      case  LAYOUT_VIEWCOMMONSTICKYLISTVIEW: {
        if("layout/view_common_stickylistview_0".equals(tag)) {
          return new StickyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_stickylistview is invalid. Received: " + tag);
      }
      // Number 48, from LayoutIds.view_common_webview_group.
      case  LAYOUT_VIEWCOMMONWEBVIEWGROUP: {
        if("layout/view_common_webview_group_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_webview_group is invalid. Received: " + tag);
      }
      // Number 49 accepts two tags. The layout-sw600dp prefix is the Android smallest-width 600dp
      // resource qualifier and builds SevenTextActionsBinding; the plain layout/ tag builds
      // SixTextActionsBinding. LayoutTags maps both tags to the same
      // LayoutIds.view_litb_bottom_bar, so the resource id cannot pick the class here and only the
      // tag does.
      case  LAYOUT_VIEWLITBBOTTOMBAR: {
        if("layout-sw600dp/view_litb_bottom_bar_0".equals(tag)) {
          return new SevenTextActionsBinding(component, view);
        }
        if("layout/view_litb_bottom_bar_0".equals(tag)) {
          return new SixTextActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_litb_bottom_bar is invalid. Received: " + tag);
      }
      // Number 50, the last one in this helper, since (50 - 1) / 50 = 0. A layout numbered 51 or
      // higher needs its case in createBindingGroupTwo, not here.
      case  LAYOUT_VIEWOUTLINEDBOXTEXTINPUTLAYOUT: {
        if("layout/view_outlinedbox_text_input_layout_0".equals(tag)) {
          return new ContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_outlinedbox_text_input_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case, such as 51 or 52 if passed in directly;
    // getDataBinder never sends those numbers here.
    return null;
  }

  /**
   * Handles local numbers 51 and 52, the ones for which (n - 1) / 50 is 1, with the same tag rule
   * as createBindingGroupOne.
   */
  private final ViewDataBinding createBindingGroupTwo(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId, Object tag) {

    switch(localizedLayoutId) {
      // Number 51, from LayoutIds.yq_edit_text; (51 - 1) / 50 = 1 brings it to this helper.
      case  LAYOUT_YQEDITTEXT: {
        if("layout/yq_edit_text_0".equals(tag)) {
          return new CountDownEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for yq_edit_text is invalid. Received: " + tag);
      }
      // Number 52, from LayoutIds.yq_edit_text2. Its tag starts like number 51's, but equals
      // compares the whole string, so layout/yq_edit_text_0 never matches here.
      case  LAYOUT_YQEDITTEXT2: {
        if("layout/yq_edit_text2_0".equals(tag)) {
          return new CountDownFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for yq_edit_text2 is invalid. Received: " + tag);
      }
    }
    // Reached only for a number other than 51 or 52; getDataBinder does not route such numbers
    // here.
    return null;
  }

  /**
   * Variant that takes an array of root views; only the tag of the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view path, where 0 means the layout id is unknown.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // As in the single-view path, a known layout whose first view has no tag throws a
    // RuntimeException.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its LayoutIds resource id, returning 0 when none is found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching LayoutTags, so a null tag never causes that class's map to load.
    if (tag == null) {
      return 0;
    }
    // Example: both layout-sw600dp/view_litb_bottom_bar_0 and layout/view_litb_bottom_bar_0 return
    // LayoutIds.view_litb_bottom_bar.
    Integer tmpVal = LayoutTags.layoutIds.get(tag);
    // A missing key gives null, which becomes 0; unboxing null directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block on first use of layoutIds, and only getLayoutId
   * reads it.
   */
  private static class LayoutTags {
    /**
     * Holds 53 entries: one per layout, plus a second tag for view_litb_bottom_bar.
     */
    final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(53);
    static {
      // Keys must match, character for character, the tag literals checked in
      // createBindingGroupOne and createBindingGroupTwo.
      layoutIds.put("layout/activity_base_0", belmevo.app.uikit.LayoutIds.activity_base);
      layoutIds.put("layout/activity_base_full_content_0", belmevo.app.uikit.LayoutIds.activity_base_full_content);
      layoutIds.put("layout/activity_webview_0", belmevo.app.uikit.LayoutIds.activity_webview);
      layoutIds.put("layout/appbar_common_outline_0", belmevo.app.uikit.LayoutIds.appbar_common_outline);
      layoutIds.put("layout/appbar_common_primary_0", belmevo.app.uikit.LayoutIds.appbar_common_primary);
      layoutIds.put("layout/appbar_common_search_0", belmevo.app.uikit.LayoutIds.appbar_common_search);
      layoutIds.put("layout/appbar_common_surface_0", belmevo.app.uikit.LayoutIds.appbar_common_surface);
      layoutIds.put("layout/d_view_common_item_dividing_line_1_0", belmevo.app.uikit.LayoutIds.d_view_common_item_dividing_line_1);
      layoutIds.put("layout/d_view_common_item_dividing_line_16_0", belmevo.app.uikit.LayoutIds.d_view_common_item_dividing_line_16);
      layoutIds.put("layout/item_common_button_0", belmevo.app.uikit.LayoutIds.item_common_button);
      layoutIds.put("layout/item_common_extra_margin_0", belmevo.app.uikit.LayoutIds.item_common_extra_margin);
      layoutIds.put("layout/item_common_input_0", belmevo.app.uikit.LayoutIds.item_common_input);
      layoutIds.put("layout/item_common_line_count_with_text_0", belmevo.app.uikit.LayoutIds.item_common_line_count_with_text);
      layoutIds.put("layout/item_common_list_title_0", belmevo.app.uikit.LayoutIds.item_common_list_title);
      layoutIds.put("layout/item_common_sticky_header_0", belmevo.app.uikit.LayoutIds.item_common_sticky_header);
      layoutIds.put("layout/item_common_verify_0", belmevo.app.uikit.LayoutIds.item_common_verify);
      layoutIds.put("layout/item_yq_search_module_title_0", belmevo.app.uikit.LayoutIds.item_yq_search_module_title);
      layoutIds.put("layout/menu_item_0", belmevo.app.uikit.LayoutIds.menu_item);
      layoutIds.put("layout/menu_item_button_0", belmevo.app.uikit.LayoutIds.menu_item_button);
      layoutIds.put("layout/menu_item_more_0", belmevo.app.uikit.LayoutIds.menu_item_more);
      layoutIds.put("layout/menu_item_with_circle_0", belmevo.app.uikit.LayoutIds.menu_item_with_circle);
      layoutIds.put("layout/menu_item_word_0", belmevo.app.uikit.LayoutIds.menu_item_word);
      layoutIds.put("layout/page_base_partner_0", belmevo.app.uikit.LayoutIds.page_base_partner);
      layoutIds.put("layout/popup_menu_item_0", belmevo.app.uikit.LayoutIds.popup_menu_item);
      layoutIds.put("layout/progress_item_0", belmevo.app.uikit.LayoutIds.progress_item);
      layoutIds.put("layout/toolbar_common_default_0", belmevo.app.uikit.LayoutIds.toolbar_common_default);
      layoutIds.put("layout/toolbar_common_primary_0", belmevo.app.uikit.LayoutIds.toolbar_common_primary);
      layoutIds.put("layout/toolbar_common_primary_v2_0", belmevo.app.uikit.LayoutIds.toolbar_common_primary_v2);
      layoutIds.put("layout/toolbar_common_search_0", belmevo.app.uikit.LayoutIds.toolbar_common_search);
      layoutIds.put("layout/toolbar_common_search_v2_0", belmevo.app.uikit.LayoutIds.toolbar_common_search_v2);
      layoutIds.put("layout/toolbar_common_surface_0", belmevo.app.uikit.LayoutIds.toolbar_common_surface);
      layoutIds.put("layout/toolbar_common_surface_v2_0", belmevo.app.uikit.LayoutIds.toolbar_common_surface_v2);
      layoutIds.put("layout/view_campaign_floating_entrance_0", belmevo.app.uikit.LayoutIds.view_campaign_floating_entrance);
      layoutIds.put("layout/view_common_bottom_navigation_0", belmevo.app.uikit.LayoutIds.view_common_bottom_navigation);
      layoutIds.put("layout/view_common_bottom_navigation_refactor_0", belmevo.app.uikit.LayoutIds.view_common_bottom_navigation_refactor);
      layoutIds.put("layout/view_common_clicktext_outlinedbox_0", belmevo.app.uikit.LayoutIds.view_common_clicktext_outlinedbox);
      layoutIds.put("layout/view_common_edittext_outlinedbox_0", belmevo.app.uikit.LayoutIds.view_common_edittext_outlinedbox);
      layoutIds.put("layout/view_common_empty_0", belmevo.app.uikit.LayoutIds.view_common_empty);
      layoutIds.put("layout/view_common_error_0", belmevo.app.uikit.LayoutIds.view_common_error);
      layoutIds.put("layout/view_common_item_dividing_line_0", belmevo.app.uikit.LayoutIds.view_common_item_dividing_line);
      layoutIds.put("layout/view_common_loading_0", belmevo.app.uikit.LayoutIds.view_common_loading);
      layoutIds.put("layout/view_common_loading_message_0", belmevo.app.uikit.LayoutIds.view_common_loading_message);
      layoutIds.put("layout/view_common_recycler_view_with_empty_0", belmevo.app.uikit.LayoutIds.view_common_recycler_view_with_empty);
      layoutIds.put("layout/view_common_recycler_with_loading_empty_0", belmevo.app.uikit.LayoutIds.view_common_recycler_with_loading_empty);
      layoutIds.put("layout/view_common_recyclerview_0", belmevo.app.uikit.LayoutIds.view_common_recyclerview);
      layoutIds.put("layout/view_common_search_bar_0", belmevo.app.uikit.LayoutIds.view_common_search_bar);
      layoutIds.put("layout/view_common_stickylistview_0", belmevo.app.uikit.LayoutIds.view_common_stickylistview);
      layoutIds.put("layout/view_common_webview_group_0", belmevo.app.uikit.LayoutIds.view_common_webview_group);
      // Two keys share one value, so the sw600dp and default variants of the bottom bar resolve to
      // the same resource id. The keys differ, so neither put overwrites the other.
      layoutIds.put("layout-sw600dp/view_litb_bottom_bar_0", belmevo.app.uikit.LayoutIds.view_litb_bottom_bar);
      layoutIds.put("layout/view_litb_bottom_bar_0", belmevo.app.uikit.LayoutIds.view_litb_bottom_bar);
      layoutIds.put("layout/view_outlinedbox_text_input_layout_0", belmevo.app.uikit.LayoutIds.view_outlinedbox_text_input_layout);
      layoutIds.put("layout/yq_edit_text_0", belmevo.app.uikit.LayoutIds.yq_edit_text);
      layoutIds.put("layout/yq_edit_text2_0", belmevo.app.uikit.LayoutIds.yq_edit_text2);
    }
  }

  /**
   * Returns the variable name for a BindingIds id, or null for an id not in InnerBrLookup, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The variable name of each BindingIds id, filled the first time convertBrIdToString asks.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 82 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // Keys are BindingIds values and values are the matching field names; for example,
      // convertBrIdToString(BindingIds.title) yields title. If two BindingIds fields shared a
      // value, the later put would win.
      sKeys.put(BindingIds._all, "_all");
      sKeys.put(BindingIds.actionClickListener, "actionClickListener");
      sKeys.put(BindingIds.actionIconFont, "actionIconFont");
      sKeys.put(BindingIds.buttonClickListener, "buttonClickListener");
      sKeys.put(BindingIds.buttonText, "buttonText");
      sKeys.put(BindingIds.buttonVisible, "buttonVisible");
      sKeys.put(BindingIds.caption, "caption");
      sKeys.put(BindingIds.clickListener, "clickListener");
      sKeys.put(BindingIds.color, "color");
      sKeys.put(BindingIds.contentDescription, "contentDescription");
      sKeys.put(BindingIds.contentVisible, "contentVisible");
      sKeys.put(BindingIds.count, "count");
      sKeys.put(BindingIds.description, "description");
      sKeys.put(BindingIds.editable, "editable");
      sKeys.put(BindingIds.editableText, "editableText");
      sKeys.put(BindingIds.editorActionListener, "editorActionListener");
      sKeys.put(BindingIds.emptyTitle, "emptyTitle");
      sKeys.put(BindingIds.enabled, "enabled");
      sKeys.put(BindingIds.enabledFlag, "enabledFlag");
      sKeys.put(BindingIds.errorMessage, "errorMessage");
      sKeys.put(BindingIds.errorTitle, "errorTitle");
      sKeys.put(BindingIds.fifthClickListener, "fifthClickListener");
      sKeys.put(BindingIds.firstClickListener, "firstClickListener");
      sKeys.put(BindingIds.firstText, "firstText");
      sKeys.put(BindingIds.fourthClickListener, "fourthClickListener");
      sKeys.put(BindingIds.height, "height");
      sKeys.put(BindingIds.heightValue, "heightValue");
      sKeys.put(BindingIds.highlighted, "highlighted");
      sKeys.put(BindingIds.hint, "hint");
      sKeys.put(BindingIds.iconClick, "iconClick");
      sKeys.put(BindingIds.iconId, "iconId");
      sKeys.put(BindingIds.iconSize, "iconSize");
      sKeys.put(BindingIds.inputClickListener, "inputClickListener");
      sKeys.put(BindingIds.inputHint, "inputHint");
      sKeys.put(BindingIds.inputText, "inputText");
      sKeys.put(BindingIds.inputTitle, "inputTitle");
      sKeys.put(BindingIds.itemClickListener, "itemClickListener");
      sKeys.put(BindingIds.itemTitle, "itemTitle");
      sKeys.put(BindingIds.label, "label");
      sKeys.put(BindingIds.leadingImg, "leadingImg");
      sKeys.put(BindingIds.leadingSize, "leadingSize");
      sKeys.put(BindingIds.leftMargin, "leftMargin");
      sKeys.put(BindingIds.listSubtitle, "listSubtitle");
      sKeys.put(BindingIds.loading, "loading");
      sKeys.put(BindingIds.logo, "logo");
      sKeys.put(BindingIds.maxLength, "maxLength");
      sKeys.put(BindingIds.message, "message");
      sKeys.put(BindingIds.name, "name");
      sKeys.put(BindingIds.navigationClick, "navigationClick");
      sKeys.put(BindingIds.navigationClickListener, "navigationClickListener");
      sKeys.put(BindingIds.negativeClickListener, "negativeClickListener");
      sKeys.put(BindingIds.observableText, "observableText");
      sKeys.put(BindingIds.onActionIconClick, "onActionIconClick");
      sKeys.put(BindingIds.onButtonClick, "onButtonClick");
      sKeys.put(BindingIds.onClearClick, "onClearClick");
      sKeys.put(BindingIds.onClick, "onClick");
      sKeys.put(BindingIds.onEditorAction, "onEditorAction");
      sKeys.put(BindingIds.onOutlinedBoxClick, "onOutlinedBoxClick");
      sKeys.put(BindingIds.placeholder, "placeholder");
      sKeys.put(BindingIds.positiveClickListener, "positiveClickListener");
      sKeys.put(BindingIds.primaryText, "primaryText");
      sKeys.put(BindingIds.retryListener, "retryListener");
      sKeys.put(BindingIds.rightMargin, "rightMargin");
      sKeys.put(BindingIds.searchText, "searchText");
      sKeys.put(BindingIds.secondClickListener, "secondClickListener");
      sKeys.put(BindingIds.secondText, "secondText");
      sKeys.put(BindingIds.secondaryText, "secondaryText");
      sKeys.put(BindingIds.showEmpty, "showEmpty");
      sKeys.put(BindingIds.showError, "showError");
      sKeys.put(BindingIds.showLoading, "showLoading");
      sKeys.put(BindingIds.sixthClickListener, "sixthClickListener");
      sKeys.put(BindingIds.subtitle, "subtitle");
      sKeys.put(BindingIds.text, "text");
      sKeys.put(BindingIds.textColor, "textColor");
      sKeys.put(BindingIds.thirdClickListener, "thirdClickListener");
      sKeys.put(BindingIds.title, "title");
      sKeys.put(BindingIds.toolbarTitle, "toolbarTitle");
      sKeys.put(BindingIds.value, "value");
      sKeys.put(BindingIds.viewModel, "viewModel");
      sKeys.put(BindingIds.visible, "visible");
      sKeys.put(BindingIds.visibleFlag, "visibleFlag");
      sKeys.put(BindingIds.width, "width");
    }
  }
}
