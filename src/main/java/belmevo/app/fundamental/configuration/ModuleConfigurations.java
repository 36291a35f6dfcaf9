/*
 * Looks up a module's configuration object by its class in a map supplied at construction. When no
 * entry exists, it throws if Logger reports debug mode; otherwise it logs the miss and builds a
 * fresh instance through the class's no-argument constructor.
 */
package belmevo.app.fundamental.configuration;

import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;

/** 模块设置
 */
public class ModuleConfigurations {
    private final Map<Class<? extends ModuleConfiguration>, ? extends ModuleConfiguration> configs;
    private final Object extra;

    public ModuleConfigurations(Map<Class<? extends ModuleConfiguration>, ? extends ModuleConfiguration> configs, Object extra) {
        this.configs = configs;
        this.extra = extra;
    }

    public <T extends ModuleConfiguration> T get(Class<T> moduleClass) {

        // The map is keyed by the exact Class object passed in, so asking for a subclass or
        // superclass of a stored key counts as a miss.
        if (configs.get(moduleClass) == null) {
            // 没有找到相应的配置，在debug模式下抛出异常
            if (Logger.isDebug()) {
                throw new RuntimeException(String.format("没有初始化相应的类 %s", moduleClass));
            }
            Logger.debug(ModuleConfigurations.class.getSimpleName(), "没有初始化相应的类 %s", moduleClass);
            try {
                // The new object is not put into the map, so each miss builds another one; if
                // reflection fails, the trace is printed and control falls through to the map
                // lookup below, which yields null.
                return moduleClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (T) configs.get(moduleClass);
    }


}
