/*
 * Robolectric test of the suggestions card on the search result page. With a stored country and a
 * typed query, it waits for the server's suggestions to render and checks the header text and
 * which suggestions show. It then clicks the header and a suggestion and follows the launched page
 * to its loaded URL. find and texts walk the view tree depth first. relayout forces a measure and
 * layout on each poll so newly bound list rows exist as views when their texts are read.
 */
package belmevo.app.ui.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.application.YQApplication;
import belmevo.app.e.request.TestSession;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.ui.cooperate.page.petal.PetalSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Petal module in the search results, with its suggestions from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PetalModuleTest {
    @Test
    public void searchResultsShowPetalSuggestionsFromTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.ensureStarted();
        // the country the app stored from the server
        AppPreferences settings = YQApplication.getAppComponent().appPreferences();
        // The country is lower-cased into the sregion of the opened page's URL, as the last
        // assertion checks: FR becomes fr.
        settings.setIsoCountry("FR");

        // The typed text goes in under the extra text, and it later becomes the query of both
        // opened pages.
        Intent search = new Intent(app, YQSearchResultActivity.class).putExtra("text", "RB123");
        YQSearchResultActivity page = Robolectric.buildActivity(YQSearchResultActivity.class, search).setup().get();
        View root = page.getWindow().getDecorView();
        // Lays the page out again on each poll, because list rows are only created by a layout
        // pass, and without that the suggestion texts may not appear in the tree.
        TestSession.await(() -> texts(relayout(root)).contains("RB123 customs"));

        List<String> shown = texts(root);
        assertTrue(shown.contains("Powered by Petal Search"));
        assertTrue(shown.contains("RB123 delivery time"));
        assertTrue(shown.contains("RB123 shipping status"));
        // Petal's first three suggestions are left out
        assertFalse(shown.contains("RB123 tracking number"));

        // the card's header opens Petal's search page for the typed text
        ((View) find(root, "Powered by Petal Search").getParent()).performClick();
        // Idles so the click's start of the search page has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the query extra is checked for the header's page, which must carry the typed text
        // unchanged.
        assertEquals("RB123", shadowOf(app).getNextStartedActivity().getStringExtra("query"));

        // a suggestion opens Petal's search page for it
        ((View) find(root, "RB123 customs").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PetalSearchActivity.class.getName(), open.getComponent().getClassName());
        PetalSearchActivity petal = Robolectric.buildActivity(PetalSearchActivity.class, open).setup().get();
        // The suggestion's space is percent-encoded, and the locale part follows the stored
        // language.
        assertEquals("https://petalsearch.com/search?query=RB123%20customs&locale=" + settings.getLanguage() + "&sregion=fr&from=CC010300",
                shadowOf(petal.webView).getLastLoadedUrl());
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given one, or null when none
     * does; hidden views match too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the root at exactly 1080 by 1920 pixels, so the tree is laid out
     * without a real window.
     */
    private static View relayout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Collects every TextView's text, visible or not, in depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
