/*
 * Checks that BindingAdapter shows each BindingItem in the layout registered for it. A title-list
 * layout is registered with a VariableBinder, and two items carrying a title variable are set.
 * After a manual measure and layout, the RecyclerView holds two rows whose first child shows each
 * title in order.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.databinding.ext.VariableBinder;

@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {
    @Test
    public void showsEachItemInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BindingAdapter adapter = new BindingAdapter();
        adapter.addBinding(LayoutIds.item_common_list_title, new VariableBinder());
        list.setAdapter(adapter);
        // The fixed 480 by 800 size gives the list room to lay out both rows at once.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));

        adapter.setItems(Arrays.asList(title("Delivered"), title("In transit")));
        // Measure and layout are called by hand so the rows are created without waiting for a
        // frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("Delivered", textOf(list.getChildAt(0)));
        assertEquals("In transit", textOf(list.getChildAt(1)));
    }

    private static BindingItem title(String text) {
        // Each item names its layout and the variable/value pairs to bind; its layout id must be
        // the one registered with addBinding.
        return new BindingItem(LayoutIds.item_common_list_title, new Pair2[]{Pair2.of(BindingIds.title, text)});
    }

    private static String textOf(View row) {
        // Expects the row root to be a ViewGroup whose first child is the title TextView.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }
}
