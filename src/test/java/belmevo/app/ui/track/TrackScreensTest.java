package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The track screens as the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class TrackScreensTest {

    /** Host of the track tab, as the main screen hosts it. */
    public static class TabHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(belmevo.app.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this));
            ((View) findViewById(android.R.id.content)).setId(android.R.id.content);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        }
    }

    static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void trackTabListsTheStoredNumbers() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "TABNUMBER01");

        TabHost activity = Robolectric.buildActivity(TabHost.class).setup().get();
        TrackTestEnvironment.idle();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("TABNUMBER01"));
    }

    private static List<String> shownTexts(android.app.Activity activity) {
        TrackTestEnvironment.idle();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void resultPageShowsTheEventsAndThePickerTheRecommendedCarriersAndItsReportDialog() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENRES01", 1021, 10,
                new belmevo.stubserver.TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo("SCREENRES01");
        model.setHadRead(false);
        model.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(model);

        android.content.Intent open = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class).putExtra("trackNo", "SCREENRES01");
        android.app.Activity result = Robolectric.buildActivity(belmevo.app.ui.track.page.trackresult.TrackResultActivity.class, open).setup().get();
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("SCREENRES01").getTrackRet()));
        List<String> shown = shownTexts(result);
        assertTrue(shown.toString(), shown.contains("SCREENRES01"));
        assertTrue(shown.toString(), String.join("|", shown).contains("Accepted"));

        android.content.Intent pick = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class)
                .putExtra("EXTRA_KEY_RECOMMEND_CARRIERS", new int[]{1021});
        android.app.Activity picker = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class, pick).setup().get();
        List<String> carriers = shownTexts(picker);
        assertTrue(carriers.toString(), carriers.contains(belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                .getCarrierName(deps.getCarrierResReader().findById(1021))));

        // "report a carrier" opens the report dialog, whose button submits
        ((belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity) picker).getViewModel().navigationEvent.postNavigation(20003);
        List<String> report = dialogTexts((androidx.fragment.app.FragmentActivity) picker);
        assertTrue(report.toString(), report.contains(belmevo.app.h.resource.GlobalWords.otherSubmit.getText()));
        // the site and number typed in are reported to analytics and the dialog closes
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) picker)
                .getSupportFragmentManager().findFragmentByTag(belmevo.app.ui.track.page.carrierselect.CarrierReportDialog.class.getName());
        View form = dialog.getDialog().getWindow().getDecorView();
        List<android.widget.EditText> fields = new ArrayList<>();
        editTexts(form, fields);
        fields.get(0).setText("www.carrier-site.example");
        fields.get(1).setText("REPORT0001");
        clickable(find(form, belmevo.app.h.resource.GlobalWords.otherSubmit.getText())).performClick();
        TrackTestEnvironment.idle();
        assertNull(dialog.getDialog());
        boolean reported = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            reported |= item.msg.contains("www.carrier-site.example") && item.msg.contains("REPORT0001");
        }
        assertTrue(reported);
    }

    /** Tall enough for the preview sheet to show the events below its header. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void resultPageWithSeveralCandidateCarriersShowsThemAndACandidatesPreview() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        // the server named several carriers for the number and none is picked yet
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo("SCREENMUL01");
        model.setHadRead(true);
        model.setTrackRet(1);
        model.setSpecialEvent("{\"d\":[1011,1021]}");
        model.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(model);

        android.content.Intent open = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class).putExtra("trackNo", "SCREENMUL01");
        androidx.fragment.app.FragmentActivity result = Robolectric.buildActivity(
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class, open).setup().get();
        List<String> shown = shownTexts(result);
        for (int carrierId : new int[]{1011, 1021}) {
            assertTrue(shown.toString(), shown.contains(belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                    .getCarrierName(deps.getCarrierResReader().findById(carrierId))));
        }
        assertTrue(shown.toString(), shown.contains(belmevo.app.h.resource.AppTrackPreviewRes.actionsSelectCarrier.getText()));

        // a candidate's card opens its preview, which queries the number with that carrier
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENMUL01", 1021, 40,
                new belmevo.stubserver.TrackServer.Event("2024-05-04 12:00", "Vienna", "Delivered"));
        clickable(find(result.getWindow().getDecorView(), belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                .getCarrierName(deps.getCarrierResReader().findById(1021)))).performClick();
        TrackTestEnvironment.await(() -> String.join("|", dialogTexts(result)).contains("Delivered"));
    }

    /** The shown text view with this text. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void editTexts(View view, List<android.widget.EditText> out) {
        if (view instanceof android.widget.EditText) {
            out.add((android.widget.EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view itself or the nearest parent that takes clicks. */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }


    @Test
    public void feedbackAndCarrierListScreensOpen() {
        TrackTestEnvironment.install();
        android.content.Intent open = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity.class).putExtra("trackNo", "FEEDBACK01");
        android.app.Activity feedback = Robolectric.buildActivity(belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity.class, open).setup().get();
        List<String> form = shownTexts(feedback);
        assertTrue(form.toString(), form.contains(belmevo.app.h.resource.AppTrackFeedbackRes.listTitle.getText()));

        android.app.Activity carriers = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierlist.TrackCarrierListActivity.class).setup().get();
        List<String> shown = shownTexts(carriers);
        assertTrue(shown.toString(), shown.size() > 2);
    }

    /** The carrier picker sets the height of uikit's spacer rows under the track module's id. */
    @Test
    public void carrierPickerSpacersTakeTheirHeightFromTheTrackId() {
        TrackTestEnvironment.install();
        android.content.Intent pick = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class)
                .putExtra("EXTRA_KEY_RECOMMEND_CARRIERS", new int[]{1021});
        android.app.Activity picker = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class, pick).setup().get();
        TrackTestEnvironment.idle();
        List<View> spacers = new ArrayList<>();
        spacers(picker.getWindow().getDecorView(), spacers);
        assertTrue(!spacers.isEmpty());
        int margin = picker.getResources().getDimensionPixelSize(TrackDimens.margin_8);
        for (View spacer : spacers) {
            assertEquals(margin, ((ViewGroup) spacer).getChildAt(0).getLayoutParams().height);
        }
    }

    private static void spacers(View view, List<View> out) {
        if (androidx.databinding.DataBindingUtil.getBinding(view) instanceof belmevo.app.uikit.binding.HeightRowBinding) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spacers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }



    @Test
    public void searchScreenFindsAStoredNumberAndItsResultsOpenIt() throws Exception {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        TrackTestEnvironment.store(dal, "SEARCHSCR1");
        // the track modules register with the search screens when their configuration loads
        Class.forName(belmevo.app.ui.track.search.config.TrackSearchModuleConfiguration.class.getName());

        // the track tab's search button opens the search screen; typing lists the matching number
        android.app.Activity search = Robolectric.buildActivity(
                belmevo.app.uikit.activityandfragment.search.YQSearchActivity.class).setup().get();
        List<android.widget.EditText> box = new ArrayList<>();
        editTexts(search.getWindow().getDecorView(), box);
        box.get(0).setText("searchscr");
        TrackTestEnvironment.await(() -> shownTexts(search).contains("SEARCHSCR1"));
        // the keyboard's search key opens the results
        box.get(0).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TrackTestEnvironment.idle();
        android.content.Intent resultsIntent = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity.class.getName(),
                resultsIntent.getComponent().getClassName());
        android.app.Activity results = Robolectric.buildActivity(
                belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity.class, resultsIntent).setup().get();
        TrackTestEnvironment.await(() -> shownTexts(results).contains("SEARCHSCR1"));

        clickable(find(results.getWindow().getDecorView(), "SEARCHSCR1")).performClick();
        TrackTestEnvironment.idle();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals(belmevo.app.ui.track.page.trackresult.TrackResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SEARCHSCR1", opened.getStringExtra("trackNo"));
    }

    @Test
    public void categoryAndPlatformPickersShowTheirChoices() {
        TrackDependencies deps = TrackTestEnvironment.install();
        String firstGroup = deps.getPreferenceStore().getSingles().get(0);
        android.content.Intent category = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.uikit.activityandfragment.YQFragmentActivity.class)
                .putExtra("CLASS_NAME", belmevo.app.ui.track.selectcategory.dialog.TrackSelectCategoryDialog.class.getName());
        List<String> categories = dialogTexts(Robolectric.buildActivity(
                belmevo.app.uikit.activityandfragment.YQFragmentActivity.class, category).setup().get());
        assertTrue(categories.toString(), categories.contains(belmevo.app.h.resource.ProductCategoryWords.name.getTextFor(firstGroup)));

        android.content.Intent platform = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.uikit.activityandfragment.YQFragmentActivity.class)
                .putExtra("CLASS_NAME", belmevo.app.ui.track.selectplatformtype.ui.PlatformTypeDialog.class.getName());
        List<String> platforms = dialogTexts(Robolectric.buildActivity(
                belmevo.app.uikit.activityandfragment.YQFragmentActivity.class, platform).setup().get());
        // the platforms that are not site builders, then "other"
        assertTrue(platforms.toString(), platforms.contains(belmevo.app.h.resource.GlobalWords.otherOther.getText()));
    }

    /** The texts of the dialogs the activity's fragments show. */
    static List<String> dialogTexts(androidx.fragment.app.FragmentActivity activity) {
        TrackTestEnvironment.idle();
        List<String> shown = new ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                texts(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), shown);
            } else if (fragment.getView() != null) {
                texts(fragment.getView(), shown);
            }
        }
        return shown;
    }
}
