/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * framework layout id into a local code through layoutCodes, checks the root view's tag against
 * the single tag expected for that layout, and constructs the matching binding. Layouts it does
 * not know yield null, so the framework can try the mappers from collectDependencies. getLayoutId
 * goes the other way, from tag string to layout id, and convertBrIdToString names variable ids;
 * each reads a holder class that fills its table on first use.
 */
package belmevo.app.ui.cooperate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.cooperate.databinding.PetalAssociateBinding;
import belmevo.app.ui.cooperate.databinding.CooperateLayoutBinding;
import belmevo.app.ui.cooperate.databinding.PetalSearchBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMCOOPERATESEARCHPETALASSOCIATE = 1;

  private static final int LAYOUT_PAGEPETALSEARCH = 2;

  private static final int LAYOUT_VIEWCOOPERATESEARCHPETALCARD = 3;

  /**
   * Maps framework layout ids to local codes 1 to 3. SparseIntArray.get returns 0 for an absent
   * key, so the codes start at 1 and 0 means the layout belongs elsewhere.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(belmevo.app.ui.cooperate.R.layout.item_cooperate_search_petal_associate, LAYOUT_ITEMCOOPERATESEARCHPETALASSOCIATE);
    layoutCodes.put(belmevo.app.ui.cooperate.R.layout.page_petal_search, LAYOUT_PAGEPETALSEARCH);
    layoutCodes.put(belmevo.app.ui.cooperate.R.layout.view_cooperate_search_petal_card, LAYOUT_VIEWCOOPERATESEARCHPETALCARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module depends on, which the framework also consults for
    // layouts and variable ids not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id from another module is absent, so get gives 0 and the method
    // returns null without touching the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here is told apart by its root tag, so an untagged view cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCOOPERATESEARCHPETALASSOCIATE: {
          // Any other tag throws rather than binding a view whose structure differs from what this
          // binding class expects.
          if ("layout/item_cooperate_search_petal_associate_0".equals(tag)) {
            return new PetalAssociateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cooperate_search_petal_associate is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPETALSEARCH: {
          if ("layout/page_petal_search_0".equals(tag)) {
            return new PetalSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_petal_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOOPERATESEARCHPETALCARD: {
          if ("layout/view_cooperate_search_petal_card_0".equals(tag)) {
            return new CooperateLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cooperate_search_petal_card is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays give null; otherwise only the first view's tag is checked, and no
    // binding is returned from this path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use loads InnerLayoutIdLookup, whose static block fills the map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The variable name of each CooperateActions id, filled the first time convertBrIdToString asks.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(CooperateActions.all, "_all");
      sKeys.put(CooperateActions.clearListener, "clearListener");
      sKeys.put(CooperateActions.clickListener, "clickListener");
      sKeys.put(CooperateActions.enabled, "enabled");
      sKeys.put(CooperateActions.hint, "hint");
      sKeys.put(CooperateActions.iconText, "iconText");
      sKeys.put(CooperateActions.keyword, "keyword");
      sKeys.put(CooperateActions.keywordText, "keywordText");
      sKeys.put(CooperateActions.loading, "loading");
      sKeys.put(CooperateActions.position, "position");
      sKeys.put(CooperateActions.searchListener, "searchListener");
      sKeys.put(CooperateActions.showClear, "showClear");
      sKeys.put(CooperateActions.showSearch, "showSearch");
      sKeys.put(CooperateActions.subtitleText, "subtitleText");
      sKeys.put(CooperateActions.titleText, "titleText");
      sKeys.put(CooperateActions.webClickListener, "webClickListener");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder; when adding a layout, keep its tag,
   * this map and layoutCodes in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/item_cooperate_search_petal_associate_0", belmevo.app.ui.cooperate.R.layout.item_cooperate_search_petal_associate);
      sKeys.put("layout/page_petal_search_0", belmevo.app.ui.cooperate.R.layout.page_petal_search);
      sKeys.put("layout/view_cooperate_search_petal_card_0", belmevo.app.ui.cooperate.R.layout.view_cooperate_search_petal_card);
    }
  }
}
