/*
 * Binds one category code string into an ItemTrackBinding row. The icon and the localized name are
 * both looked up from the code. A tap first records the code as a latest category with the shared
 * navigator, then posts a navigation event carrying the code as an integer through the view model
 * given at construction.
 */
package belmevo.app.ui.track.selectcategory.adapter;

import android.view.View;

import belmevo.app.h.resource.ProductCategoryWords;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.binding.ItemTrackBinding;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.common.utils.TrackUIUtils;
import belmevo.app.ui.track.selectcategory.viewmodel.TrackSelectCategoryViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.utils.navigation.NavigationData;

public class CategoryBinder extends ViewBinder<String, ItemTrackBinding> {

	private TrackSelectCategoryViewModel viewModel;

	public CategoryBinder(TrackSelectCategoryViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	protected void onBind(ObservableBinding itemBinding, String item, ItemTrackBinding dataBinding) {
		// Only light mode gets the track background resource; in dark mode the layout keeps its
		// own background.
		if (!UITools.isDarkMode(dataBinding.getRoot().getContext())) {
			dataBinding.getRoot().setBackgroundResource(TrackColors.backgroundRes);
		}
		dataBinding.setIcon(TrackUIUtils.INSTANCE.loadCategoryIcon(item));
		dataBinding.setText(ProductCategoryWords.name.getTextFor(item));
		dataBinding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackDependencies.getInstance().getNavigator().addLatestCategory(item);
				// The code must be a decimal integer string: "12" posts target 20001 with object
				// 12, while a non-numeric code makes parseInt throw NumberFormatException.
				viewModel.navigationEvent.postEvent(new NavigationData(20001, Integer.parseInt(item)));
			}
		});
	}
}
