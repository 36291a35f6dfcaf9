/*
 * Handles the two navigation targets the widget configuration screen posts, and both finish the
 * configure activity with RESULT_OK. Target 20001 comes from
 * TrackWidgetConfigViewModel.confirmTrackNo after the chosen number is saved. Target 20002 comes
 * from WidgetConfigBinder when no numbers can be chosen. Any other target falls through to the
 * base class.
 */
package belmevo.app.ui.track.page.widgetconfig.binding;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider;
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

public class WidgetConfigNavigation extends BaseNavigationUtils {

    public WidgetConfigNavigation(AppCompatActivity activity, SingleUIEvent<NavigationData> activityEventSender) {
        super(activity, activityEventSender);
    }

    @Override
    protected boolean handleFragmentNav(NavigationWrapper navigation, NavigationData navData) {
        int target = navData.target;
        // The widget id is read from the launching intent before the switch because both cases
        // refresh that widget; without the extra it is INVALID_APPWIDGET_ID.
        int id = navigation.activity.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        switch (target) {
            case 20001: {
                //选择了已添加的快递单号
                OneTrackWidgetProvider.updateWidget(navigation.activity, id);
                //设置结果OK
                Activity activity = navigation.activity;
                // Returning the launching intent as result data keeps its EXTRA_APPWIDGET_ID,
                // which the widget host expects from a configure activity that returns RESULT_OK.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                navigation.activity.finish();
                return true;
            }
            case 20002: {
                //没有可选择的快递单号
                Intent inputIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlTools.getUrl(null)));
                // NEW_TASK lets the opened page outlive this activity, which finishes a few lines
                // below.
                inputIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                navigation.activity.startActivity(inputIntent);
                // The widget is still refreshed and accepted with RESULT_OK although no track
                // number was saved for it.
                OneTrackWidgetProvider.updateWidget(navigation.activity, id);
                //设置结果OK
                Activity activity = navigation.activity;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                navigation.activity.finish();
                return true;
            }
        }
        // Unhandled targets go to the base navigation handling.
        return super.handleFragmentNav(navigation, navData);
    }
}
