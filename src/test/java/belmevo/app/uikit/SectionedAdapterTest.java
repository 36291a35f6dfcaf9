package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.widget.section.SectionItem;
import belmevo.app.uikit.widget.section.SectionedAdapter;

@RunWith(RobolectricTestRunner.class)
public class SectionedAdapterTest {
    @Test
    public void anEmptyListClearsTheRowsWithTheirSections() {
        SectionedAdapter adapter = new SectionedAdapter();
        adapter.setItems2(Arrays.asList(new SectionItem(1, "Alpha", "A"), new SectionItem(1, "Beta", "B")));
        assertEquals(2, adapter.getSections().length);

        // An empty list must clear the section index as well as the rows, since stale sections
        // would not show in the count.
        adapter.setItems2(Collections.<SectionItem>emptyList());

        assertEquals(0, adapter.getCount());
        assertEquals(0, adapter.getSections().length);
    }
}
