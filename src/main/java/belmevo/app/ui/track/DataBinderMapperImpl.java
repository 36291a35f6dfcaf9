/*
 * Turns layout ids from TrackResourceIds into binding objects for androidx data binding, so that a
 * view inflated from one of these layouts gets its matching ViewDataBinding subclass.
 * getDataBinder first translates the layout id into a dense internal id from 1 to 98 through
 * layoutIds. It then uses (id - 1) / 50 to pick createBindingFirst or createBindingSecond, where a
 * switch checks the root view's tag string and either constructs the binding or throws.
 * getLayoutId works in the other direction, from a tag string to a layout id, and
 * convertBrIdToString turns a TrackIntegers id into its name; both read static tables held in
 * nested classes. Every table is filled in a static initializer and only read by the methods here,
 * and collectDependencies names three further mappers for the runtime to consult alongside this
 * one.
 */
package belmevo.app.ui.track;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.track.binding.TrackNoLoadingBinding;
import belmevo.app.ui.track.binding.ImageTextTrackBinding;
import belmevo.app.ui.track.binding.TextValueTrackBinding;
import belmevo.app.ui.track.binding.RecyclerValueTrackBinding;
import belmevo.app.ui.track.binding.ItemValueTrackBinding;
import belmevo.app.ui.track.binding.AppBarValueTrackBinding;
import belmevo.app.ui.track.binding.SearchBarBinding;
import belmevo.app.ui.track.binding.TrackItemBinding;
import belmevo.app.ui.track.binding.CardItemBinding;
import belmevo.app.ui.track.binding.TrackPreviewTextBinding;
import belmevo.app.ui.track.binding.TrackResultLocationsBinding;
import belmevo.app.ui.track.binding.TrackActionBinding;
import belmevo.app.ui.track.binding.TrackPreviewBinding;
import belmevo.app.ui.track.binding.TrackFormBinding;
import belmevo.app.ui.track.binding.TrackMainFilterFrameBinding;
import belmevo.app.ui.track.binding.CarrierSelectFrameBinding;
import belmevo.app.ui.track.binding.TrackMainFilterCardBinding;
import belmevo.app.ui.track.binding.TrackStatusBinding;
import belmevo.app.ui.track.binding.TrackSummaryBinding;
import belmevo.app.ui.track.binding.TrackActionBinding2;
import belmevo.app.ui.track.binding.TrackResultBinding;
import belmevo.app.ui.track.binding.TrackInputBinding2;
import belmevo.app.ui.track.binding.TrackItemBindingImpl;
import belmevo.app.ui.track.binding.TrackCardBindingImpl;
import belmevo.app.ui.track.binding.TrackDividerBindingImpl;
import belmevo.app.ui.track.binding.TrackLabelBindingImpl;
import belmevo.app.ui.track.binding.TrackActionBindingImpl;
import belmevo.app.ui.track.binding.TrackResultBindingImpl;
import belmevo.app.ui.track.binding.TrackEditBindingImpl;
import belmevo.app.ui.track.binding.TextItemBinding;
import belmevo.app.ui.track.binding.ConstraintTextBinding;
import belmevo.app.ui.track.binding.PlainTextBinding;
import belmevo.app.ui.track.binding.IconLinearBinding;
import belmevo.app.ui.track.binding.ClickTextGroupBinding;
import belmevo.app.ui.track.binding.AppBarToolbarBinding;
import belmevo.app.ui.track.binding.ImageTextFrameBindingImpl;
import belmevo.app.ui.track.binding.ItemTextBindingImpl;
import belmevo.app.ui.track.binding.ItemProgressBindingImpl;
import belmevo.app.ui.track.binding.ListBindingImpl;
import belmevo.app.ui.track.binding.CarrierSelectBindingImpl;
import belmevo.app.ui.track.binding.ToolbarTabsBinding;
import belmevo.app.ui.track.binding.TrackDetailBinding;
import belmevo.app.ui.track.binding.TrackHeaderBinding;
import belmevo.app.ui.track.binding.ItemCommonSelectCarrierBinding;
import belmevo.app.ui.track.binding.TrackTitleItemBinding;
import belmevo.app.ui.track.binding.TrackDetailBinding2;
import belmevo.app.ui.track.binding.TrackItemBinding2;
import belmevo.app.ui.track.binding.TrackTextBinding2;
import belmevo.app.ui.track.binding.TrackSearchPanelBinding;
import belmevo.app.ui.track.binding.TrackListBinding4;
import belmevo.app.ui.track.binding.TrackContainerBinding2;
import belmevo.app.ui.track.binding.TrackSummaryBindingImpl;
import belmevo.app.ui.track.binding.TrackTextBindingImpl;
import belmevo.app.ui.track.binding.TrackMainContentBindingImpl;
import belmevo.app.ui.track.binding.TrackItemBindingImpl2;
import belmevo.app.ui.track.binding.TrackTitleBindingImpl;
import belmevo.app.ui.track.binding.TrackListBindingImpl;
import belmevo.app.ui.track.binding.TrackMainBinding2;
import belmevo.app.ui.track.binding.TrackInfoBinding;
import belmevo.app.ui.track.binding.TrackDetailBinding3;
import belmevo.app.ui.track.binding.TrackActionBindingImpl2;
import belmevo.app.ui.track.binding.TrackIconBindingImpl;
import belmevo.app.ui.track.binding.TrackContainerBindingImpl;
import belmevo.app.ui.track.binding.TrackHeaderBindingImpl;
import belmevo.app.ui.track.binding.TrackEditBindingImpl2;
import belmevo.app.ui.track.binding.TrackRefreshBindingImpl;
import belmevo.app.ui.track.binding.TrackStatusBindingImpl;
import belmevo.app.ui.track.binding.ProgressTextBinding;
import belmevo.app.ui.track.binding.ConstraintItemBinding;
import belmevo.app.ui.track.binding.ImagePairBinding;
import belmevo.app.ui.track.binding.TextButtonItemBinding;
import belmevo.app.ui.track.binding.RecyclerListBinding;
import belmevo.app.ui.track.binding.ClickTextFormBinding;
import belmevo.app.ui.track.binding.AppBarHeaderBinding;
import belmevo.app.ui.track.binding.TrackAppBarBinding;
import belmevo.app.ui.track.binding.TrackFlowBindingImpl;
import belmevo.app.ui.track.binding.ImageTextBindingImpl;
import belmevo.app.ui.track.binding.BooleanBindingImpl;
import belmevo.app.ui.track.binding.TextClickBindingImpl;
import belmevo.app.ui.track.binding.TrackTextViewBinding;
import belmevo.app.ui.track.binding.TrackFragmentBinding;
import belmevo.app.ui.track.binding.TrackAppBarBinding2;
import belmevo.app.ui.track.binding.TrackInfoBinding2;
import belmevo.app.ui.track.binding.TrackMainContentBinding2;
import belmevo.app.ui.track.binding.TrackItemBinding4;
import belmevo.app.ui.track.binding.TrackRecyclerBinding;
import belmevo.app.ui.track.binding.TrackMainNormalBinding;
import belmevo.app.ui.track.binding.TrackBottomNavBinding;
import belmevo.app.ui.track.binding.TrackEditMemoBinding2;
import belmevo.app.ui.track.binding.TrackMainContentBinding3;
import belmevo.app.ui.track.binding.TrackButtonsBinding;
import belmevo.app.ui.track.binding.TrackItemBinding5;
import belmevo.app.ui.track.binding.TrackButtonBinding;
import belmevo.app.ui.track.binding.TrackDetailBinding5;
import belmevo.app.ui.track.binding.TrackPreviewBinding2;
import belmevo.app.ui.track.binding.TrackListBinding8;

