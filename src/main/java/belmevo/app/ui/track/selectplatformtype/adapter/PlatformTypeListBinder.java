/*
 * Fills the platform-type dialog's list. onBind builds an adapter whose one view type is rendered
 * by PlatformTypeItemBinder, reads the platform type codes from the user session, keeps each code
 * whose site-builder flag is "0", and appends one final "0" entry. onViewBound sets the subtitle,
 * plus a cancel-labelled title whose tap posts navigation target 1. Every tap goes through the
 * same view model's navigationEvent.
 */
package belmevo.app.ui.track.selectplatformtype.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.h.resource.GlobalBisPlatformRes;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalOrderWords;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.binding.TrackListBinding3;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.selectplatformtype.adapter.item.PlatformTypeItemBinder;
import belmevo.app.ui.track.selectplatformtype.viewmodel.TrackSelectPlatformTypeViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.utils.navigation.NavigationData;

public class PlatformTypeListBinder extends ViewBinder<TrackSelectPlatformTypeViewModel, TrackListBinding3> {

	private TrackSelectPlatformTypeViewModel viewModel;

	public PlatformTypeListBinder(TrackSelectPlatformTypeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	protected void onBind(ObservableBinding itemBinding, TrackSelectPlatformTypeViewModel item, TrackListBinding3 dataBinding) {
		// A new adapter is built on every bind, and each row binder shares the view model from the
		// constructor.
		BindingAdapter adapter = new BindingAdapter() {
			@Override
			protected void initBindings(Map<Integer, ViewBinder> bindings) {
				bindings.put(TrackResourceIds.ITEM_PLATFORM_TYPE, new PlatformTypeItemBinder(viewModel));
			}
		};
		dataBinding.mList.setAdapter(adapter);
		dataBinding.mList.setLayoutManager(new LinearLayoutManager(dataBinding.getRoot().getContext()));
		// The background is applied to the list itself, and only outside dark mode.
		if (!UITools.isDarkMode(dataBinding.getRoot().getContext())) {
			dataBinding.mList.setBackgroundResource(TrackColors.backgroundRes);
		}
		List<String> data = TrackDependencies.getInstance().getUserSession().getItems(GlobalBisPlatformRes.class).getKeys();
		List<BindingItem> items = new ArrayList<>();
		for (String typeCode : data) {
			// Only an exact "0" keeps a code; any other flag text drops it. Example: keys ["3",
			// "7"] with flags "0" and "1" give the rows "3", then the appended "0".
			if (GlobalBisPlatformRes.isSiteBuilder.getTextFor(typeCode).equals("0")) {
				items.add(new BindingItem(TrackResourceIds.ITEM_PLATFORM_TYPE, typeCode));
			}
		}
		// The "0" entry always comes last, whatever the session returned, and
		// PlatformTypeItemBinder shows it with a generic other label.
		items.add(new BindingItem(TrackResourceIds.ITEM_PLATFORM_TYPE, "0"));
		adapter.setItems(items);
	}

	@Override
	protected void onViewBound(TrackListBinding3 dataBinding) {
		dataBinding.setSubtitle(GlobalOrderWords.platformType.getText());
		// The title shows the cancel text; its tap posts target 1 with no payload.
		dataBinding.setTitle(GlobalDialogRes.buttonCancel.getText());
		dataBinding.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.navigationEvent.postEvent(new NavigationData(1));
			}
		});
	}
}
