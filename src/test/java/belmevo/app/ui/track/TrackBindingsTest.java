/*
 * Checks the track module's data-binding classes. Every layout its DataBinderMapperImpl has a tag
 * for must inflate through DataBindingUtil to the binding class the mapper builds, under a device
 * configuration that picks that folder. Three bindings are also checked for what their variables
 * show, how they hide on empty values, and how their clicks and two-way edits behave. Inflation
 * uses an app-themed inflater, rebuilt whenever qualifiers change, and AppContext2 is initialised
 * before each test for the icon font.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ui.track.binding.TrackDetailBaseBinding;
import belmevo.app.ui.track.binding.TrackInputBinding2;
import belmevo.app.ui.track.binding.TrackListBinding2;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The track module's bindings as the track pages use them. */
@RunWith(RobolectricTestRunner.class)
public class TrackBindingsTest {

    /**
     * Gives each test an app-themed inflater; the mapper test replaces it after every qualifier
     * change.
     */
    private LayoutInflater inflater = themedInflater();

    private static LayoutInflater themedInflater() {
        return LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), belmevo.app.R.style.AppTheme));
    }

    @Before
    public void iconFontNeedsTheAppContext() {
        // Initialised before each test, because the bindings' icon font reads the app context.
        AppContext2.init(RuntimeEnvironment.getApplication(), "1.0", 1, "abroad");
    }

    /**
     * Each layout folder the track mapper has tags for, with a device configuration that picks it.
     */
    private static final String[][] FOLDERS = {
            {"layout", "w360dp-h640dp-port"},
            {"layout-sw600dp", "sw600dp-w600dp-h960dp-port"},
            {"layout-sw600dp-port", "sw600dp-w600dp-h960dp-port"},
            {"layout-sw600dp-land", "sw600dp-w960dp-h600dp-land"},
    };

    @Test
    public void everyLayoutOfTheTrackMapperInflatesToItsBindingThroughDataBindingUtilAndBinds() throws Exception {
        DataBinderMapperImpl trackMapper = new DataBinderMapperImpl();
        List<String> bound = new ArrayList<>();
        // The unqualified R is this package's R, and each field's int value is a layout id.
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            for (String[] folder : FOLDERS) {
                // Tags are folder, layout name and "_0", e.g. "layout-sw600dp/" + name + "_0". A
                // different id from getLayoutId means the mapper has no tag for that folder.
                String tag = folder[0] + "/" + field.getName() + "_0";
                if (trackMapper.getLayoutId(tag) != layoutId) {
                    continue;
                }
                // Switching qualifiers picks the folder's variant, and a new inflater is taken so
                // it uses the new configuration.
                RuntimeEnvironment.setQualifiers(folder[1]);
                inflater = themedInflater();
                View plain = inflater.inflate(layoutId, null);
                // The raw root carries the tag of the variant that was inflated, proving the
                // configuration picked the intended folder.
                assertEquals(tag, plain.getTag());
                // The mapper's binder class for the plain view is compared, with the tag as
                // message, with the class DataBindingUtil.inflate returns.
                Class<?> named = trackMapper.getDataBinder(DataBindingUtil.getDefaultComponent(), plain, layoutId).getClass();

                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                assertEquals(tag, named, binding.getClass());
                // Runs the bindings with every variable unset.
                binding.executePendingBindings();
                bound.add(tag);
            }
        }
        // one per tag the mapper knows: 98 layouts, 4 of them also in sw600dp folders
        assertEquals(102, bound.size());
    }

    @Test
    public void listRowShowsTheNumberItsDateAndStatusAndTakesItsClick() {
        TrackDetailBaseBinding row = DataBindingUtil.inflate(inflater, R.layout.item_track_main_normal, null, false);
        List<View> clicked = new ArrayList<>();
        row.setVariable(TrackIntegers.subtitle, "RR123456785CN");
        row.setVariable(TrackIntegers.date, "2026-12-01 09:30");
        row.setVariable(TrackIntegers.status, "Delivered");
        row.setVariable(TrackIntegers.onItemClick, (View.OnClickListener) clicked::add);
        row.executePendingBindings();
        // By the binding's field names, the subtitle lands in mDateView, the date in mStatusView
        // and the status in mLabelView.
        assertEquals("RR123456785CN", row.mDateView.getText().toString());
        assertEquals("2026-12-01 09:30", row.mStatusView.getText().toString());
        assertEquals("Delivered", row.mLabelView.getText().toString());
        row.getRoot().performClick();
        assertEquals(1, clicked.size());

        // A null status and an empty date hide their views after the next executePendingBindings.
        row.setStatus(null);
        row.setDate("");
        row.executePendingBindings();
        assertEquals(View.GONE, row.mLabelView.getVisibility());
        assertEquals(View.GONE, row.mStatusView.getVisibility());
    }

    @Test
    public void resultPageShowsItsMessageAndHintAndRefreshes() {
        TrackListBinding2 page = DataBindingUtil.inflate(inflater, R.layout.page_track_result_normal_item, null, false);
        page.setVariable(TrackIntegers.message, "No tracking information yet");
        page.setVariable(TrackIntegers.hint, "Updated just now");
        page.setVariable(TrackIntegers.refreshing, true);
        page.executePendingBindings();
        assertEquals("No tracking information yet", page.messageView.getText().toString());
        assertEquals(View.VISIBLE, page.messageView.getVisibility());
        assertEquals("Updated just now", page.hintView.getText().toString());
        assertTrue(page.swipeRefresh.isRefreshing());

        // An empty message hides its view, and false stops the refresh indicator.
        page.setMessage("");
        page.setRefreshing(false);
        page.executePendingBindings();
        assertEquals(View.GONE, page.messageView.getVisibility());
        assertFalse(page.swipeRefresh.isRefreshing());
    }

    @Test
    public void batchInputShowsItsTextsAndKeepsTheTypedNumbersAndItsSourceInStep() {
        TrackInputBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.view_track_input_batch, null, false);
        ViewGroup root = (ViewGroup) binding.getRoot();
        YQObservableString numbers = new YQObservableString("RR123456785CN");
        binding.setVariable(TrackIntegers.titleText, "Tracking numbers");
        binding.setVariable(TrackIntegers.hintText, "One number per line");
        binding.setVariable(TrackIntegers.errorText, "1 number is not valid");
        binding.setVariable(TrackIntegers.textSource, numbers);
        binding.executePendingBindings();
        assertEquals("Tracking numbers", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("One number per line", binding.editText.getHint().toString());
        assertEquals("RR123456785CN", binding.editText.getText().toString());
        assertEquals("1 number is not valid", binding.helperText.getText().toString());

        // Typing writes back to numbers synchronously through the two-way binding. The reverse
        // direction needs a looper idle before the EditText shows the change.
        binding.editText.setText("RR123456785CN\nLX987654321DE");
        assertEquals("RR123456785CN\nLX987654321DE", numbers.get());
        numbers.set("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.editText.getText().toString());
    }
}
