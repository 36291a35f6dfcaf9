/*
 * Reads and writes cookies by name in the store of the process-wide CookieManager. Once init() has
 * installed that manager, HttpURLConnection-based requests share the same store. Until then,
 * setCookie does nothing and getCookie returns null.
 */
package belmevo.app.fundamental.NetworkCommunication.cookie;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;

/**
 * 进程默认的 CookieManager（HttpURLConnection 和 Volley 都经由它收发 Cookie），按名称读写 Cookie。
 */
public final class CookieManagerHelper {
    private CookieManagerHelper() {
    }

    /**
     * Installs the process-wide CookieManager; only the first call does so.
     */
    public static synchronized void init(Context context) {
        if (!(CookieHandler.getDefault() instanceof CookieManager)) {
            // Passing a null store makes the manager use its default in-memory store. ACCEPT_ALL
            // keeps cookies from any host.
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    private static CookieStore defaultStore() {
        CookieHandler handler = CookieHandler.getDefault();
        // The result is null when some other CookieHandler, or none, is installed.
        return handler instanceof CookieManager ? ((CookieManager) handler).getCookieStore() : null;
    }

    private static HttpCookie find(CookieStore store, String name) {
        if (store == null) return null;
        for (HttpCookie cookie : store.getCookies()) {
            // The first cookie with this name that has not expired is returned, whatever its
            // domain or path.
            if (cookie.getName().equals(name) && !cookie.hasExpired()) return cookie;
        }
        return null;
    }

    public static void setCookie(String name, String value) {
        CookieStore store = defaultStore();
        if (store == null) return;
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setPath("/");
        cookie.setVersion(0);
        // The cookie is added with a null URI, so it is not tied to one host. Its path is "/" and
        // its version is 0.
        store.add(null, cookie);
    }

    public static HttpCookie getCookie(String name) {
        return find(defaultStore(), name);
    }

    public static boolean containsCookie(CookieStore store, String name) {
        return find(store, name) != null;
    }

    public static void removeCookie(CookieStore store, String name) {
        // The loop works on a copy so the store can be changed while it runs. Every cookie with
        // the name is removed, expired ones included.
        for (HttpCookie cookie : new java.util.ArrayList<>(store.getCookies())) {
            if (cookie.getName().equals(name)) {
                store.remove(null, cookie);
            }
        }
    }
}
