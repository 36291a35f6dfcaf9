/*
 * Robolectric tests for SectionedAdapter that check two things: an empty item list clears both the
 * rows and the section index, and a row view reused for another position stops reacting to changes
 * in the item it showed before.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.databinding.observable.YQObservableString;

import belmevo.app.uikit.widget.section.SectionItem;
import belmevo.app.uikit.widget.section.SectionedAdapter;

@RunWith(RobolectricTestRunner.class)
public class SectionedAdapterTest {
    @Test
    public void anEmptyListClearsTheRowsWithTheirSections() {
        SectionedAdapter adapter = new SectionedAdapter();
        adapter.setItems2(Arrays.asList(new SectionItem(1, "Alpha", "A"), new SectionItem(1, "Beta", "B")));
        // The two items carry distinct section keys "A" and "B", giving two sections, so the later
        // zero shows the empty list cleared them.
        assertEquals(2, adapter.getSections().length);

        adapter.setItems2(Collections.<SectionItem>emptyList());

        assertEquals(0, adapter.getCount());
        assertEquals(0, adapter.getSections().length);
    }

    @Test
    public void aReusedRowNoLongerFollowsTheItemItShowedBefore() {
        List<String> shown = new ArrayList<>();
        SectionedAdapter adapter = new SectionedAdapter();
        // The binder appends every value its observable string emits to shown, so shown reveals
        // which bindings are still live.
        adapter.addBinding(LayoutIds.item_section_header, new ViewBinder<YQObservableString, ViewDataBinding>() {
            @Override
            protected void onBind(ObservableBinding binding, YQObservableString text, ViewDataBinding view) {
                binding.bindSingle(text, value -> {
                    shown.add(value);
                    return new ObservableBinding[0];
                });
            }
        });
        YQObservableString first = new YQObservableString("Alpha");
        adapter.setItems2(Arrays.asList(new SectionItem(LayoutIds.item_section_header, first, "A"),
                new SectionItem(LayoutIds.item_section_header, new YQObservableString("Beta"), "B")));
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, list);
        // Passing row as the convert view for position 1 rebinds that same view from first to
        // "Beta".
        adapter.getView(1, row, list);
        // Clearing discards anything recorded while the two rows were bound, leaving only
        // emissions caused by the change below.
        shown.clear();

        first.set("Alpha 2");
        // Idling the main looper delivers any queued change notification before the assertion
        // runs.
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.emptyList(), shown);
    }
}
