/*
 * Builds one ConfigurationLoader from a fixed list of configuration classes and exposes typed
 * accessors over it. The constructor maps each class to the name in its @ModuleName annotation. It
 * then hands that map, the name SystemConfiguration.xml and UIFeature to the loader. Each accessor
 * then looks up one class in the loader's config.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.businesslayer.fcm.NotificationModuleConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.fundamental.configuration.ConfigurationLoader;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.message.MsgConfiguration;
import belmevo.app.e.request.UserModuleConfiguration;
import belmevo.app.ui.cooperate.config.CooperateModuleConfiguration;
import belmevo.app.ui.track.search.config.TrackSearchModuleConfiguration;

/**
 * Provides the module configurations loaded from the system configuration.
 */
public class AppModule {

    /**
     * Created once in the constructor, so every accessor below reads through the same loader.
     */
    private final ConfigurationLoader configurationLoader;

    public AppModule(Context appContext) {
        // configuration classes keyed by their module name
        Map<String, Class> modules = new HashMap<>();
        for (Class clazz : MODULE_CLASSES) {
            // Every class in MODULE_CLASSES must carry @ModuleName, or getAnnotation returns null
            // and the value() call throws NullPointerException. If two classes share a name, the
            // map keeps only the later one.
            modules.put(((ModuleName) clazz.getAnnotation(ModuleName.class)).value(), clazz);
        }

        configurationLoader = new ConfigurationLoader(appContext, "SystemConfiguration.xml", modules, UIFeature.class);
    }

    /**
     * Being static, this array is filled when the class is initialized, before any constructor
     * reads it, even though it is declared after the constructor.
     */
    private static final Class[] MODULE_CLASSES = {
            BackendTrackConfiguration.class,
            TranslateConfig.class,
            UserModuleConfiguration.class,
            BuyerConfiguration.class,
            MsgConfiguration.class,
            PayConfiguration.class,
            CaptchaConfiguration.class,
            TrackSearchModuleConfiguration.class,
            CooperateModuleConfiguration.class,
            NotificationModuleConfiguration.class
    };

    /**
     * Each accessor repeats the lookup on every call; this class caches no result.
     */
    BackendTrackConfiguration backendTrackConfig() {
        return configurationLoader.getConfig().get(BackendTrackConfiguration.class);
    }

    TranslateConfig translateConfig() {
        return configurationLoader.getConfig().get(TranslateConfig.class);
    }

    UserModuleConfiguration userModuleConfig() {
        return configurationLoader.getConfig().get(UserModuleConfiguration.class);
    }
    BuyerConfiguration buyerConfig() {
        return configurationLoader.getConfig().get(BuyerConfiguration.class);
    }
    MsgConfiguration msgConfig() {
        return configurationLoader.getConfig().get(MsgConfiguration.class);
    }

    PayConfiguration payConfig() {
        return configurationLoader.getConfig().get(PayConfiguration.class);
    }
    CaptchaConfiguration captchaConfig() {
        return configurationLoader.getConfig().get(CaptchaConfiguration.class);
    }

}
