/*
 * Singleton provider whose get() builds a new Router each time, so every call re-reads
 * router_rule.xml from the app assets.
 */
package belmevo.app.commonbusinesslayer.router;

import javax.inject.Provider;

/**
 * 创建 Router 的工厂
 */
public final class RouterProvider implements Provider<Router> {
    private static final RouterProvider INSTANCE = new RouterProvider();

    public static RouterProvider getInstance() {
        return INSTANCE;
    }

    public static Router createRouter() {
        return new Router();
    }

    @Override
    public Router get() {
        return createRouter();
    }
}
