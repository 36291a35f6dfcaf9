package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.resource.ResourceManagerProvider;
import belmevo.app.ui.user.binding.EmailEditBinding;
import belmevo.app.ui.user.binding.SwitchRowBinding;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user module's bindings as the user pages use them. */
@RunWith(RobolectricTestRunner.class)
public class UserBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), belmevo.app.R.style.AppTheme));

    @Before
    public void loadTexts() {
        // what the application sets up before its first screen: the texts the widgets show
        AppContext2.init(RuntimeEnvironment.getApplication(), "1.0", 1, "abroad");
        ResourceManagerProvider.createManager().setLocale("EN");
    }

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

    @Test
    public void emailFormShowsItsValuesWritesTypedTextBackAndSubmitsOnlyWhenBothAreFilled() {
        LinearLayout form = (LinearLayout) inflater.inflate(R.layout.view_common_setup_email, null);
        // what the user mapper builds for layout/view_common_setup_email_0
        EmailEditBinding binding = new EmailEditBinding(DataBindingUtil.getDefaultComponent(), form);
        YQObservableString email = new YQObservableString("me@example.com");
        YQObservableString code = new YQObservableString();
        View.OnClickListener submit = v -> { };
        binding.setVariable(UserCodes.FIRST_VALUE, email);
        binding.setVariable(UserCodes.SECOND_VALUE, code);
        binding.setVariable(UserCodes.SECOND_HINT, "Code");
        binding.setVariable(UserCodes.SUBMIT_TEXT, "Next");
        binding.setVariable(UserCodes.SUBMIT_CLICK_LISTENER, submit);
        shadowOf(Looper.getMainLooper()).idle();
        TextView submitView = (TextView) form.getChildAt(3);
        assertEquals("me@example.com", binding.firstInput.getEditText().getText().toString());
        assertEquals("Code", binding.secondInput.getEditText().getHint().toString());
        assertEquals("Next", submitView.getText().toString());
        assertFalse(submitView.isEnabled());

        binding.secondInput.getEditText().setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456", code.get());
        assertTrue(submitView.isEnabled());
        assertSame(submit, shadowOf(submitView).getOnClickListener());
    }
}
