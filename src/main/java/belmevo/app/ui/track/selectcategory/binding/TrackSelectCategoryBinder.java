/*
 * Binds the category picker list, where each category code is a header row. The highlighted
 * category is expanded, with its track numbers as child rows beneath it. The whole list is rebuilt
 * each time the view model's selectedCategory changes, and the adapter diffs old and new rows with
 * CategoryDiffCallback. The code "#" stands for numbers without a category and comes first when
 * any exist.
 */
package belmevo.app.ui.track.selectcategory.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.resource.ResourceGroups;
import belmevo.app.h.resource.BuyerStrings;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.binding.TrackListBinding3;
import belmevo.app.ui.track.selectcategory.adapter.CategoryBinder;
import belmevo.app.ui.track.selectcategory.adapter.CategoryDiffCallback;
import belmevo.app.ui.track.selectcategory.adapter.CategoryHeaderBinder;
import belmevo.app.ui.track.selectcategory.adapter.CategoryKey;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.selectcategory.viewmodel.TrackSelectCategoryViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.utils.navigation.NavigationData;

public class TrackSelectCategoryBinder extends ViewBinder<TrackSelectCategoryViewModel, TrackListBinding3> {

    /**
     * The view model passed to the constructor. The row binders and the title-bar click use it,
     * not the one onBind receives.
     */
    private TrackSelectCategoryViewModel viewModel;

    public TrackSelectCategoryBinder(TrackSelectCategoryViewModel trackSelectCategoryViewModel) {
        viewModel = trackSelectCategoryViewModel;
    }

    /**
     * Builds every row from scratch. For example, with singles ["A","B"], key (false,"A") and some
     * ungrouped numbers, the codes become ["#","A","B"]. A matches and flips to highlighted, so
     * the rows are #, A, A's numbers, B.
     */
    private void bindCategories(BindingAdapter adapter, CategoryKey key) {
        //取选中的key
        if (key == null) {
            // A null key selects "#" with highlight false; the toggle below flips it to true, so
            // "#" opens when it is listed.
            key = new CategoryKey(false, "#");
        }
        List<BindingItem> items = new ArrayList<>();
        final ArrayList<String> unGroupedItems = TrackDependencies.getInstance().getNavigator().getLatestCategories();
        ResourceGroups resourceGroups = TrackDependencies.getInstance().getPreferenceStore();
        List<String> singles = resourceGroups.getSingles();
        Map<String, List<String>> groupedMap = resourceGroups.getGroupedMap();

        // "#" is inserted at position 0 of the singles list taken from the store, putting the
        // ungrouped bucket at the top.
        if (unGroupedItems.size() != 0) {
            //如果有未分类的快递，则把未分类排在第一位
            singles.add(0, "#");
        }
        for (String code : singles) {
            boolean highlight = TextUtils.equals(code, key.getCode());
            // A match inverts the key's stored highlight, so picking an open category closes it
            // and picking a closed one opens it. Codes that do not match are always closed.
            if (highlight) {
                highlight = !key.isHighlighted();
            }
            CategoryKey ck = new CategoryKey(highlight, code);
            items.add(new BindingItem(TrackResourceIds.track_select_category_key, ck));
            //遍历children
            if (ck.isHighlighted()) {
                List<String> trackNos = new ArrayList<>();
                // "#" lists the ungrouped numbers. Other codes look up their group, and a missing
                // or empty group adds no child rows.
                if (ck.getCode().equals("#")) {
                    trackNos.addAll(unGroupedItems);
                } else {
                    List<String> childrenTrsNos = groupedMap.get(code);//获取过来的是列表
                    if (childrenTrsNos != null && childrenTrsNos.size() != 0) {
                        trackNos.addAll(childrenTrsNos);
                    }
                }
                items.addAll(CollectionUtils2.map(trackNos, new CollectionUtils2.Converter<String, BindingItem>() {

                    @Override
                    public BindingItem convert(String s) {
                        return new BindingItem(TrackResourceIds.track_select_category_track, s);
                    }
                }));
            }
        }
        // setItems replaces the whole list; the calculateDiff override below decides which rows
        // changed.
        adapter.setItems(items);
    }

    @Override
    protected void onBind(ObservableBinding observableBinding, TrackSelectCategoryViewModel t, TrackListBinding3 r) {
        //创建分类列表选择
        final BindingAdapter adapter = new BindingAdapter() {
            @Override
            protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldItems, List<BindingItem> newItems) {
                return DiffUtil.calculateDiff(new CategoryDiffCallback(oldItems, newItems));
            }

            @Override
            protected void initBindings(Map<Integer, ViewBinder> binders) {
                // These two layout ids must match the ones bindCategories puts on header and child
                // rows.
                binders.put(TrackResourceIds.track_select_category_key, new CategoryHeaderBinder(viewModel));
                binders.put(TrackResourceIds.track_select_category_track, new CategoryBinder(viewModel));
            }
        };

        r.mList.setAdapter(adapter);
        r.mList.setLayoutManager(new LinearLayoutManager(r.getRoot().getContext()));

        //监听分类变化
        observableBinding.bindSingle(viewModel.selectedCategory, new ObservableBinding.SingleSourceResolver<CategoryKey>() {
            @Override
            public ObservableBinding[] resolve(CategoryKey key) {
                // Each change of selectedCategory rebuilds the full list from that key.
                bindCategories(adapter, key);
                return new ObservableBinding[0];
            }
        });
    }

    @Override
    protected void onViewBound(TrackListBinding3 trackListBinding) {
        // The subtitle shows the category heading, and the title slot holds the cancel text. The
        // click sends target 1.
        trackListBinding.setSubtitle(BuyerStrings.gMasterCategory.getText());
        trackListBinding.setTitle(GlobalDialogRes.buttonCancel.getText());
        trackListBinding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target 1 is not one of TrackSelectCategoryNavigation's own cases.
                viewModel.navigationEvent.send(new NavigationData(1));
            }
        });
    }
}
