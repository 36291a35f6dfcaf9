/*
 * Finishes the hosting activity with a result when target 20001 arrives. The navigation data's
 * object is stored as the "tagKey" extra on the activity's own intent and returned with RESULT_OK.
 * Any other target returns false.
 */
package belmevo.app.ui.track.selectcategory.binding;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;

public class TrackSelectCategoryNavigation extends TrackProjectNavigationUtils {
    public TrackSelectCategoryNavigation(AppCompatActivity activity, SingleUIEvent<NavigationData> event) {
        super(activity, event);
    }

    /**
     * 处理公共的界面事件
     */
    @Override
    protected boolean navigateInActivity(AppCompatActivity activity, NavigationData data) {
        switch (data.target) {
            case 20001: {
                Intent intent = activity.getIntent();
                // data.object must be an Integer; any other type throws ClassCastException here.
                intent.putExtra("tagKey", (Integer) data.object);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return true;
            }
        }
        return false;
    }
}
