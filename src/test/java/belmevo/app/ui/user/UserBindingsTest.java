/*
 * Inflates the user module's data-binding layouts with the app theme and checks what they bind.
 * The first test walks R.layout by reflection and keeps each layout whose id DataBinderMapperImpl
 * maps. For each one it checks that DataBindingUtil and the mapper give the same binding class,
 * and that one pass leaves nothing pending. The other tests set variables through the UserCodes
 * ids and check the bound views, including the two-way links where a view change writes back into
 * a YQObservableBoolean or YQObservableString. Changes made after the first pass reach the views
 * only once the main looper is idled.
 */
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

import java.lang.reflect.Field;
import java.util.ArrayList;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.backend.msg.database.MSGModel;
import belmevo.app.ui.user.binding.AppBarSurfaceBinding;
import belmevo.app.ui.user.binding.AppbarPagerBinding;
import belmevo.app.ui.user.binding.EmailEditBinding;
import belmevo.app.ui.user.binding.ItemDualTextBinding;
import belmevo.app.ui.user.binding.SwitchRowBinding;
import belmevo.app.ui.user.binding.UserSettingsBinding;
import belmevo.app.ui.user.msg.detail.common.MessageDetailPagerAdapter;
import belmevo.app.ui.user.msg.main.MessageItem;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user module's bindings as the user pages use them. */
@RunWith(RobolectricTestRunner.class)
public class UserBindingsTest {

    /**
     * Shared by every test: an inflater over the application wrapped in AppTheme, whose context
     * color also uses to read colours.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), belmevo.app.R.style.AppTheme));

    @Test
    public void everyLayoutOfTheUserMapperInflatesIntoTheBindingItNamesAndBinds() throws Exception {
        DataBinderMapper userMapper = new DataBinderMapperImpl();
        int layouts = 0;
        // The unqualified R is the user package's own, so only its layouts are walked; a layout
        // counts when the mapper's id for layout/<name>_0 equals the field's id.
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            if (userMapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            ViewDataBinding named =
                    userMapper.getDataBinder(null, inflater.inflate(layoutId, null, false), layoutId);
            assertSame(field.getName(), named.getClass(), binding.getClass());
            // what the screens set before the first pass: the pay result button's colour
            // (PayCallBackFragment), the message pager's adapter (MessageDetailActivity)
            if (binding instanceof UserSettingsBinding) {
                // UserSettingsBinding gets a colour resource id under UserCodes.count before its
                // first pass.
                binding.setVariable(UserCodes.count, R.color.color_primary);
            } else if (binding instanceof AppbarPagerBinding) {
                ((AppbarPagerBinding) binding).pager
                        .setAdapter(new MessageDetailPagerAdapter(null, new ArrayList<>()));
            }
            binding.executePendingBindings();
            // The layout name is the failure message, so a binding left pending is named.
            assertFalse(field.getName(), binding.hasPendingBindings());
            layouts++;
        }
        // The count pins how many layouts the mapper matched; adding or removing a mapped layout
        // changes it.
        assertEquals(67, layouts);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void theToolbarDialogOfAWideScreenGetsTheSurfaceAppBar() {
        // With the sw600dp qualifier the toolbar dialog layout inflates into AppBarSurfaceBinding.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.dialog_style_toolbar, null, false)
                instanceof AppBarSurfaceBinding);
    }

    @Test
    public void settingsSwitchRowShowsItsTitleAndKeepsTheSwitchAndItsStateInStep() {
        SwitchRowBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_setting_switch, null, false);
        LinearLayout row = (LinearLayout) binding.getRoot();
        YQObservableBoolean pushOn = new YQObservableBoolean(true);
        binding.setVariable(UserCodes.TITLE, "Push notifications");
        binding.setVariable(UserCodes.CHECKED, pushOn);
        binding.executePendingBindings();
        // The title is read as the row's first child, so the row's child order matters.
        TextView title = (TextView) row.getChildAt(0);
        SwitchCompat switchView = binding.switchView;
        assertEquals("Push notifications", title.getText().toString());
        assertTrue(switchView.isChecked());

        // Unchecking the switch writes false into pushOn at once, without an idle; setting pushOn
        // back to true reaches the switch only after the main looper runs.
        switchView.setChecked(false);
        assertEquals(Boolean.FALSE, pushOn.get());
        pushOn.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(switchView.isChecked());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void emailFormShowsItsValuesWritesTypedTextBackAndSubmitsOnlyWhenBothAreFilled() {
        EmailEditBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.view_common_setup_email, null, false);
        LinearLayout form = (LinearLayout) binding.getRoot();
        YQObservableString email = new YQObservableString("me@example.com");
        YQObservableString code = new YQObservableString();
        View.OnClickListener submit = v -> { };
        binding.setVariable(UserCodes.FIRST_VALUE, email);
        binding.setVariable(UserCodes.SECOND_VALUE, code);
        binding.setVariable(UserCodes.SECOND_HINT, "Code");
        binding.setVariable(UserCodes.SUBMIT_TEXT, "Next");
        binding.setVariable(UserCodes.SUBMIT_CLICK_LISTENER, submit);
        // No executePendingBindings here: idling the main looper runs the pending pass instead.
        shadowOf(Looper.getMainLooper()).idle();
        // The submit button is taken as the form's fourth child.
        TextView submitView = (TextView) form.getChildAt(3);
        assertEquals("me@example.com", binding.firstInput.getEditText().getText().toString());
        assertEquals("Code", binding.secondInput.getEditText().getHint().toString());
        assertEquals("Next", submitView.getText().toString());
        // With the code still empty, the submit view starts disabled.
        assertFalse(submitView.isEnabled());

        // Typing the code writes it into code and enables submit, now that both values are filled.
        binding.secondInput.getEditText().setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456", code.get());
        assertTrue(submitView.isEnabled());
        // The listener handed to the binding must be the very one set on the submit view.
        assertSame(submit, shadowOf(submitView).getOnClickListener());
    }

    @Test
    public void messageRowShowsItsTitleAndGreysItOutOnceTheMessageIsRead() {
        MSGModel message = new MSGModel("m1");
        message.setTitle("Parcel delivered");
        // The first argument is null; the row reads only the message.
        MessageItem item = new MessageItem(null, message);
        // as the message list's view holder binds its rows
        ItemDualTextBinding row = DataBindingUtil.inflate(inflater, LayoutIds.ITEM_MESSAGE, null, false);
        row.setVariable(UserCodes.ITEM, item);
        row.executePendingBindings();
        assertEquals("Parcel delivered", row.subtitleView.getText().toString());
        // Unread, the subtitle uses the collapsed colour; once read is set and the looper runs, it
        // switches to the expanded colour.
        assertEquals(color(R.color.SUBTITLE_COLOR_COLLAPSED), row.subtitleView.getCurrentTextColor());

        item.read.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color(R.color.SUBTITLE_COLOR_EXPANDED), row.subtitleView.getCurrentTextColor());
    }

    private int color(int colorId) {
        return inflater.getContext().getColor(colorId);
    }
}