/**
 * Implements the androidx DataBinderMapper contract, which the data binding runtime calls when it
 * needs a binding for an inflated layout. Instances hold no fields of their own because every
 * table is static, so any two instances give identical answers.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Maps a layout resource id to an internal id. A layout id that is absent reads back as 0, and
     * getDataBinder treats 0 as a layout this mapper does not handle. The internal ids must agree
     * with the case labels in createBindingFirst and createBindingSecond. The constructor argument
     * 98 is only the starting capacity of the SparseIntArray, not a limit on entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(98);

    static {
        // Internal ids form a dense run that starts at 1, never 0, because 0 is what
        // SparseIntArray.get returns for a missing key. Adding a layout takes three matching
        // edits: an id in this block, a case in createBindingFirst for ids 1 to 50 or in
        // createBindingSecond for ids 51 to 100, and its tag strings in LayoutTagMap. If one of
        // these is missing, getDataBinder returns null or throws for that layout.
        layoutIds.put(TrackResourceIds.content_input_scan, 1);
        layoutIds.put(TrackResourceIds.dialog_carrier_report, 2);
        layoutIds.put(TrackResourceIds.dialog_rate_us, 3);
        layoutIds.put(TrackResourceIds.fragment_captcha_dialog, 4);
        // SparseIntArray keeps one value per key, so if two TrackResourceIds constants shared a
        // value, the later put would replace the earlier one, and the first layout would dispatch
        // to the wrong case.
        layoutIds.put(TrackResourceIds.item_common_marginleft_divider, 5);
        layoutIds.put(TrackResourceIds.item_common_memo, 6);
        layoutIds.put(TrackResourceIds.item_common_select_carrier, 7);
        layoutIds.put(TrackResourceIds.recommendCarrier, 7);
        // The order of these puts has no effect at runtime as long as no two lines share a key.
        // Only the number given to each layout matters, because that number selects the case label
        // in the createBinding methods.
        layoutIds.put(TrackResourceIds.item_common_select_view, 8);
        layoutIds.put(TrackResourceIds.item_common_track_no, 9);
        layoutIds.put(TrackResourceIds.item_common_track_no_loading, 10);
        layoutIds.put(TrackResourceIds.item_common_track_result_locations_info, 11);
        layoutIds.put(TrackResourceIds.item_track_additional_info_dialog, 12);
        layoutIds.put(TrackResourceIds.item_track_advanced_filter_btn, 13);
        layoutIds.put(TrackResourceIds.item_track_advanced_filter_carrier, 14);
        layoutIds.put(TrackResourceIds.item_track_advanced_filter_category, 15);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_auto, 16);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_carrier, 17);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_header, 18);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_report, 19);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_tips, 20);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_title, 21);
        layoutIds.put(TrackResourceIds.item_track_carrier_select_unknown, 22);
        layoutIds.put(TrackResourceIds.item_track_edit, 23);
        layoutIds.put(TrackResourceIds.item_track_edit_memo_category, 24);
        // item_track_main has a default variant and an sw600dp variant, but both share one
        // resource id, so this single entry covers both. Case 25 in createBindingFirst then tells
        // them apart by tag.
        layoutIds.put(TrackResourceIds.item_track_main, 25);
        layoutIds.put(TrackResourceIds.item_track_main_content, 26);
        layoutIds.put(TrackResourceIds.item_track_main_empty, 27);
        // item_track_main_filter has a default variant and an sw600dp-land variant, and both
        // resolve through this one entry. Case 28 separates them by the tag on the inflated root
        // view.
        layoutIds.put(TrackResourceIds.item_track_main_filter, 28);
        layoutIds.put(TrackResourceIds.item_track_main_filter_content, 29);
        layoutIds.put(TrackResourceIds.item_track_main_header, 30);
        layoutIds.put(TrackResourceIds.item_track_main_loading, 31);
        layoutIds.put(TrackResourceIds.item_track_main_normal, 32);
        layoutIds.put(TrackResourceIds.item_track_main_number, 33);
        layoutIds.put(TrackResourceIds.item_track_package_status_dialog, 34);
        layoutIds.put(TrackResourceIds.item_track_result_banner_entrance, 35);
        layoutIds.put(TrackResourceIds.item_track_result_bing, 36);
        layoutIds.put(TrackResourceIds.item_track_result_common_memo_wrap, 37);
        layoutIds.put(TrackResourceIds.item_track_result_edit_memo, 38);
        layoutIds.put(TrackResourceIds.item_track_result_error_content, 39);
        layoutIds.put(TrackResourceIds.item_track_result_error_title, 40);
        layoutIds.put(TrackResourceIds.item_track_result_event, 41);
        layoutIds.put(TrackResourceIds.item_track_result_event_block_divider, 42);
        layoutIds.put(TrackResourceIds.item_track_result_event_header, 43);
        layoutIds.put(TrackResourceIds.item_track_result_event_list, 44);
        layoutIds.put(TrackResourceIds.item_track_result_event_translate_header, 45);
        layoutIds.put(TrackResourceIds.item_track_result_explain, 46);
        layoutIds.put(TrackResourceIds.item_track_result_extra_margin, 47);
        layoutIds.put(TrackResourceIds.item_track_result_info_state_refresh, 48);
        layoutIds.put(TrackResourceIds.item_track_result_initial_carrier_tag, 49);
        // Id 50 is the last id routed to createBindingFirst: with integer division, (50 - 1) / 50
        // = 0.
        layoutIds.put(TrackResourceIds.item_track_result_initial_carrier_tag_group, 50);
        // Id 51 is the first id routed to createBindingSecond: (51 - 1) / 50 = 1. Ids from here on
        // must appear as cases in that method, not in createBindingFirst.
        layoutIds.put(TrackResourceIds.item_track_result_initial_tag, 51);
        layoutIds.put(TrackResourceIds.item_track_result_initial_tags, 52);
        layoutIds.put(TrackResourceIds.item_track_result_locations, 53);
        layoutIds.put(TrackResourceIds.item_track_result_multiple_carrier, 54);
        layoutIds.put(TrackResourceIds.item_track_result_package_state_tips, 55);
        layoutIds.put(TrackResourceIds.item_track_result_refresh, 56);
        layoutIds.put(TrackResourceIds.item_track_result_select_carrier, 57);
        layoutIds.put(TrackResourceIds.item_track_result_state_tips, 58);
        layoutIds.put(TrackResourceIds.item_track_result_title, 59);
        layoutIds.put(TrackResourceIds.item_track_search_add_track_no, 60);
        layoutIds.put(TrackResourceIds.item_track_search_category_group, 61);
        layoutIds.put(TrackResourceIds.item_track_search_cateogry, 62);
        layoutIds.put(TrackResourceIds.item_track_search_package_detail, 63);
        layoutIds.put(TrackResourceIds.item_track_search_small_track_no, 64);
        layoutIds.put(TrackResourceIds.item_track_select_category_child, 65);
        layoutIds.put(TrackResourceIds.item_track_select_category_parent, 66);
        layoutIds.put(TrackResourceIds.item_track_select_platform_type, 67);
        layoutIds.put(TrackResourceIds.page_carrier_search_content, 68);
        layoutIds.put(TrackResourceIds.page_track_advanced_filter, 69);
        layoutIds.put(TrackResourceIds.page_track_carrier_list, 70);
        layoutIds.put(TrackResourceIds.page_track_carrier_select, 71);
        layoutIds.put(TrackResourceIds.page_track_edit, 72);
        layoutIds.put(TrackResourceIds.page_track_edit_memo, 73);
        layoutIds.put(TrackResourceIds.page_track_feedback, 74);
        layoutIds.put(TrackResourceIds.page_track_input, 75);
        layoutIds.put(TrackResourceIds.page_track_main, 76);
        layoutIds.put(TrackResourceIds.page_track_preview, 77);
        layoutIds.put(TrackResourceIds.page_track_preview_loading, 78);
        layoutIds.put(TrackResourceIds.page_track_preview_normal, 79);
        layoutIds.put(TrackResourceIds.page_track_result, 80);
        layoutIds.put(TrackResourceIds.page_track_result_item, 81);
        layoutIds.put(TrackResourceIds.page_track_result_loading_item, 82);
        layoutIds.put(TrackResourceIds.page_track_result_normal_item, 83);
        layoutIds.put(TrackResourceIds.page_track_select_category, 84);
        layoutIds.put(TrackResourceIds.tab_track_main, 85);
        layoutIds.put(TrackResourceIds.tab_track_main_nos, 86);
        // toolbar_track_main has three variants (default, sw600dp-port and sw600dp-land) behind
        // this one id. Case 87 chooses among three binding classes by tag.
        layoutIds.put(TrackResourceIds.toolbar_track_main, 87);
        layoutIds.put(TrackResourceIds.view_common_edit_memo, 88);
        layoutIds.put(TrackResourceIds.view_track_carrier_select_search, 89);
        layoutIds.put(TrackResourceIds.view_track_carrier_select_searchbar, 90);
        layoutIds.put(TrackResourceIds.view_track_edit_memo_order, 91);
        layoutIds.put(TrackResourceIds.view_track_input_batch, 92);
        layoutIds.put(TrackResourceIds.view_track_input_single, 93);
        layoutIds.put(TrackResourceIds.view_track_main_donate, 94);
        layoutIds.put(TrackResourceIds.view_track_main_rate_us, 95);
        layoutIds.put(TrackResourceIds.view_track_main_swipe_menu, 96);
        layoutIds.put(TrackResourceIds.view_track_preview_confirm, 97);
        // Id 98 is the highest in use, and (98 - 1) / 50 = 1 keeps it in createBindingSecond. An
        // id above 100 would produce a quotient of 2 or more, match no branch in getDataBinder's
        // switch, and come back as null.
        layoutIds.put(TrackResourceIds.view_track_result_bottom_bar, 98);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three add calls that follow.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
        result.add(new belmevo.app.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unknown key, and because internal ids start at 1, a
        // result of 0 means this mapper does not handle the layout.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The root view's tag holds a layout path string such as "layout/page_track_main_0".
            // The createBinding methods compare it exactly with their literals to choose both the
            // layout and its resource variant.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a variant. Throwing
            // here keeps that case distinct from the null that signals an unknown layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division splits internal ids into blocks of 50. Id 1 gives 0 / 50 = 0, id 50
            // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1 and id 98 gives 97 / 50 = 1. Each block
            // is handled by its own method, so neither switch has to hold all 98 cases.
            switch((id - 1) / 50) {
                case 0:  {
                    return createBindingFirst(component, view, id, tag);
                }
                case 1:  {
                    return createBindingSecond(component, view, id, tag);
                }
            }
        }
        // Reached for unknown layouts, and for any internal id above 100 whose quotient matches
        // neither case.
        return null;
    }

    /**
     * Handles internal ids 1 to 50. Each case compares the tag with the exact tag strings of that
     * layout's variants and constructs the matching binding class. A tag that matches none of them
     * throws an IllegalArgumentException that quotes the received tag, so a layout paired with the
     * wrong tag fails at the call instead of producing a binding of the wrong type.
     */
    private final ViewDataBinding createBindingFirst(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        // The switch is on the internal id from layoutIds, not on the resource id. The case labels
        // are therefore fixed literals from 1 to 50, independent of the values in
        // TrackResourceIds.
        switch(internalId) {
            case 1: {
                // The literal stands on the left of equals, so a tag that is not a String simply
                // fails the match and falls through to the exception. tag is already known to be
                // non-null at this point because getDataBinder checked it.
                if("layout/content_input_scan_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.ScanInputBinding(component, view);
                }
                // String concatenation converts the tag with its toString, so the message shows
                // whatever object was found, for example a tag string that belongs to a different
                // layout.
                throw new IllegalArgumentException("The tag for content_input_scan is invalid. Received: " + tag);
            }
            case 2: {
                // Internal id 2 arrives here from dialog_carrier_report through layoutIds. Which
                // binding class a layout gets is decided only in this case, so changing the class
                // needs no edit to layoutIds or LayoutTagMap.
                if("layout/dialog_carrier_report_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.TrackFilterInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_carrier_report is invalid. Received: " + tag);
            }
            case 3: {
                if("layout/dialog_rate_us_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.TrackRatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
            }
            case 4: {
                // Internal id 4 comes from fragment_captcha_dialog, and (4 - 1) / 50 = 0 sent it
                // to this method. Only the default layout folder's tag is accepted.
                if("layout/fragment_captcha_dialog_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.TrackSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
            }
            case 5: {
                // Internal id 5 comes from item_common_marginleft_divider. A tag that names
                // another layout, even one handled elsewhere in this switch, still throws here,
                // because each case accepts only its own strings.
                if("layout/item_common_marginleft_divider_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_marginleft_divider is invalid. Received: " + tag);
            }
            case 6: {
                if("layout/item_common_memo_0".equals(tag)) {
                    return new belmevo.app.ui.track.binding.ItemCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_memo is invalid. Received: " + tag);
            }
            case 7: {
                if("layout/item_common_select_carrier_0".equals(tag)) {
                    return new ItemCommonSelectCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_select_carrier is invalid. Received: " + tag);
            }
            case 8: {
                // Internal id 8 comes from item_common_select_view. Each call constructs a new
                // TrackSummaryBindingImpl, and this mapper keeps no reference to the instance it
                // returns.
                if("layout/item_common_select_view_0".equals(tag)) {
                    return new TrackSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_select_view is invalid. Received: " + tag);
            }
            case 9: {
                if("layout/item_common_track_no_0".equals(tag)) {
                    return new TrackDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_no is invalid. Received: " + tag);
            }
            case 10: {
                // Internal id 10 comes from item_common_track_no_loading, which is a separate
                // layout from item_common_track_no at id 9. The two ids have their own cases and
                // return different binding classes.
                if("layout/item_common_track_no_loading_0".equals(tag)) {
                    return new ProgressTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_no_loading is invalid. Received: " + tag);
            }
            case 11: {
                if("layout/item_common_track_result_locations_info_0".equals(tag)) {
                    return new TrackFlowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_result_locations_info is invalid. Received: " + tag);
            }
            case 12: {
                if("layout/item_track_additional_info_dialog_0".equals(tag)) {
                    return new TrackInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_additional_info_dialog is invalid. Received: " + tag);
            }
            case 13: {
                // Internal id 13 comes from item_track_advanced_filter_btn. Only the default
                // folder's tag is listed, so a qualified variant of this layout would throw here
                // until its tag is added to this case and to LayoutTagMap.
                if("layout/item_track_advanced_filter_btn_0".equals(tag)) {
                    return new TrackButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_btn is invalid. Received: " + tag);
            }
            case 14: {
                if("layout/item_track_advanced_filter_carrier_0".equals(tag)) {
                    return new ImageTextTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_carrier is invalid. Received: " + tag);
            }
            case 15: {
                if("layout/item_track_advanced_filter_category_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_category is invalid. Received: " + tag);
            }
            case 16: {
                // Internal id 16 comes from item_track_carrier_select_auto. The carrier select
                // item layouts occupy ids 16 to 22, and each of them has a single accepted tag.
                if("layout/item_track_carrier_select_auto_0".equals(tag)) {
                    return new CarrierSelectFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_auto is invalid. Received: " + tag);
            }
            case 17: {
                if("layout/item_track_carrier_select_carrier_0".equals(tag)) {
                    return new TrackItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_carrier is invalid. Received: " + tag);
            }
            case 18: {
                // Internal id 18 comes from item_track_carrier_select_header. Its binding class,
                // TextItemBinding, is reached from this case and from no other.
                if("layout/item_track_carrier_select_header_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_header is invalid. Received: " + tag);
            }
            case 19: {
                if("layout/item_track_carrier_select_report_0".equals(tag)) {
                    return new ItemTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_report is invalid. Received: " + tag);
            }
            case 20: {
                if("layout/item_track_carrier_select_tips_0".equals(tag)) {
                    return new TrackTitleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_tips is invalid. Received: " + tag);
            }
            case 21: {
                if("layout/item_track_carrier_select_title_0".equals(tag)) {
                    return new TrackTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_title is invalid. Received: " + tag);
            }
            case 22: {
                if("layout/item_track_carrier_select_unknown_0".equals(tag)) {
                    return new TrackActionBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_unknown is invalid. Received: " + tag);
            }
            case 23: {
                // Internal id 23 comes from item_track_edit, which has a different id from
                // item_track_edit_memo_category at 24. The two are separate cases that build
                // different classes.
                if("layout/item_track_edit_0".equals(tag)) {
                    return new ConstraintItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_edit is invalid. Received: " + tag);
            }
            case 24: {
                if("layout/item_track_edit_memo_category_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_edit_memo_category is invalid. Received: " + tag);
            }
            case 25: {
                // Two tags are accepted for internal id 25. The sw600dp variant yields
                // TrackMainContentBinding3 and the default variant yields
                // TrackMainContentBinding2, so the caller receives a different binding class
                // depending on which resource the system picked. The order of the two checks does
                // not change the outcome, because at most one of the distinct strings can be equal
                // to the tag.
                if("layout-sw600dp/item_track_main_0".equals(tag)) {
                    return new TrackMainContentBinding3(component, view);
                }
                if("layout/item_track_main_0".equals(tag)) {
                    return new TrackMainContentBinding2(component, view);
                }
                // Any other tag ends up here, including one from a qualifier folder not listed
                // above, such as "layout-sw600dp-land/item_track_main_0".
                throw new IllegalArgumentException("The tag for item_track_main is invalid. Received: " + tag);
            }
            case 26: {
                // Internal id 26 comes from item_track_main_content. This layout is distinct from
                // item_track_main at id 25, and unlike that one it accepts only the default
                // folder's tag.
                if("layout/item_track_main_content_0".equals(tag)) {
                    return new TrackNoLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_content is invalid. Received: " + tag);
            }
            case 27: {
                if("layout/item_track_main_empty_0".equals(tag)) {
                    return new TrackItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_empty is invalid. Received: " + tag);
            }
            case 28: {
                // Internal id 28 accepts the default tag, which builds
                // TrackMainFilterFrameBinding, and the sw600dp-land tag, which builds
                // TrackMainFilterCardBinding. As in case 25, only one string can match, so the
                // order of the checks is irrelevant. A plain sw600dp tag without the land part is
                // not accepted.
                if("layout/item_track_main_filter_0".equals(tag)) {
                    return new TrackMainFilterFrameBinding(component, view);
                }
                if("layout-sw600dp-land/item_track_main_filter_0".equals(tag)) {
                    return new TrackMainFilterCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_filter is invalid. Received: " + tag);
            }
            case 29: {
                if("layout/item_track_main_filter_content_0".equals(tag)) {
                    // Internal id 29 comes from item_track_main_filter_content, which is a
                    // separate layout from item_track_main_filter at id 28 and has only a default
                    // variant.
                    return new TrackCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_filter_content is invalid. Received: " + tag);
            }
            case 30: {
                if("layout/item_track_main_header_0".equals(tag)) {
                    return new ConstraintTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_header is invalid. Received: " + tag);
            }
            case 31: {
                // Internal id 31 comes from item_track_main_loading. Its tag check follows the
                // same single-variant pattern as the neighbouring main-list layouts at ids 30, 32
                // and 33.
                if("layout/item_track_main_loading_0".equals(tag)) {
                    return new ItemProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_loading is invalid. Received: " + tag);
            }
            case 32: {
                if("layout/item_track_main_normal_0".equals(tag)) {
                    return new TrackDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_normal is invalid. Received: " + tag);
            }
            case 33: {
                // Internal id 33 comes from item_track_main_number, and (33 - 1) / 50 = 0 keeps it
                // in this method.
                if("layout/item_track_main_number_0".equals(tag)) {
                    return new TrackMainContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_number is invalid. Received: " + tag);
            }
            case 34: {
                if("layout/item_track_package_status_dialog_0".equals(tag)) {
                    return new TrackIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_package_status_dialog is invalid. Received: " + tag);
            }
            case 35: {
                // Internal id 35 comes from item_track_result_banner_entrance. The result item
                // layouts run from id 35 to id 59, which spans the boundary between the two
                // createBinding methods at 50 and 51.
                if("layout/item_track_result_banner_entrance_0".equals(tag)) {
                    return new ImagePairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_banner_entrance is invalid. Received: " + tag);
            }
            case 36: {
                if("layout/item_track_result_bing_0".equals(tag)) {
                    return new BooleanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_bing is invalid. Received: " + tag);
            }
            case 37: {
                // Internal id 37 comes from item_track_result_common_memo_wrap. A mismatched tag
                // throws an IllegalArgumentException naming the layout, which makes the faulty
                // layout easy to find in the stack trace.
                if("layout/item_track_result_common_memo_wrap_0".equals(tag)) {
                    return new TrackItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_common_memo_wrap is invalid. Received: " + tag);
            }
            case 38: {
                if("layout/item_track_result_edit_memo_0".equals(tag)) {
                    return new TrackItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_edit_memo is invalid. Received: " + tag);
            }
            case 39: {
                // Internal id 39 comes from item_track_result_error_content. Id 40,
                // item_track_result_error_title, is a separate case with a different binding
                // class.
                if("layout/item_track_result_error_content_0".equals(tag)) {
                    return new TextValueTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_error_content is invalid. Received: " + tag);
            }
            case 40: {
                if("layout/item_track_result_error_title_0".equals(tag)) {
                    return new TrackPreviewTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_error_title is invalid. Received: " + tag);
            }
            case 41: {
                if("layout/item_track_result_event_0".equals(tag)) {
                    return new TrackStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event is invalid. Received: " + tag);
            }
            case 42: {
                // Internal id 42 comes from item_track_result_event_block_divider. The event
                // layouts at ids 41 to 45 each have a single default variant.
                if("layout/item_track_result_event_block_divider_0".equals(tag)) {
                    return new TrackDividerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_block_divider is invalid. Received: " + tag);
            }
            case 43: {
                if("layout/item_track_result_event_header_0".equals(tag)) {
                    return new PlainTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_header is invalid. Received: " + tag);
            }
            case 44: {
                // Internal id 44 comes from item_track_result_event_list, and its tag must equal
                // "layout/item_track_result_event_list_0" exactly. The comparison is case
                // sensitive and has no prefix matching.
                if("layout/item_track_result_event_list_0".equals(tag)) {
                    return new ListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_list is invalid. Received: " + tag);
            }
            case 45: {
                if("layout/item_track_result_event_translate_header_0".equals(tag)) {
                    return new TrackItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_translate_header is invalid. Received: " + tag);
            }
            case 46: {
                if("layout/item_track_result_explain_0".equals(tag)) {
                    return new TrackItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_explain is invalid. Received: " + tag);
            }
            case 47: {
                // Internal id 47 comes from item_track_result_extra_margin, and (47 - 1) / 50 = 0
                // routes it here.
                if("layout/item_track_result_extra_margin_0".equals(tag)) {
                    return new TrackContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_extra_margin is invalid. Received: " + tag);
            }
            case 48: {
                if("layout/item_track_result_info_state_refresh_0".equals(tag)) {
                    return new TextButtonItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_info_state_refresh is invalid. Received: " + tag);
            }
            case 49: {
                if("layout/item_track_result_initial_carrier_tag_0".equals(tag)) {
                    return new TextClickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag is invalid. Received: " + tag);
            }
            case 50: {
                // Internal id 50 is the last case in this method, since (50 - 1) / 50 = 0, while
                // id 51 already belongs to createBindingSecond.
                if("layout/item_track_result_initial_carrier_tag_group_0".equals(tag)) {
                    return new TrackRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag_group is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 1 to 50. getDataBinder never passes such ids here, because
        // quotient 0 covers exactly ids 1 to 50 and each of them has a case that returns or
        // throws.
        return null;
    }

    /**
     * Follows the same contract as createBindingFirst for internal ids 51 to 98. getDataBinder
     * would also route ids 99 and 100 here, but they have no case and would yield null.
     */
    private final ViewDataBinding createBindingSecond(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case 51: {
                // Internal id 51, item_track_result_initial_tag, is the first case of this method:
                // (51 - 1) / 50 = 1. Moving a case between the two methods without changing its id
                // would make it unreachable, because getDataBinder chooses the method from the id
                // alone.
                if("layout/item_track_result_initial_tag_0".equals(tag)) {
                    return new TrackButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_tag is invalid. Received: " + tag);
            }
            case 52: {
                if("layout/item_track_result_initial_tags_0".equals(tag)) {
                    return new RecyclerValueTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_tags is invalid. Received: " + tag);
            }
            case 53: {
                // Internal id 53 comes from item_track_result_locations. This layout is distinct
                // from item_common_track_result_locations_info at id 11, which is handled in
                // createBindingFirst.
                if("layout/item_track_result_locations_0".equals(tag)) {
                    return new TrackResultLocationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_locations is invalid. Received: " + tag);
            }
            case 54: {
                if("layout/item_track_result_multiple_carrier_0".equals(tag)) {
                    return new TrackSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_multiple_carrier is invalid. Received: " + tag);
            }
            case 55: {
                if("layout/item_track_result_package_state_tips_0".equals(tag)) {
                    return new TrackLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_package_state_tips is invalid. Received: " + tag);
            }
            case 56: {
                // Internal id 56 comes from item_track_result_refresh, which is separate from
                // item_track_result_info_state_refresh at id 48 in the other method.
                if("layout/item_track_result_refresh_0".equals(tag)) {
                    return new IconLinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_refresh is invalid. Received: " + tag);
            }
            case 57: {
                if("layout/item_track_result_select_carrier_0".equals(tag)) {
                    return new CarrierSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_select_carrier is invalid. Received: " + tag);
            }
            case 58: {
                if("layout/item_track_result_state_tips_0".equals(tag)) {
                    return new TrackTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_state_tips is invalid. Received: " + tag);
            }
            case 59: {
                // Internal id 59 comes from item_track_result_title and is the last of the result
                // item layouts.
                if("layout/item_track_result_title_0".equals(tag)) {
                    return new TrackTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_title is invalid. Received: " + tag);
            }
            case 60: {
                if("layout/item_track_search_add_track_no_0".equals(tag)) {
                    return new TrackHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_add_track_no is invalid. Received: " + tag);
            }
            case 61: {
                if("layout/item_track_search_category_group_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_category_group is invalid. Received: " + tag);
            }
            case 62: {
                // Internal id 62 comes from item_track_search_cateogry. The spelling in the tag
                // must match LayoutTagMap and layoutIds exactly as written, because all three are
                // compared or looked up character for character.
                if("layout/item_track_search_cateogry_0".equals(tag)) {
                    return new TrackTextViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_cateogry is invalid. Received: " + tag);
            }
            case 63: {
                if("layout/item_track_search_package_detail_0".equals(tag)) {
                    return new TrackMainNormalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_package_detail is invalid. Received: " + tag);
            }
            case 64: {
                if("layout/item_track_search_small_track_no_0".equals(tag)) {
                    return new TrackDetailBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_small_track_no is invalid. Received: " + tag);
            }
            case 65: {
                // Internal id 65 comes from item_track_select_category_child, and its sibling
                // item_track_select_category_parent follows at id 66.
                if("layout/item_track_select_category_child_0".equals(tag)) {
                    return new ItemValueTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_category_child is invalid. Received: " + tag);
            }
            case 66: {
                if("layout/item_track_select_category_parent_0".equals(tag)) {
                    return new TrackActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_category_parent is invalid. Received: " + tag);
            }
            case 67: {
                if("layout/item_track_select_platform_type_0".equals(tag)) {
                    return new TrackActionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_platform_type is invalid. Received: " + tag);
            }
            case 68: {
                // Internal id 68 comes from page_carrier_search_content, the first of the page
                // layouts, which run from id 68 to id 84.
                if("layout/page_carrier_search_content_0".equals(tag)) {
                    return new TrackActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_carrier_search_content is invalid. Received: " + tag);
            }
            case 69: {
                if("layout/page_track_advanced_filter_0".equals(tag)) {
                    return new ClickTextGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_advanced_filter is invalid. Received: " + tag);
            }
            case 70: {
                if("layout/page_track_carrier_list_0".equals(tag)) {
                    return new ToolbarTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_carrier_list is invalid. Received: " + tag);
            }
            case 71: {
                // Internal id 71 comes from page_track_carrier_select. Only the default folder's
                // tag is accepted.
                if("layout/page_track_carrier_select_0".equals(tag)) {
                    return new TrackSearchPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_carrier_select is invalid. Received: " + tag);
            }
            case 72: {
                if("layout/page_track_edit_0".equals(tag)) {
                    return new TrackListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_edit is invalid. Received: " + tag);
            }
            case 73: {
                if("layout/page_track_edit_memo_0".equals(tag)) {
                    return new TrackEditBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_edit_memo is invalid. Received: " + tag);
            }
            case 74: {
                if("layout/page_track_feedback_0".equals(tag)) {
                    return new ClickTextFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_feedback is invalid. Received: " + tag);
            }
            case 75: {
                // Internal id 75 comes from page_track_input, and (75 - 1) / 50 = 1 routes it to
                // this method.
                if("layout/page_track_input_0".equals(tag)) {
                    return new TrackFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_input is invalid. Received: " + tag);
            }
            case 76: {
                // Internal id 76 comes from page_track_main. Unlike item_track_main and
                // toolbar_track_main, this page has no tablet variant listed, so one tag covers
                // it.
                if("layout/page_track_main_0".equals(tag)) {
                    return new TrackBottomNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_main is invalid. Received: " + tag);
            }
            case 77: {
                if("layout/page_track_preview_0".equals(tag)) {
                    return new TrackPreviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview is invalid. Received: " + tag);
            }
            case 78: {
                if("layout/page_track_preview_loading_0".equals(tag)) {
                    return new AppBarValueTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview_loading is invalid. Received: " + tag);
            }
            case 79: {
                // Internal id 79 comes from page_track_preview_normal, which is a separate case
                // from page_track_preview at 77 and page_track_preview_loading at 78. Each of the
                // three builds its own binding class.
                if("layout/page_track_preview_normal_0".equals(tag)) {
                    return new TrackPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview_normal is invalid. Received: " + tag);
            }
            case 80: {
                if("layout/page_track_result_0".equals(tag)) {
                    return new TrackResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result is invalid. Received: " + tag);
            }
            case 81: {
                // Internal id 81 comes from page_track_result_item, one of three result item pages
                // at ids 81 to 83, each with one tag.
                if("layout/page_track_result_item_0".equals(tag)) {
                    return new TrackResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_item is invalid. Received: " + tag);
            }
            case 82: {
                if("layout/page_track_result_loading_item_0".equals(tag)) {
                    return new AppBarToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_loading_item is invalid. Received: " + tag);
            }
            case 83: {
                if("layout/page_track_result_normal_item_0".equals(tag)) {
                    return new TrackDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_normal_item is invalid. Received: " + tag);
            }
            case 84: {
                // Internal id 84 comes from page_track_select_category, the last page layout
                // before the tab layouts at ids 85 and 86.
                if("layout/page_track_select_category_0".equals(tag)) {
                    return new TrackListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_select_category is invalid. Received: " + tag);
            }
            case 85: {
                if("layout/tab_track_main_0".equals(tag)) {
                    return new TrackMainBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_track_main is invalid. Received: " + tag);
            }
            case 86: {
                // Internal id 86 comes from tab_track_main_nos, which is distinct from
                // tab_track_main at id 85.
                if("layout/tab_track_main_nos_0".equals(tag)) {
                    return new TrackRefreshBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_track_main_nos is invalid. Received: " + tag);
            }
            case 87: {
                // Three variants share toolbar_track_main. sw600dp-port gives TrackAppBarBinding2,
                // the default gives AppBarHeaderBinding, and sw600dp-land gives
                // TrackAppBarBinding. A tag such as "layout-sw600dp/toolbar_track_main_0", which
                // lacks the orientation part, matches none of them and throws.
                if("layout-sw600dp-port/toolbar_track_main_0".equals(tag)) {
                    return new TrackAppBarBinding2(component, view);
                }
                if("layout/toolbar_track_main_0".equals(tag)) {
                    return new AppBarHeaderBinding(component, view);
                }
                if("layout-sw600dp-land/toolbar_track_main_0".equals(tag)) {
                    return new TrackAppBarBinding(component, view);
                }
                // Any tag outside the three above throws here, even though getLayoutId maps all
                // three of them to the same resource id.
                throw new IllegalArgumentException("The tag for toolbar_track_main is invalid. Received: " + tag);
            }
            case 88: {
                if("layout/view_common_edit_memo_0".equals(tag)) {
                    return new TrackEditMemoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_common_edit_memo is invalid. Received: " + tag);
            }
            case 89: {
                // Internal id 89 comes from view_track_carrier_select_search.
                // view_track_carrier_select_searchbar at id 90 is a separate layout with a
                // separate binding class.
                if("layout/view_track_carrier_select_search_0".equals(tag)) {
                    return new TrackListBinding8(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_carrier_select_search is invalid. Received: " + tag);
            }
            case 90: {
                if("layout/view_track_carrier_select_searchbar_0".equals(tag)) {
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_carrier_select_searchbar is invalid. Received: " + tag);
            }
            case 91: {
                if("layout/view_track_edit_memo_order_0".equals(tag)) {
                    return new TrackFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_edit_memo_order is invalid. Received: " + tag);
            }
            case 92: {
                // Internal id 92 comes from view_track_input_batch, and its counterpart
                // view_track_input_single is handled at id 93.
                if("layout/view_track_input_batch_0".equals(tag)) {
                    return new TrackInputBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_input_batch is invalid. Received: " + tag);
            }
            case 93: {
                if("layout/view_track_input_single_0".equals(tag)) {
                    return new TrackEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_input_single is invalid. Received: " + tag);
            }
            case 94: {
                if("layout/view_track_main_donate_0".equals(tag)) {
                    return new ImageTextFrameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_donate is invalid. Received: " + tag);
            }
            case 95: {
                if("layout/view_track_main_rate_us_0".equals(tag)) {
                    return new TrackHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_rate_us is invalid. Received: " + tag);
            }
            case 96: {
                // Internal id 96 comes from view_track_main_swipe_menu, and (96 - 1) / 50 = 1
                // keeps it here.
                if("layout/view_track_main_swipe_menu_0".equals(tag)) {
                    return new TrackContainerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_swipe_menu is invalid. Received: " + tag);
            }
            case 97: {
                if("layout/view_track_preview_confirm_0".equals(tag)) {
                    return new TrackInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_preview_confirm is invalid. Received: " + tag);
            }
            case 98: {
                // Internal id 98 is the last case and the highest id in layoutIds. A new layout
                // given id 99 or 100 would be added after this case.
                if("layout/view_track_result_bottom_bar_0".equals(tag)) {
                    return new TrackStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_result_bottom_bar is invalid. Received: " + tag);
            }
        }
        // Reached only for ids 99 and 100 or lower than 51. The ids currently assigned never land
        // here, because every id from 51 to 98 has a case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Checked first so that a null tag returns 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // Reading layoutTagIds is the first use of LayoutTagMap, so its static block runs here on
        // the first call and fills the map before get proceeds.
        Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
        // The map returns null for an unknown tag, so the check must come before unboxing, because
        // unboxing null would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the reverse table, from tag string to layout resource id. Because it is a separate
     * nested class, its static block runs only when layoutTagIds is first used, which happens in
     * getLayoutId.
     */
    private static class LayoutTagMap {

        /**
         * 102 is the initial capacity passed to the HashMap, not a limit on how many entries it
         * holds.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(102);

        static {
            // Each key is the exact tag string that the matching case in createBindingFirst or
            // createBindingSecond checks. If a key exists here but not there, or the reverse,
            // getLayoutId and getDataBinder disagree about that layout.
            layoutTagIds.put("layout/content_input_scan_0", TrackResourceIds.content_input_scan);
            layoutTagIds.put("layout/dialog_carrier_report_0", TrackResourceIds.dialog_carrier_report);
            layoutTagIds.put("layout/dialog_rate_us_0", TrackResourceIds.dialog_rate_us);
            layoutTagIds.put("layout/fragment_captcha_dialog_0", TrackResourceIds.fragment_captcha_dialog);
            layoutTagIds.put("layout/item_common_marginleft_divider_0", TrackResourceIds.item_common_marginleft_divider);
            layoutTagIds.put("layout/item_common_memo_0", TrackResourceIds.item_common_memo);
            layoutTagIds.put("layout/item_common_select_carrier_0", TrackResourceIds.item_common_select_carrier);
            layoutTagIds.put("layout/item_common_select_view_0", TrackResourceIds.item_common_select_view);
            layoutTagIds.put("layout/item_common_track_no_0", TrackResourceIds.item_common_track_no);
            layoutTagIds.put("layout/item_common_track_no_loading_0", TrackResourceIds.item_common_track_no_loading);
            layoutTagIds.put("layout/item_common_track_result_locations_info_0", TrackResourceIds.item_common_track_result_locations_info);
            layoutTagIds.put("layout/item_track_additional_info_dialog_0", TrackResourceIds.item_track_additional_info_dialog);
            layoutTagIds.put("layout/item_track_advanced_filter_btn_0", TrackResourceIds.item_track_advanced_filter_btn);
            layoutTagIds.put("layout/item_track_advanced_filter_carrier_0", TrackResourceIds.item_track_advanced_filter_carrier);
            layoutTagIds.put("layout/item_track_advanced_filter_category_0", TrackResourceIds.item_track_advanced_filter_category);
            layoutTagIds.put("layout/item_track_carrier_select_auto_0", TrackResourceIds.item_track_carrier_select_auto);
            layoutTagIds.put("layout/item_track_carrier_select_carrier_0", TrackResourceIds.item_track_carrier_select_carrier);
            layoutTagIds.put("layout/item_track_carrier_select_header_0", TrackResourceIds.item_track_carrier_select_header);
            layoutTagIds.put("layout/item_track_carrier_select_report_0", TrackResourceIds.item_track_carrier_select_report);
            layoutTagIds.put("layout/item_track_carrier_select_tips_0", TrackResourceIds.item_track_carrier_select_tips);
            layoutTagIds.put("layout/item_track_carrier_select_title_0", TrackResourceIds.item_track_carrier_select_title);
            layoutTagIds.put("layout/item_track_carrier_select_unknown_0", TrackResourceIds.item_track_carrier_select_unknown);
            layoutTagIds.put("layout/item_track_edit_0", TrackResourceIds.item_track_edit);
            layoutTagIds.put("layout/item_track_edit_memo_category_0", TrackResourceIds.item_track_edit_memo_category);
            // Both variants of item_track_main map to one resource id, so getLayoutId cannot tell
            // them apart. Only case 25 in getDataBinder separates them by tag.
            layoutTagIds.put("layout-sw600dp/item_track_main_0", TrackResourceIds.item_track_main);
            layoutTagIds.put("layout/item_track_main_0", TrackResourceIds.item_track_main);
            layoutTagIds.put("layout/item_track_main_content_0", TrackResourceIds.item_track_main_content);
            layoutTagIds.put("layout/item_track_main_empty_0", TrackResourceIds.item_track_main_empty);
            layoutTagIds.put("layout/item_track_main_filter_0", TrackResourceIds.item_track_main_filter);
            // The sw600dp-land filter variant maps to the same id as the default one on the
            // previous line. This matches the two tags that case 28 accepts.
            layoutTagIds.put("layout-sw600dp-land/item_track_main_filter_0", TrackResourceIds.item_track_main_filter);
            layoutTagIds.put("layout/item_track_main_filter_content_0", TrackResourceIds.item_track_main_filter_content);
            layoutTagIds.put("layout/item_track_main_header_0", TrackResourceIds.item_track_main_header);
            layoutTagIds.put("layout/item_track_main_loading_0", TrackResourceIds.item_track_main_loading);
            layoutTagIds.put("layout/item_track_main_normal_0", TrackResourceIds.item_track_main_normal);
            layoutTagIds.put("layout/item_track_main_number_0", TrackResourceIds.item_track_main_number);
            layoutTagIds.put("layout/item_track_package_status_dialog_0", TrackResourceIds.item_track_package_status_dialog);
            layoutTagIds.put("layout/item_track_result_banner_entrance_0", TrackResourceIds.item_track_result_banner_entrance);
            layoutTagIds.put("layout/item_track_result_bing_0", TrackResourceIds.item_track_result_bing);
            layoutTagIds.put("layout/item_track_result_common_memo_wrap_0", TrackResourceIds.item_track_result_common_memo_wrap);
            layoutTagIds.put("layout/item_track_result_edit_memo_0", TrackResourceIds.item_track_result_edit_memo);
            layoutTagIds.put("layout/item_track_result_error_content_0", TrackResourceIds.item_track_result_error_content);
            layoutTagIds.put("layout/item_track_result_error_title_0", TrackResourceIds.item_track_result_error_title);
            layoutTagIds.put("layout/item_track_result_event_0", TrackResourceIds.item_track_result_event);
            layoutTagIds.put("layout/item_track_result_event_block_divider_0", TrackResourceIds.item_track_result_event_block_divider);
            layoutTagIds.put("layout/item_track_result_event_header_0", TrackResourceIds.item_track_result_event_header);
            layoutTagIds.put("layout/item_track_result_event_list_0", TrackResourceIds.item_track_result_event_list);
            layoutTagIds.put("layout/item_track_result_event_translate_header_0", TrackResourceIds.item_track_result_event_translate_header);
            layoutTagIds.put("layout/item_track_result_explain_0", TrackResourceIds.item_track_result_explain);
            layoutTagIds.put("layout/item_track_result_extra_margin_0", TrackResourceIds.item_track_result_extra_margin);
            layoutTagIds.put("layout/item_track_result_info_state_refresh_0", TrackResourceIds.item_track_result_info_state_refresh);
            layoutTagIds.put("layout/item_track_result_initial_carrier_tag_0", TrackResourceIds.item_track_result_initial_carrier_tag);
            layoutTagIds.put("layout/item_track_result_initial_carrier_tag_group_0", TrackResourceIds.item_track_result_initial_carrier_tag_group);
            layoutTagIds.put("layout/item_track_result_initial_tag_0", TrackResourceIds.item_track_result_initial_tag);
            layoutTagIds.put("layout/item_track_result_initial_tags_0", TrackResourceIds.item_track_result_initial_tags);
            layoutTagIds.put("layout/item_track_result_locations_0", TrackResourceIds.item_track_result_locations);
            layoutTagIds.put("layout/item_track_result_multiple_carrier_0", TrackResourceIds.item_track_result_multiple_carrier);
            layoutTagIds.put("layout/item_track_result_package_state_tips_0", TrackResourceIds.item_track_result_package_state_tips);
            layoutTagIds.put("layout/item_track_result_refresh_0", TrackResourceIds.item_track_result_refresh);
            layoutTagIds.put("layout/item_track_result_select_carrier_0", TrackResourceIds.item_track_result_select_carrier);
            layoutTagIds.put("layout/item_track_result_state_tips_0", TrackResourceIds.item_track_result_state_tips);
            layoutTagIds.put("layout/item_track_result_title_0", TrackResourceIds.item_track_result_title);
            layoutTagIds.put("layout/item_track_search_add_track_no_0", TrackResourceIds.item_track_search_add_track_no);
            layoutTagIds.put("layout/item_track_search_category_group_0", TrackResourceIds.item_track_search_category_group);
            layoutTagIds.put("layout/item_track_search_cateogry_0", TrackResourceIds.item_track_search_cateogry);
            layoutTagIds.put("layout/item_track_search_package_detail_0", TrackResourceIds.item_track_search_package_detail);
            layoutTagIds.put("layout/item_track_search_small_track_no_0", TrackResourceIds.item_track_search_small_track_no);
            layoutTagIds.put("layout/item_track_select_category_child_0", TrackResourceIds.item_track_select_category_child);
            layoutTagIds.put("layout/item_track_select_category_parent_0", TrackResourceIds.item_track_select_category_parent);
            layoutTagIds.put("layout/item_track_select_platform_type_0", TrackResourceIds.item_track_select_platform_type);
            layoutTagIds.put("layout/page_carrier_search_content_0", TrackResourceIds.page_carrier_search_content);
            layoutTagIds.put("layout/page_track_advanced_filter_0", TrackResourceIds.page_track_advanced_filter);
            layoutTagIds.put("layout/page_track_carrier_list_0", TrackResourceIds.page_track_carrier_list);
            layoutTagIds.put("layout/page_track_carrier_select_0", TrackResourceIds.page_track_carrier_select);
            layoutTagIds.put("layout/page_track_edit_0", TrackResourceIds.page_track_edit);
            layoutTagIds.put("layout/page_track_edit_memo_0", TrackResourceIds.page_track_edit_memo);
            layoutTagIds.put("layout/page_track_feedback_0", TrackResourceIds.page_track_feedback);
            layoutTagIds.put("layout/page_track_input_0", TrackResourceIds.page_track_input);
            layoutTagIds.put("layout/page_track_main_0", TrackResourceIds.page_track_main);
            layoutTagIds.put("layout/page_track_preview_0", TrackResourceIds.page_track_preview);
            layoutTagIds.put("layout/page_track_preview_loading_0", TrackResourceIds.page_track_preview_loading);
            layoutTagIds.put("layout/page_track_preview_normal_0", TrackResourceIds.page_track_preview_normal);
            layoutTagIds.put("layout/page_track_result_0", TrackResourceIds.page_track_result);
            layoutTagIds.put("layout/page_track_result_item_0", TrackResourceIds.page_track_result_item);
            layoutTagIds.put("layout/page_track_result_loading_item_0", TrackResourceIds.page_track_result_loading_item);
            layoutTagIds.put("layout/page_track_result_normal_item_0", TrackResourceIds.page_track_result_normal_item);
            layoutTagIds.put("layout/page_track_select_category_0", TrackResourceIds.page_track_select_category);
            layoutTagIds.put("layout/tab_track_main_0", TrackResourceIds.tab_track_main);
            layoutTagIds.put("layout/tab_track_main_nos_0", TrackResourceIds.tab_track_main_nos);
            // All three toolbar_track_main variants map to one resource id here, which mirrors the
            // three checks in case 87.
            layoutTagIds.put("layout-sw600dp-port/toolbar_track_main_0", TrackResourceIds.toolbar_track_main);
            layoutTagIds.put("layout/toolbar_track_main_0", TrackResourceIds.toolbar_track_main);
            layoutTagIds.put("layout-sw600dp-land/toolbar_track_main_0", TrackResourceIds.toolbar_track_main);
            layoutTagIds.put("layout/view_common_edit_memo_0", TrackResourceIds.view_common_edit_memo);
            layoutTagIds.put("layout/view_track_carrier_select_search_0", TrackResourceIds.view_track_carrier_select_search);
            layoutTagIds.put("layout/view_track_carrier_select_searchbar_0", TrackResourceIds.view_track_carrier_select_searchbar);
            layoutTagIds.put("layout/view_track_edit_memo_order_0", TrackResourceIds.view_track_edit_memo_order);
            layoutTagIds.put("layout/view_track_input_batch_0", TrackResourceIds.view_track_input_batch);
            layoutTagIds.put("layout/view_track_input_single_0", TrackResourceIds.view_track_input_single);
            layoutTagIds.put("layout/view_track_main_donate_0", TrackResourceIds.view_track_main_donate);
            layoutTagIds.put("layout/view_track_main_rate_us_0", TrackResourceIds.view_track_main_rate_us);
            layoutTagIds.put("layout/view_track_main_swipe_menu_0", TrackResourceIds.view_track_main_swipe_menu);
            layoutTagIds.put("layout/view_track_preview_confirm_0", TrackResourceIds.view_track_preview_confirm);
            // The last entry is view_track_result_bottom_bar, which matches internal id 98 in
            // layoutIds and the last case in createBindingSecond.
            layoutTagIds.put("layout/view_track_result_bottom_bar_0", TrackResourceIds.view_track_result_bottom_bar);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Reading sKeys here is what first triggers InnerBrLookup's static block.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The variable name of each TrackIntegers id, filled the first time convertBrIdToString asks.
     */
    private static class InnerBrLookup {
        /**
         * Maps TrackIntegers ids to names, and the 139 puts below fill it. 139 is only the
         * starting capacity of the SparseArray.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(139);

        static {
            // Each key is the int value of a TrackIntegers constant and each value is its name
            // written out as a literal. Renaming a constant needs a matching change to its
            // literal, because nothing else links the two.
            sKeys.put(TrackIntegers._all, "_all");
            sKeys.put(TrackIntegers.actionClick, "actionClick");
            sKeys.put(TrackIntegers.actionClickHandler, "actionClickHandler");
            sKeys.put(TrackIntegers.actionClickListener, "actionClickListener");
            sKeys.put(TrackIntegers.actionEnabled, "actionEnabled");
            sKeys.put(TrackIntegers.actionText, "actionText");
            sKeys.put(TrackIntegers.actionTitle, "actionTitle");
            sKeys.put(TrackIntegers.amount, "amount");
            sKeys.put(TrackIntegers.backgroundDrawable, "backgroundDrawable");
            sKeys.put(TrackIntegers.badge, "badge");
            sKeys.put(TrackIntegers.badgeIcon, "badgeIcon");
            sKeys.put(TrackIntegers.buttonClickListener, "buttonClickListener");
            sKeys.put(TrackIntegers.buttonText, "buttonText");
            sKeys.put(TrackIntegers.caption, "caption");
            sKeys.put(TrackIntegers.cardHint, "cardHint");
            sKeys.put(TrackIntegers.cardIcon, "cardIcon");
            sKeys.put(TrackIntegers.cardSubtitle, "cardSubtitle");
            sKeys.put(TrackIntegers.cardText, "cardText");
            sKeys.put(TrackIntegers.checked, "checked");
            sKeys.put(TrackIntegers.click, "click");
            sKeys.put(TrackIntegers.clickHandler, "clickHandler");
            sKeys.put(TrackIntegers.clickListener, "clickListener");
            sKeys.put(TrackIntegers.clickText, "clickText");
            sKeys.put(TrackIntegers.collapsed, "collapsed");
            sKeys.put(TrackIntegers.color, "color");
            sKeys.put(TrackIntegers.containerClickListener, "containerClickListener");
            sKeys.put(TrackIntegers.content, "content");
            sKeys.put(TrackIntegers.count, "count");
            sKeys.put(TrackIntegers.date, "date");
            sKeys.put(TrackIntegers.dateText, "dateText");
            sKeys.put(TrackIntegers.description, "description");
            sKeys.put(TrackIntegers.detail, "detail");
            sKeys.put(TrackIntegers.detailClickListener, "detailClickListener");
            sKeys.put(TrackIntegers.detailText, "detailText");
            sKeys.put(TrackIntegers.emphasized, "emphasized");
            sKeys.put(TrackIntegers.empty, "empty");
            sKeys.put(TrackIntegers.emptyClickListener, "emptyClickListener");
            sKeys.put(TrackIntegers.enabled, "enabled");
            sKeys.put(TrackIntegers.errorText, "errorText");
            sKeys.put(TrackIntegers.expanded, "expanded");
            sKeys.put(TrackIntegers.firstClickListener, "firstClickListener");
            sKeys.put(TrackIntegers.firstText, "firstText");
            sKeys.put(TrackIntegers.footer, "footer");
            sKeys.put(TrackIntegers.footerClickListener, "footerClickListener");
            sKeys.put(TrackIntegers.footerText, "footerText");
            sKeys.put(TrackIntegers.formTitle, "formTitle");
            sKeys.put(TrackIntegers.fourthClickListener, "fourthClickListener");
            sKeys.put(TrackIntegers.header, "header");
            sKeys.put(TrackIntegers.headerLabel, "headerLabel");
            sKeys.put(TrackIntegers.headerSubtitle, "headerSubtitle");
            sKeys.put(TrackIntegers.headerText, "headerText");
            sKeys.put(TrackIntegers.headerTitle, "headerTitle");
            sKeys.put(TrackIntegers.height, "height");
            sKeys.put(TrackIntegers.helperText, "helperText");
            sKeys.put(TrackIntegers.helperValue, "helperValue");
            sKeys.put(TrackIntegers.hidden, "hidden");
            sKeys.put(TrackIntegers.hiddenDivider, "hiddenDivider");
            sKeys.put(TrackIntegers.hint, "hint");
            sKeys.put(TrackIntegers.hintText, "hintText");
            sKeys.put(TrackIntegers.icon, "icon");
            sKeys.put(TrackIntegers.iconDescription, "iconDescription");
            sKeys.put(TrackIntegers.iconDrawable, "iconDrawable");
            sKeys.put(TrackIntegers.iconText, "iconText");
            sKeys.put(TrackIntegers.iconTitle, "iconTitle");
            sKeys.put(TrackIntegers.imageDrawable, "imageDrawable");
            sKeys.put(TrackIntegers.imageSource, "imageSource");
            sKeys.put(TrackIntegers.inputSubtitle, "inputSubtitle");
            sKeys.put(TrackIntegers.inputTitle, "inputTitle");
            // SparseArray keeps one value per key, so if two constants held the same int, the
            // later put would win and convertBrIdToString would return only that name.
            sKeys.put(TrackIntegers.item, "item");
            sKeys.put(TrackIntegers.itemClickListener, "itemClickListener");
            sKeys.put(TrackIntegers.itemEnabled, "itemEnabled");
            sKeys.put(TrackIntegers.itemSubtitle, "itemSubtitle");
            sKeys.put(TrackIntegers.itemTitle, "itemTitle");
            sKeys.put(TrackIntegers.label, "label");
            sKeys.put(TrackIntegers.leftClickListener, "leftClickListener");
            sKeys.put(TrackIntegers.level, "level");
            sKeys.put(TrackIntegers.listener, "listener");
            sKeys.put(TrackIntegers.loading, "loading");
            sKeys.put(TrackIntegers.longClickListener, "longClickListener");
            sKeys.put(TrackIntegers.maxLength, "maxLength");
            sKeys.put(TrackIntegers.memo, "memo");
            sKeys.put(TrackIntegers.menuClickListener, "menuClickListener");
            sKeys.put(TrackIntegers.message, "message");
            sKeys.put(TrackIntegers.onActionClick, "onActionClick");
            sKeys.put(TrackIntegers.onButtonClick, "onButtonClick");
            sKeys.put(TrackIntegers.onClick, "onClick");
            sKeys.put(TrackIntegers.onHeaderLabelClick, "onHeaderLabelClick");
            sKeys.put(TrackIntegers.onIconClick, "onIconClick");
            sKeys.put(TrackIntegers.onItemClick, "onItemClick");
            sKeys.put(TrackIntegers.onLongClick, "onLongClick");
            sKeys.put(TrackIntegers.onOptionClick, "onOptionClick");
            sKeys.put(TrackIntegers.onSubtitleClick, "onSubtitleClick");
            sKeys.put(TrackIntegers.onTextClick, "onTextClick");
            sKeys.put(TrackIntegers.placeholder, "placeholder");
            sKeys.put(TrackIntegers.primaryClickListener, "primaryClickListener");
            sKeys.put(TrackIntegers.primaryEnabled, "primaryEnabled");
            sKeys.put(TrackIntegers.primaryText, "primaryText");
            sKeys.put(TrackIntegers.rank, "rank");
            sKeys.put(TrackIntegers.refreshEnabled, "refreshEnabled");
            sKeys.put(TrackIntegers.refreshing, "refreshing");
            sKeys.put(TrackIntegers.retryClickListener, "retryClickListener");
            sKeys.put(TrackIntegers.retryTitle, "retryTitle");
            sKeys.put(TrackIntegers.rightClickListener, "rightClickListener");
            sKeys.put(TrackIntegers.rightText, "rightText");
            sKeys.put(TrackIntegers.scanClickListener, "scanClickListener");
            sKeys.put(TrackIntegers.scanSubtitle, "scanSubtitle");
            sKeys.put(TrackIntegers.scanTitle, "scanTitle");
            sKeys.put(TrackIntegers.scanning, "scanning");
            sKeys.put(TrackIntegers.searchText, "searchText");
            sKeys.put(TrackIntegers.secondClickListener, "secondClickListener");
            sKeys.put(TrackIntegers.secondText, "secondText");
            sKeys.put(TrackIntegers.secondaryClickListener, "secondaryClickListener");
            sKeys.put(TrackIntegers.secondaryEnabled, "secondaryEnabled");
            sKeys.put(TrackIntegers.secondaryText, "secondaryText");
            sKeys.put(TrackIntegers.selected, "selected");
            sKeys.put(TrackIntegers.status, "status");
            sKeys.put(TrackIntegers.statusClickListener, "statusClickListener");
            sKeys.put(TrackIntegers.statusText, "statusText");
            sKeys.put(TrackIntegers.subtitle, "subtitle");
            sKeys.put(TrackIntegers.subtitleClickListener, "subtitleClickListener");
            sKeys.put(TrackIntegers.subtitleText, "subtitleText");
            sKeys.put(TrackIntegers.summary, "summary");
            sKeys.put(TrackIntegers.tag, "tag");
            sKeys.put(TrackIntegers.text, "text");
            sKeys.put(TrackIntegers.textClickListener, "textClickListener");
            sKeys.put(TrackIntegers.textColor, "textColor");
            sKeys.put(TrackIntegers.textObservable, "textObservable");
            sKeys.put(TrackIntegers.textSource, "textSource");
            sKeys.put(TrackIntegers.textValue, "textValue");
            sKeys.put(TrackIntegers.thirdClickListener, "thirdClickListener");
            sKeys.put(TrackIntegers.time, "time");
            sKeys.put(TrackIntegers.title, "title");
            sKeys.put(TrackIntegers.titleClickListener, "titleClickListener");
            sKeys.put(TrackIntegers.titleColor, "titleColor");
            sKeys.put(TrackIntegers.titleText, "titleText");
            sKeys.put(TrackIntegers.toolbar, "toolbar");
            sKeys.put(TrackIntegers.torchOn, "torchOn");
            sKeys.put(TrackIntegers.transparent, "transparent");
            // The last of the 139 entries. After this block finishes, sKeys is only read, through
            // convertBrIdToString.
            sKeys.put(TrackIntegers.visible, "visible");
        }
    }
}
