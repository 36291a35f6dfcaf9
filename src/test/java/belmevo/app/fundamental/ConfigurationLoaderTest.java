/*
 * Loads SystemConfiguration.xml from the app assets through ConfigurationLoader, with a map from
 * section name to configuration class. It checks that fields marked @PropertyName get the
 * section's values, and that a class with no section in the file is still built.
 */
package belmevo.app.fundamental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.configuration.ConfigurationLoader;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleConfigurations;
import belmevo.app.fundamental.configuration.PropertyName;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationLoaderTest {
    /**
     * Field names need not match the property: retries is bound through the name
     * requestRetryCount.
     */
    public static class Captcha extends ModuleConfiguration {
        @PropertyName("requestTimeout") private int requestTimeout;
        @PropertyName("requestRetryCount") private int retries;
    }

    public static class Unlisted extends ModuleConfiguration {
    }

    @Test
    public void bindsTheAssetSectionsAndBuildsModulesWithoutOne() {
        Map<String, Class> modules = new HashMap<>();
        modules.put("CaptchaVerificationConfiguration", Captcha.class);
        // The asset has no section of this name, yet the loader still creates an Unlisted
        // instance.
        modules.put("NoSectionForThis", Unlisted.class);
        ModuleConfigurations config = new ConfigurationLoader(RuntimeEnvironment.getApplication(),
                "SystemConfiguration.xml", modules, null).getConfig();

        Captcha captcha = config.get(Captcha.class);
        // The private fields are read directly, which works because this nested class is declared
        // in the test.
        assertEquals(150000, captcha.requestTimeout);
        assertEquals(1, captcha.retries);
        assertNotNull(config.get(Unlisted.class));
    }
}
