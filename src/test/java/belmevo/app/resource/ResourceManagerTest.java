/*
 * Checks the resource manager on the app's bundled texts. An unknown locale is refused, and after
 * switching to English a plain key and a keyed item field both give their English text.
 */
package belmevo.app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.h.resource.GlobalPsSummaryKeys;
import belmevo.app.h.resource.V6AppKeys;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
    @Test
    public void readsEnglishTextsAndItemFields() {
        AppContext2.init(RuntimeEnvironment.getApplication(), "1.0", 1, "abroad");
        ResourceManager manager = ResourceManagerProvider.createManager();
        // setLocale returns false for an unknown locale. EN below is given in upper case, and the
        // English texts load after it.
        assertFalse(manager.setLocale("xx"));
        manager.setLocale("EN");

        assertEquals("Press back again to exit", V6AppKeys.checkExit.getText());
        // getTextFor picks the item with key 40 and returns the text of its name field.
        assertEquals("Delivered", GlobalPsSummaryKeys.name.getTextFor("40"));
    }
}
