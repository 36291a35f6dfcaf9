/*
 * Checks the binding built for the message title row layout. inflate creates it on the inflated
 * root and confirms that DataBindingUtil finds that same binding from the root. Each test then
 * sets a MessageTitleItem as the item variable. One shows the title reaching nameView and
 * following later changes to the item's observable title. The other shows that, once the variable
 * is replaced, changes to the old item neither schedule a rebind nor change the text.
 */
package belmevo.app.ui.user.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.msg.item.MessageTitleItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message title row: data binding puts the row's title into the view and keeps it current. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterNameBindingTest {

    private UserCenterNameBinding inflate() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.message_detail_item_title_view, null);
        // what the ui.user mapper builds for the tag layout/message_detail_item_title_view_0
        UserCenterNameBinding binding = new UserCenterNameBinding(DataBindingUtil.getDefaultComponent(), root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        return binding;
    }

    @Test
    public void titleReachesTheViewAndFollowsTheObservableTitle() {
        UserCenterNameBinding binding = inflate();
        MessageTitleItem item = new MessageTitleItem("Delivered");
        binding.setVariable(UserCodes.item, item);
        // executePendingBindings applies the variable at once instead of waiting for a frame.
        binding.executePendingBindings();
        assertEquals("Delivered", binding.nameView.getText().toString());

        item.title.set("Returned to sender");
        // The title change schedules a rebind on the main looper, and idling the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Returned to sender", binding.nameView.getText().toString());
    }

    @Test
    public void aReplacedRowModelIsNoLongerWatched() {
        UserCenterNameBinding binding = inflate();
        MessageTitleItem first = new MessageTitleItem("First");
        binding.setVariable(UserCodes.item, first);
        binding.executePendingBindings();
        binding.setVariable(UserCodes.item, new MessageTitleItem("Second"));
        binding.executePendingBindings();

        first.title.set("Changed");
        // No pending bindings after the old item changes shows that its listener went away when
        // Second replaced it.
        assertFalse(binding.hasPendingBindings());
        assertEquals("Second", binding.nameView.getText().toString());
    }
}
