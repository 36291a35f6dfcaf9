package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import belmevo.app.ui.track.binding.TrackInputBinding2;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The track module's bindings as the track pages use them. */
@RunWith(RobolectricTestRunner.class)
public class TrackBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), belmevo.app.R.style.AppTheme));

    @Test
    public void batchInputShowsItsTextsAndKeepsTheTypedNumbersAndItsSourceInStep() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.view_track_input_batch, null);
        // what the track mapper builds for layout/view_track_input_batch_0
        TrackInputBinding2 binding = new TrackInputBinding2(DataBindingUtil.getDefaultComponent(), root);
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

        binding.editText.setText("RR123456785CN\nLX987654321DE");
        assertEquals("RR123456785CN\nLX987654321DE", numbers.get());
        numbers.set("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.editText.getText().toString());
    }
}
