/*
 * Renders one platform type code as a clickable label. On tap it posts navigation target 20001
 * with the code as an integer, which PlatformTypeResultNavigator turns into the activity result.
 */
package belmevo.app.ui.track.selectplatformtype.adapter.item;

import android.view.View;

import belmevo.app.h.resource.GlobalBisPlatformRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.ui.track.binding.ClickableTextBindingBase;
import belmevo.app.ui.track.selectplatformtype.viewmodel.TrackSelectPlatformTypeViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.utils.navigation.NavigationData;

public class PlatformTypeItemBinder extends ViewBinder<String, ClickableTextBindingBase> {
	private TrackSelectPlatformTypeViewModel viewModel;

	public PlatformTypeItemBinder(TrackSelectPlatformTypeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	protected void onBind(ObservableBinding itemBinding, String code, ClickableTextBindingBase dataBinding) {
		// "0" is the entry PlatformTypeListBinder appends, so it gets the generic other label
		// instead of a name lookup.
		if (code.equals("0")) {
			dataBinding.setLabel(GlobalWords.otherOther.getText());
		} else {
			dataBinding.setLabel(GlobalBisPlatformRes.name.getTextFor(code));
		}
		dataBinding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: "0" posts 0 and "15" posts 15; a non-numeric code would make parseInt
				// throw.
				viewModel.navigationEvent.postEvent(new NavigationData(20001, Integer.parseInt(code)));
			}
		});
	}
}
