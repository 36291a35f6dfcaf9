/*
 * Handles the platform-type picker's navigation events. Target 20001 puts the chosen id into the
 * host activity's own intent under "pt", returns that intent with RESULT_OK and finishes the
 * activity. Any other target returns false.
 */
package belmevo.app.ui.track.selectplatformtype.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;

/**
 *平台类型选择页面的返回结果处理
 */
public class PlatformTypeResultNavigator extends TrackProjectNavigationUtils {
	public PlatformTypeResultNavigator(AppCompatActivity activity, SingleUIEvent<NavigationData> navigationEvent) {
		super(activity, navigationEvent);
	}

	@Override
	protected boolean navigateInActivity(AppCompatActivity activity, NavigationData data) {
		switch (data.target) {
			case 20001:

				//传回平台类型id
				Intent intent = activity.getIntent();
				// The cast needs data.object to be an Integer, which PlatformTypeItemBinder
				// supplies through parseInt.
				intent.putExtra("pt", (Integer) data.object);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				return true;
		}
		return false;
	}
}
