/*
 * Resolves data-binding requests for this module's layouts: a layout resource id is narrowed to a
 * local index, and the view's tag, which names the resource folder variant the layout came from,
 * selects which binding class to construct. collectDependencies lists the mappers of other
 * modules, and getDataBinder returns null for any layout id it does not know. getLayoutId works in
 * the reverse direction, from a tag string back to a layout id, and convertBrIdToString turns a
 * binding variable id into its name. All three lookup tables are static and filled once in static
 * initializers.
 */
package belmevo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.guidepages.GuidePagesBindingImpl1;
import belmevo.app.guidepages.GuidePagesBindingImpl2;
import belmevo.app.guidepages.GuidePagesBindingImpl3;
import belmevo.app.guidepages.ItemDetailBinding;
import belmevo.app.guidepages.ItemSelectableBinding;
import belmevo.app.guidepages.MainPagerBindingImpl;
import belmevo.app.guidepages.MainRefactorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout id maps to a local index from 1 to 9. SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not this module's layout".
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

  static {
    LAYOUT_IDS.put(belmevo.app.R.layout.activity_guide_pages, 1);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_nav, 2);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_navigation, 3);
    LAYOUT_IDS.put(belmevo.app.R.layout.page_yq_main, 4);
    LAYOUT_IDS.put(belmevo.app.R.layout.page_yq_main_refactor, 5);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_nav_common, 6);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_nav_track, 7);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_nav_deals, 8);
    LAYOUT_IDS.put(belmevo.app.R.layout.item_yq_main_bottom_nav_ship, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also consults these six mappers, one for the base adapters library and five
    // for other app modules; the list capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    result.add(new belmevo.app.ui.cooperate.DataBinderMapperImpl());
    result.add(new belmevo.app.ui.track.DataBinderMapperImpl());
    result.add(new belmevo.app.ui.user.DataBinderMapperImpl());
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from LAYOUT_IDS reads as 0, so the switch is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding class is chosen from the tag alone, so a known layout whose root view carries
      // no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Three resource folders give three bindings, and the class number does not follow the
        // order of the checks: a view tagged "layout-land/activity_guide_pages_0" fails the first
        // two checks and gets GuidePagesBindingImpl2.
        case  1: {
          if("layout/activity_guide_pages_0".equals(tag)) {
            return new GuidePagesBindingImpl1(component, view);
          }
          if("layout-sw600dp-port/activity_guide_pages_0".equals(tag)) {
            return new GuidePagesBindingImpl3(component, view);
          }
          if("layout-land/activity_guide_pages_0".equals(tag)) {
            return new GuidePagesBindingImpl2(component, view);
          }
          // Any tag for a known layout that matches none of its expected strings throws
          // IllegalArgumentException with the tag received; every case below ends the same way.
          throw new IllegalArgumentException("The tag for activity_guide_pages is invalid. Received: " + tag);
        }
        case  2: {
          // This layout shares ItemSelectableBinding with cases 6 to 9, while
          // item_yq_main_bottom_navigation in case 3 gets ItemDetailBinding.
          if("layout/item_yq_main_bottom_nav_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_nav is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_yq_main_bottom_navigation_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_navigation is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/page_yq_main_0".equals(tag)) {
            return new MainPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_yq_main is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/page_yq_main_refactor_0".equals(tag)) {
            return new MainRefactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_yq_main_refactor is invalid. Received: " + tag);
        }
        // The bottom navigation items are laid out for the selectable item binding.
        case  6: {
          if("layout/item_yq_main_bottom_nav_common_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_nav_common is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_yq_main_bottom_nav_track_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_nav_track is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_yq_main_bottom_nav_deals_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_nav_deals is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_yq_main_bottom_nav_ship_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yq_main_bottom_nav_ship is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Builds no binding for any layout: after the checks below it returns null, and its only other
   * outcome is an exception for a known layout id whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for a null or empty array keeps views[0] from being read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-land/activity_guide_pages_0" and "layout/activity_guide_pages_0" both give
    // R.layout.activity_guide_pages, so the three guide page variants share one layout id.
    Integer tmpVal = TagMap.TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table, such as 1, returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The variable names of the ids the guide page and bottom navigation bindings take in
   * setVariable, filled the first time convertBrIdToString asks.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(95, "description");
      sKeys.put(127, "title");
      sKeys.put(184, "clickListener");
      sKeys.put(227, "listener");
      sKeys.put(299, "selected");
      sKeys.put(306, "checked");
      sKeys.put(332, "summary");
      sKeys.put(346, "label");
      sKeys.put(347, "visible");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: eleven tags resolve to nine layout ids because
   * activity_guide_pages has three tags.
   */
  private static class TagMap {
    final static HashMap<String, Integer> TAGS;

    static {
      TAGS = new HashMap<>(11);
      TAGS.put("layout/activity_guide_pages_0", belmevo.app.R.layout.activity_guide_pages);
      TAGS.put("layout-sw600dp-port/activity_guide_pages_0", belmevo.app.R.layout.activity_guide_pages);
      TAGS.put("layout-land/activity_guide_pages_0", belmevo.app.R.layout.activity_guide_pages);
      TAGS.put("layout/item_yq_main_bottom_nav_0", belmevo.app.R.layout.item_yq_main_bottom_nav);
      TAGS.put("layout/item_yq_main_bottom_navigation_0", belmevo.app.R.layout.item_yq_main_bottom_navigation);
      TAGS.put("layout/page_yq_main_0", belmevo.app.R.layout.page_yq_main);
      TAGS.put("layout/page_yq_main_refactor_0", belmevo.app.R.layout.page_yq_main_refactor);
      TAGS.put("layout/item_yq_main_bottom_nav_common_0", belmevo.app.R.layout.item_yq_main_bottom_nav_common);
      TAGS.put("layout/item_yq_main_bottom_nav_track_0", belmevo.app.R.layout.item_yq_main_bottom_nav_track);
      TAGS.put("layout/item_yq_main_bottom_nav_deals_0", belmevo.app.R.layout.item_yq_main_bottom_nav_deals);
      TAGS.put("layout/item_yq_main_bottom_nav_ship_0", belmevo.app.R.layout.item_yq_main_bottom_nav_ship);
    }
  }
}
