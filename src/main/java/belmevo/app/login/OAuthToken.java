/*
 * Immutable record of a login result: the token, the email, optional extra data, and the login
 * item's class and resource ids.
 */
package belmevo.app.login;

public class OAuthToken {
    public final Class<? extends LoginItem> itemClass;
    public final String token;
    public final String email;

    public final Object extra;
    public final int titleRes;
    public final int iconRes;


    public OAuthToken(LoginItem item, String token, String email) {
        this(item, token, email, null);
    }

    public OAuthToken(LoginItem item, String token, String email, Object extra) {
        // The six-argument form takes email before token, and both are Strings, so swapping them
        // here would still compile.
        this(item.getClass(), email, item.getTitleRes(), token, item.getIconRes(), extra);
    }

    public OAuthToken(Class item, String email, int titleRes, String token, int iconRes, Object extra) {
        this.itemClass = item;
        this.token = token;
        this.email = email;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.extra = extra;
    }
}
