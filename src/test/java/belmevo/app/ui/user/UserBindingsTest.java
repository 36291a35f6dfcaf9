package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import belmevo.app.ui.user.binding.SwitchRowBinding;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user module's bindings as the user pages use them. */
@RunWith(RobolectricTestRunner.class)
public class UserBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), belmevo.app.R.style.AppTheme));

    @Test
    public void settingsSwitchRowShowsItsTitleAndKeepsTheSwitchAndItsStateInStep() {
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.item_setting_switch, null);
        // what the user mapper builds for layout/item_setting_switch_0
        SwitchRowBinding binding = new SwitchRowBinding(DataBindingUtil.getDefaultComponent(), row);
        YQObservableBoolean pushOn = new YQObservableBoolean(true);
        binding.setVariable(UserCodes.TITLE, "Push notifications");
        binding.setVariable(UserCodes.CHECKED, pushOn);
        binding.executePendingBindings();
        TextView title = (TextView) row.getChildAt(0);
        SwitchCompat switchView = binding.switchView;
        assertEquals("Push notifications", title.getText().toString());
        assertTrue(switchView.isChecked());

        switchView.setChecked(false);
        assertEquals(Boolean.FALSE, pushOn.get());
        pushOn.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(switchView.isChecked());
        assertFalse(binding.hasPendingBindings());
    }
}
