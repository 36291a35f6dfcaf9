/*
 * Places a one-number widget through Robolectric's ShadowAppWidgetManager, then runs
 * OneTrackWidgetConfig with that widget's id, as the launcher does. A stored number is picked on
 * the page, and the test checks what follows. The page finishes with RESULT_OK, and the widget
 * config helper keeps the number for that id. The widget's views show the number, and its link
 * view starts an intent that the package manager resolves to YQMainActivity. The store is emptied
 * first, so the page lists only the two numbers added here.
 */
package belmevo.app.ui.track.page.widgetconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import belmevo.app.R;
import belmevo.app.h.resource.AppWidgetMainPageKeys;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.user.UserPagesApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class OneTrackWidgetConfigTest {
    @Test
    public void aPlacedWidgetShowsItsTipAndTheChosenNumberWhichOpensItsResultPage() {
        TrackDependencies track = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = track.getTrackingDal();
        dal.deleteAll(); // only this test's numbers (the store lives as long as the process)
        for (String number : new String[]{"RR123456785CN", "LX987654321DE"}) {
            TrackingDALModel model = new TrackingDALModel();
            model.setTrackNo(number);
            // Uses insert on the reset model; the deleteAll above keeps these numbers from being
            // in the store already.
            dal.insert(dal.resetModel(model));
        }
        // the launcher places the widget and then opens its configuration
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(OneTrackWidgetProvider.class, R.layout.appwidget_one_track);
        // Before any number is chosen, the widget's view shows the empty tips text.
        assertTrue(UserPagesApp.withText(widgets.getViewFor(widgetId), AppWidgetMainPageKeys.emptyTips.getText()) != null);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), OneTrackWidgetConfig.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup takes the activity through create, start and resume before the page is used.
        OneTrackWidgetConfig page = Robolectric.buildActivity(OneTrackWidgetConfig.class, configure).setup().get();
        View root = page.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 1080 by 1920, so its rows have a
        // layout before the text lookup and click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        // The text view may not be clickable itself, so the click goes to its nearest clickable
        // ancestor.
        clickableParent(UserPagesApp.withText(root, "LX987654321DE")).performClick();
        TrackTestEnvironment.idle();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The chosen number is kept per widget id by the dependencies' widget config helper.
        assertEquals("LX987654321DE", track.getWidgetConfigHelper().getTrackNo(widgetId));
        View widget = widgets.getViewFor(widgetId);
        // contentView must be visible once a number is set.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.contentView).getVisibility());
        assertTrue(UserPagesApp.withText(widget, "LX987654321DE") != null);
        // a tap on the number opens its result page through the app's link
        widget.findViewById(R.id.trackLinkView).performClick();
        // getNextStartedActivity returns the intent the link view's click started; its data is the
        // result link with the number as nums.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("belmevo://m.parcels.example/result?nums=LX987654321DE", link.getDataString());
        // Resolving the link through the package manager shows that the main activity receives it.
        assertEquals(YQMainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /**
     * Walks up the parents to the first clickable view; a view with no clickable ancestor ends in
     * an exception instead of a null result.
     */
    private static View clickableParent(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }
}
