/*
 * Reads an XML asset with a pull parser into name-to-value maps, one per Module element plus one
 * for the root element's attributes. It then builds each registered class reflectively and writes
 * the matching values into its PropertyName fields. Built modules are keyed by their runtime class
 * in ModuleConfigurations. A read failure is logged and keeps whatever was parsed before it, and a
 * class with no values keeps its constructor defaults.
 */
package belmevo.app.fundamental.configuration;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;

/**
 * 读取 assets 下的系统配置：
 * <pre>
 * &lt;SystemConfiguration donateEnable="false"&gt;
 *     &lt;Module name="BackendTrackConfiguration"&gt;
 *         &lt;Property name="requestTimeout" value="150000"/&gt;
 *     &lt;/Module&gt;
 * &lt;/SystemConfiguration&gt;
 * </pre>
 * Every registered module class is built, with or without a section; the attributes of the root
 * element go to the extra (feature) class.
 */
public class ConfigurationLoader {
    public static final String TAG = ConfigurationLoader.class.getSimpleName();
    private final ModuleConfigurations config;

    public ConfigurationLoader(Context context, String assetName, Map<String, Class> modules, Class extraClass) {
        Map<String, Map<String, String>> sections = new HashMap<>();
        Map<String, String> rootValues = new HashMap<>();
        // A missing asset or malformed XML ends parsing here, but the modules are still built
        // below.
        try (InputStream in = context.getAssets().open(assetName)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Map<String, String> section = null;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                // Depth 1 is the root element, whatever its name.
                if (parser.getDepth() == 1) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        rootValues.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                } else if ("Module".equals(parser.getName())) {
                    // A repeated Module name replaces the earlier map. The section is not reset at
                    // the end tag, so a later Property still lands in it; a Property before the
                    // first Module is dropped.
                    section = new HashMap<>();
                    sections.put(parser.getAttributeValue(null, "name"), section);
                } else if ("Property".equals(parser.getName()) && section != null) {
                    section.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "读取配置失败 %s: %s", assetName, e);
        }

        Map<Class<? extends ModuleConfiguration>, ModuleConfiguration> configs = new HashMap<>();
        for (Map.Entry<String, Class> module : modules.entrySet()) {
            ModuleConfiguration instance = (ModuleConfiguration) build(module.getValue(), sections.get(module.getKey()));
            if (instance != null) {
                // When two names map to one class, the entry iterated later is kept. A class that
                // cannot be built is left out.
                configs.put(instance.getClass(), instance);
            }
        }
        config = new ModuleConfigurations(configs, extraClass == null ? null : build(extraClass, rootValues));
    }

    public ModuleConfigurations getConfig() {
        return config;
    }

    private static Object build(Class<?> cls, Map<String, String> values) {
        Object instance;
        try {
            instance = cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Logger.error(TAG, "无法创建配置 %s: %s", cls, e);
            return null;
        }
        if (values == null) return instance;
        // Walking up to Object also fills annotated fields declared in superclasses.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                PropertyName name = field.getAnnotation(PropertyName.class);
                String value = name == null ? null : values.get(name.value());
                if (value == null) continue;
                try {
                    field.setAccessible(true);
                    // A bad value, such as "abc" for an int field, is logged and the field keeps
                    // its default; the other fields still load.
                    field.set(instance, convert(field.getType(), value));
                } catch (Exception e) {
                    Logger.error(TAG, "配置项 %s 的值 %s 无效: %s", name.value(), value, e);
                }
            }
        }
        return instance;
    }

    private static Object convert(Class<?> type, String value) {
        // Values are trimmed, so " 150000 " gives 150000. Only int, float and boolean are parsed,
        // and any boolean text other than true (ignoring case) is false. Other field types get the
        // raw string.
        if (type == int.class) return Integer.parseInt(value.trim());
        if (type == float.class) return Float.parseFloat(value.trim());
        if (type == boolean.class) return Boolean.parseBoolean(value.trim());
        return value;
    }
}
