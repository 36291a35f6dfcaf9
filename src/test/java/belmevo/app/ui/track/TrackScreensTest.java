/*
 * Robolectric tests of the track screens as the app shows them: the Tracking tab's list, the
 * result page with its events, menu, translation and feedback, the carrier picker and its report
 * dialog, the carrier list, search, and the category and platform pickers. Each test installs the
 * track dependencies, puts numbers into the store and answers into the server, then builds the
 * page. It reads what is on screen through the recursive helpers texts, find, editTexts, clickable
 * and dialogTexts. Clicks go to the nearest view holding a listener. Every step that posts work is
 * followed by TrackTestEnvironment.idle or await before the screen or the started intents are
 * read.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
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

    /** The stand-in answers the calls the app makes while it starts (the carrier list among them). */
    @org.junit.BeforeClass
    public static void startServer() {
        belmevo.app.LaunchApp.startServer();
    }

    /** Host of the track tab, as the main screen hosts it. */
    public static class TabHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the views the fragment inflates resolve
            // the app's theme attributes.
            setTheme(belmevo.app.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this));
            ((View) findViewById(android.R.id.content)).setId(android.R.id.content);
            // commitNow adds the fragment at once, so its view exists by the time setup returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        }
    }

    /**
     * Appends the text of every visible TextView under view, depth first, and a null text is added
     * as "null" by String.valueOf. Only the view's own visibility flag is checked, so a visible
     * text inside a hidden parent is still collected.
     */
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
        // Clearing the filter makes the tab list every stored number, so the stored one is not
        // hidden by a filter.
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "TABNUMBER01");

        TabHost activity = Robolectric.buildActivity(TabHost.class).setup().get();
        // Idles so the tab's load of the store has reached its list before the texts are read.
        TrackTestEnvironment.idle();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("TABNUMBER01"));
    }

    /**
     * Idles first so pending work has updated the page, then collects the visible texts.
     */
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
        // The answer is registered before the page opens, so the page's first query gets it.
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENRES01", 1021, 10,
                new belmevo.stubserver.TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        // The number is written straight to the store to mark it unread with a current update
        // time.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo("SCREENRES01");
        model.setHadRead(false);
        model.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(model);

        android.content.Intent open = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class).putExtra("trackNo", "SCREENRES01");
        android.app.Activity result = Robolectric.buildActivity(belmevo.app.ui.track.page.trackresult.TrackResultActivity.class, open).setup().get();
        // Waits until the page's query has written trackRet 1 to the store before reading the
        // screen.
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("SCREENRES01").getTrackRet()));
        List<String> shown = shownTexts(result);
        assertTrue(shown.toString(), shown.contains("SCREENRES01"));
        // Events are matched in the joined text, so an event line holding more than the status
        // still counts.
        assertTrue(shown.toString(), String.join("|", shown).contains("Accepted"));

        // The picker is given 1021 as its recommended carrier, and that carrier's name, read from
        // the carrier resources, must show among its rows.
        android.content.Intent pick = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class)
                .putExtra("EXTRA_KEY_RECOMMEND_CARRIERS", new int[]{1021});
        android.app.Activity picker = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class, pick).setup().get();
        List<String> carriers = shownTexts(picker);
        assertTrue(carriers.toString(), carriers.contains(belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                .getCarrierName(deps.getCarrierResReader().findById(1021))));

        // "report a carrier" opens the report dialog, whose button submits
        ((belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity) picker).getViewModel().navigationEvent.postNavigation(20003);
        // The report dialog's texts are read from the picker's dialog fragments after the
        // navigation has run.
        List<String> report = dialogTexts((androidx.fragment.app.FragmentActivity) picker);
        assertTrue(report.toString(), report.contains(belmevo.app.h.resource.GlobalWords.otherSubmit.getText()));
        // the site and number typed in are reported to analytics and the dialog closes
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) picker)
                .getSupportFragmentManager().findFragmentByTag(belmevo.app.ui.track.page.carrierselect.CarrierReportDialog.class.getName());
        // The dialog fragment is found by its class name as its tag, and its form is read from the
        // dialog's window.
        View form = dialog.getDialog().getWindow().getDecorView();
        List<android.widget.EditText> fields = new ArrayList<>();
        editTexts(form, fields);
        // Fields are filled by position: the first edit text takes the site, the second the
        // number.
        fields.get(0).setText("www.carrier-site.example");
        fields.get(1).setText("REPORT0001");
        clickable(find(form, belmevo.app.h.resource.GlobalWords.otherSubmit.getText())).performClick();
        TrackTestEnvironment.idle();
        // A null dialog shows the fragment was dismissed after Submit.
        assertNull(dialog.getDialog());
        boolean reported = false;
        // The analytics report is checked through the log output: some log message must hold both
        // the typed site and the number.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            reported |= item.msg.contains("www.carrier-site.example") && item.msg.contains("REPORT0001");
        }
        assertTrue(reported);
    }

    /** Opens a number's result page as the Tracking tab does when its row is tapped. */
    static androidx.fragment.app.FragmentActivity openFromTab(String trackNo) {
        // Builds a fresh tab host, so the tab loads the store anew; the row is found by its number
        // text, and the click goes to the nearest view with a listener.
        TabHost tab = Robolectric.buildActivity(TabHost.class).setup().get();
        TrackTestEnvironment.idle();
        clickable(find(tab.getWindow().getDecorView(), trackNo)).performClick();
        TrackTestEnvironment.idle();
        // The tab starts the result page itself; the test builds the page from that same intent.
        android.content.Intent open = org.robolectric.Shadows.shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(belmevo.app.ui.track.page.trackresult.TrackResultActivity.class, open).setup().get();
    }

    /**
     * Counts non-overlapping occurrences by splitting on the quoted part. Quoting keeps characters
     * like "|" literal, and limit -1 keeps trailing empty pieces so a match at the end counts. For
     * example, "a|b|a" split on "a" gives three pieces, so the count is 2.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * The 900dp screen height lets the result page lay out enough rows for every event and section
     * to exist as shown views.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void resultPageShowsEachCarriersEventsOnceAndItsMenuOpensQrCodeSharePinAndDelete() {
        TrackDependencies deps = TrackTestEnvironment.install();
        org.robolectric.shadows.ShadowAppWidgetManager widgets = org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironmentHolder.app()));
        // Pinning is marked supported so the menu's home-screen entry can create a widget.
        widgets.setRequestPinAppWidgetSupported(true);
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        belmevo.stubserver.TrackServer server = belmevo.stubserver.StubServer.ensureStarted().tracking();
        server.put("SCREENAPP01", 1021, 10, new belmevo.stubserver.TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        // A second answer for the destination carrier; the page must show both carriers' events
        // without repeating either.
        server.putDestination("SCREENAPP01", 1011, new belmevo.stubserver.TrackServer.Event("2024-05-06 09:00", "Chicago", "Arrived"));
        TrackTestEnvironment.store(dal, "SCREENAPP01");

        androidx.fragment.app.FragmentActivity result = openFromTab("SCREENAPP01");
        // Waits until the destination's event shows, then reads the whole page once.
        TrackTestEnvironment.await(() -> String.join("|", shownTexts(result)).contains("Arrived"));
        List<String> shown = shownTexts(result);
        // the loaded page's app bar shows the number as its title, the package state's name under it
        List<String> header = new ArrayList<>();
        // Reads the texts under the title's parent, the app bar, to find the state name shown
        // below the number.
        texts((View) find(result.getWindow().getDecorView(), "SCREENAPP01").getParent(), header);
        assertTrue(header.toString(), header.contains(belmevo.app.h.resource.GlobalPsSummaryKeys.name.getTextFor("10")));
        // the destination carrier's events first, then the origin carrier's section; each event once
        String page = String.join("|", shown);
        String origin = belmevo.app.h.resource.TrackResultWords.eventTitleFirstCarrier.getText();
        assertEquals(page, 1, count(page, "Arrived"));
        assertEquals(page, 1, count(page, "Accepted"));
        // indexOf positions in the joined text give the order on screen: the destination's event
        // comes before the origin section title, and that title comes before the origin's event.
        assertTrue(page, page.indexOf("Arrived") < page.indexOf(origin) && page.indexOf(origin) < page.indexOf("Accepted"));
        // each carrier, named from the bundled list, and its country, as the tracking answer gives it
        assertTrue(page, page.contains("Eastern Post") && page.contains("National Post") && page.contains("China") && page.contains("United States"));

        View window = result.getWindow().getDecorView();
        clickable(find(window, belmevo.app.h.resource.AppTrackResultRes.menuQrcode.getText())).performClick();
        TrackTestEnvironment.idle();
        android.content.Intent qr = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(belmevo.app.ui.track.trackcode.QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("SCREENAPP01", qr.getStringExtra("trackNo"));

        // The share item is kept, because its parent also holds the overflow entry used after it.
        View share = clickable(find(window, belmevo.app.h.resource.AppTrackResultRes.menuShare.getText()));
        share.performClick();
        TrackTestEnvironment.idle();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity();
        // Sharing starts a chooser; the intent being shared sits inside it under EXTRA_INTENT.
        android.content.Intent sent = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("SCREENAPP01"));

        // "more" (after the two shown items) lists Delete, which asks and then deletes the number
        ((ViewGroup) share.getParent()).getChildAt(2).performClick();
        // Idles so the overflow popup has been shown before it is looked up.
        TrackTestEnvironment.idle();
        // The overflow menu shows in a popup whose content is either the list itself or a group
        // holding the list as its first child.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironmentHolder.app()).getLatestPopupWindow().getContentView();
        android.widget.ListView menu = (android.widget.ListView) (popup instanceof android.widget.ListView ? popup : ((ViewGroup) popup).getChildAt(0));
        // Rows are built from the list's adapter rather than read from laid-out children; position
        // 0 is Delete and position 1 the home-screen entry.
        View row = menu.getAdapter().getView(0, null, menu);
        List<String> rowTexts = new ArrayList<>();
        texts(row, rowTexts);
        assertTrue(rowTexts.toString(), rowTexts.contains(belmevo.app.h.resource.AppTrackResultRes.menuDelete.getText()));
        // "Add to home screen" asks the launcher to pin the one-number widget; the launcher's callback sets it to the number
        View pin = menu.getAdapter().getView(1, null, menu);
        texts(pin, rowTexts);
        assertTrue(rowTexts.toString(), rowTexts.contains(belmevo.app.h.resource.AppTrackResultRes.menuAddToLunach.getText()));
        (pin.hasOnClickListeners() ? pin : ((ViewGroup) pin).getChildAt(0)).performClick();
        TrackTestEnvironment.idle();
        // The pin flow must have created exactly one widget for the one-number provider, and that
        // widget's view must show the number.
        int[] pinned = android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironmentHolder.app()).getAppWidgetIds(new android.content.ComponentName(
                RuntimeEnvironmentHolder.app(), belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider.class));
        assertEquals(1, pinned.length);
        assertTrue(belmevo.app.ui.user.UserPagesApp.withText(widgets.getViewFor(pinned[0]), "SCREENAPP01") != null);
        (row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0)).performClick();
        TrackTestEnvironment.idle();
        // The newest fragment is taken as the confirmation dialog that Delete just opened.
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) result.getSupportFragmentManager().getFragments().get(
                result.getSupportFragmentManager().getFragments().size() - 1);
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TrackTestEnvironment.idle();
        // A null from the store shows the number was deleted after the confirmation.
        assertNull(dal.getModelByTrackNo("SCREENAPP01"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void resultPageShowsTheTranslationAndItsFeedbackPageSubmits() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        // Setting the translate code to de makes the translated line show with the [de] prefix
        // checked below.
        deps.getAppEnv().setTranslateCode("de");
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENTRA01", 1021, 10,
                new belmevo.stubserver.TrackServer.Event("2024-05-03 09:00", "Hamburg", "In transit"));
        TrackTestEnvironment.store(dal, "SCREENTRA01");
        androidx.fragment.app.FragmentActivity result = openFromTab("SCREENTRA01");
        // Also waits until no backend requests are pending, so the translate action runs on a
        // settled page.
        TrackTestEnvironment.await(() -> String.join("|", shownTexts(result)).contains("Hamburg")
                && deps.getBackendTrackManager().getPendingRequests().isEmpty());

        // Translate is tapped only after the events show, so there are texts to translate.
        clickable(find(result.getWindow().getDecorView(), belmevo.app.h.resource.AppTrackResultRes.actionTranslate.getText())).performClick();
        TrackTestEnvironment.await(() -> String.join("|", shownTexts(result)).contains("[de] Hamburg, In transit"));

        // the bottom bar's feedback entry opens the feedback page, whose Submit sends the number's feedback
        clickable(find(result.getWindow().getDecorView(), belmevo.app.h.resource.AppTrackFeedbackRes.listTitle.getText())).performClick();
        TrackTestEnvironment.idle();
        android.app.Activity feedback = Robolectric.buildActivity(belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity.class,
                org.robolectric.Shadows.shadowOf(result).getNextStartedActivity()).setup().get();
        List<android.widget.EditText> fields = new ArrayList<>();
        editTexts(feedback.getWindow().getDecorView(), fields);
        // The last edit text on the feedback page is taken as the free-text field.
        fields.get(fields.size() - 1).setText("Stuck for a week");
        // Idles so the typed text can take effect on the Submit button.
        TrackTestEnvironment.idle();
        TextView submit = find(feedback.getWindow().getDecorView(), belmevo.app.h.resource.GlobalWords.otherSubmit.getText());
        // Checks that Submit is enabled and has a listener before it is clicked.
        assertTrue(submit.isEnabled() && submit.hasOnClickListeners());
        submit.performClick();
        boolean sent = false;
        // The feedback is checked through the log output: some message must hold both the typed
        // text and the number.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            sent |= item.msg.contains("Stuck for a week") && item.msg.contains("SCREENTRA01");
        }
        assertTrue(sent);
    }

    /** A number the stand-in has nothing for: the page offers the country's carriers, their preview, and the picker's pick. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void resultPageOfANumberWithoutResultOffersTheCountrysCarriersTheirPreviewAndThePick() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "SCREENNONE1");
        androidx.fragment.app.FragmentActivity result = openFromTab("SCREENNONE1");
        // Waits for trackRet 1, the stored sign that the page's query finished with nothing found.
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("SCREENNONE1").getTrackRet()));
        // the country's own carriers (carriers/local.json) are the candidates, by name
        List<String> shown = shownTexts(result);
        // Every carrier in the local list must show by its resource name among the candidates.
        for (int candidate : deps.getLocalCarrierControl().getLocalCarriers()) {
            assertTrue(shown.toString(), shown.contains(deps.getCarrierResReader().findById(candidate).getName()));
        }
        int carrier = deps.getLocalCarrierControl().getLocalCarriers().get(0);
        String name = deps.getCarrierResReader().findById(carrier).getName();

        // the stand-in now has events from that carrier: its card opens the preview with those events
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENNONE1", carrier, 10,
                new belmevo.stubserver.TrackServer.Event("2024-05-02 11:00", "Denver", "Posted"));
        // The answer was registered only after the empty query, so the preview's query is the one
        // that finds this event.
        clickable(find(result.getWindow().getDecorView(), name)).performClick();
        // The preview shows in a dialog fragment, so its texts are read from the activity's
        // dialogs.
        TrackTestEnvironment.await(() -> String.join("|", dialogTexts(result)).contains("Posted"));

        // "select carrier" opens the picker; the carrier's arrow there picks it and the number is queried with it
        View select = find(result.getWindow().getDecorView(), belmevo.app.h.resource.AppTrackPreviewRes.actionsSelectCarrier.getText());
        ((View) select.getParent()).findViewById(belmevo.app.R.id.select_carrier_arrow).performClick();
        TrackTestEnvironment.idle();
        // The picker is started for a result; the test builds it from that intent and later
        // delivers its result back by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(result).getNextStartedActivityForResult();
        android.app.Activity picker = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity.class, pick.intent).setup().get();
        TrackTestEnvironment.idle();
        ((View) find(picker.getWindow().getDecorView(), name).getParent()).findViewById(belmevo.app.R.id.select_carrier_arrow).performClick();
        TrackTestEnvironment.idle();
        // Hands the picker's result intent back to the result page as RESULT_OK for the same
        // request intent, as the system would.
        org.robolectric.Shadows.shadowOf(result).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // The picked carrier is stored as the number's first carrier once the new query runs.
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("SCREENNONE1").getFirstCarrier() == carrier);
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
        // The special event lists the candidate carrier ids under d; the page must show a card
        // named for each one.
        model.setSpecialEvent("{\"d\":[1011,1021]}");
        model.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(model);

        android.content.Intent open = new android.content.Intent(RuntimeEnvironmentHolder.app(),
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class).putExtra("trackNo", "SCREENMUL01");
        androidx.fragment.app.FragmentActivity result = Robolectric.buildActivity(
                belmevo.app.ui.track.page.trackresult.TrackResultActivity.class, open).setup().get();
        // No wait is needed for the candidates, since they come from the stored model and not from
        // a query.
        List<String> shown = shownTexts(result);
        for (int carrierId : new int[]{1011, 1021}) {
            assertTrue(shown.toString(), shown.contains(belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                    .getCarrierName(deps.getCarrierResReader().findById(carrierId))));
        }
        assertTrue(shown.toString(), shown.contains(belmevo.app.h.resource.AppTrackPreviewRes.actionsSelectCarrier.getText()));

        // a candidate's card opens its preview, which queries the number with that carrier
        belmevo.stubserver.StubServer.ensureStarted().tracking().put("SCREENMUL01", 1021, 40,
                new belmevo.stubserver.TrackServer.Event("2024-05-04 12:00", "Vienna", "Delivered"));
        // The card is found by the carrier's resource name, and its preview must then show the
        // event registered just before.
        clickable(find(result.getWindow().getDecorView(), belmevo.app.commonbusinesslayer.carrier.CarrierResUtilsKtKt
                .getCarrierName(deps.getCarrierResReader().findById(1021)))).performClick();
        TrackTestEnvironment.await(() -> String.join("|", dialogTexts(result)).contains("Delivered"));
    }

    /** The shown text view with this text. */
    static TextView find(View view, String text) {
        // Matches only views that are shown, meaning the view and all its ancestors are visible,
        // and compares text content so spanned text matches too. Returns the first match depth
        // first, or null.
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

    /**
     * Collects EditText views depth first; an EditText's own children are not searched.
     */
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
        // Climbs from the view to the first ancestor with a click listener; the view must have
        // such an ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static final class RuntimeEnvironmentHolder {
        /**
         * Gives the Robolectric application, which the tests use to build intents and get system
         * services.
         */
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }


    @Test
    public void carrierListShowsTheExpressCarriersNamesOnTheirNameLine() {
        TrackDependencies deps = TrackTestEnvironment.install();
        android.app.Activity carriers = Robolectric.buildActivity(belmevo.app.ui.track.page.carrierlist.TrackCarrierListActivity.class).setup().get();
        List<String> shown = shownTexts(carriers);
        assertTrue(shown.toString(), shown.size() > 2);

        String express = null;
        // Takes the first carrier of group 2 from the carrier resources; later matches are skipped
        // once one is found.
        for (belmevo.app.commonbusinesslayer.carrier.CarrierResModel carrier : deps.getCarrierResReader().getAll()) {
            if ("2".equals(carrier.getGroup()) && express == null) express = carrier.getName();
        }
        // the tab's own view (the title's parent) selects its page
        ((View) find(carriers.getWindow().getDecorView(), belmevo.app.h.resource.GlobalExpressGroupRes.navTitle.getTextFor("2")).getParent()).performClick();
        TrackTestEnvironment.idle();
        // The express carrier's name must sit in its row's subtitle view, which is found by the
        // text's id.
        assertEquals(belmevo.app.R.id.select_carrier_subtitle, find(carriers.getWindow().getDecorView(), express).getId());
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
        // without a flag for it, the auto-detect row is offered
        assertTrue(shownTexts(picker).contains(belmevo.app.h.resource.AppTrackCarrierSelectRes.listAutodetect.getText()));
        // Collects every view whose binding is the spacer row binding.
        List<View> spacers = new ArrayList<>();
        spacers(picker.getWindow().getDecorView(), spacers);
        assertTrue(!spacers.isEmpty());
        // Each spacer's first child must be margin_8 high, in pixels.
        int margin = picker.getResources().getDimensionPixelSize(TrackDimens.margin_8);
        for (View spacer : spacers) {
            assertEquals(margin, ((ViewGroup) spacer).getChildAt(0).getLayoutParams().height);
        }
    }

    private static void spacers(View view, List<View> out) {
        // DataBindingUtil.getBinding returns a binding only for a binding's root view, so each
        // spacer row is collected once, at its root.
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
        // The number is stored before the search screens open, so typing part of it can find it.
        TrackTestEnvironment.store(dal, "SEARCHSCR1");
        // the track modules register with the search screens when their configuration loads
        Class.forName(belmevo.app.ui.track.search.config.TrackSearchModuleConfiguration.class.getName());

        // the track tab's search button opens the search screen; typing lists the matching number
        android.app.Activity search = Robolectric.buildActivity(
                belmevo.app.uikit.activityandfragment.search.YQSearchActivity.class).setup().get();
        List<android.widget.EditText> box = new ArrayList<>();
        editTexts(search.getWindow().getDecorView(), box);
        // Types a lower-case part of the stored number; the match must still list it.
        box.get(0).setText("searchscr");
        // Waits until the search screen lists the matching number before the search key is sent.
        TrackTestEnvironment.await(() -> shownTexts(search).contains("SEARCHSCR1"));
        // the keyboard's search key opens the results
        box.get(0).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TrackTestEnvironment.idle();
        // The search key must start the results page, which is then built from that same intent.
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
        // The first single category from the preference store; its name must show in the category
        // dialog.
        String firstGroup = deps.getPreferenceStore().getSingles().get(0);
        // YQFragmentActivity hosts the fragment whose class is named in the CLASS_NAME extra.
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
        // A fragment with a live dialog is read through the dialog's window; any other fragment
        // through its view. A fragment with neither adds nothing.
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
