/*
 * Binds a CategoryKey as a checkable header. The text is the localized category name, and the
 * checked state mirrors the key's highlight. A tap stores the key in the view model's
 * selectedCategory field, so anything observing that field sees the choice.
 */
package belmevo.app.ui.track.selectcategory.adapter;

import android.view.View;

import belmevo.app.h.resource.GlobalWords;
import belmevo.app.h.resource.ProductCategoryWords;
import belmevo.app.ui.track.binding.ClickableTextBinding;
import belmevo.app.ui.track.selectcategory.viewmodel.TrackSelectCategoryViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;

public class CategoryHeaderBinder extends ViewBinder<CategoryKey, ClickableTextBinding> {

	private TrackSelectCategoryViewModel viewModel;

	public CategoryHeaderBinder(TrackSelectCategoryViewModel viewModel){
		this.viewModel = viewModel;
	}


	@Override
	protected void onBind(ObservableBinding itemBinding, CategoryKey item, ClickableTextBinding dataBinding) {
		// The code "#" is not looked up as a category; it shows the shared common label instead.
		dataBinding.setText(item.getCode().equals("#") ? GlobalWords.otherCommon.getText() : ProductCategoryWords.name.getTextFor(item.getCode()));
		dataBinding.setChecked(item.isHighlighted());

		dataBinding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.selectedCategory.set(item);
			}
		});
	}
}
