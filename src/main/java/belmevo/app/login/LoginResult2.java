/*
 * Immutable result posted by LoginManager2. A success carries code 0 and a token; a failure
 * carries its code, a null token and forced set to true.
 */
package belmevo.app.login;

/**
 * 第三方登录的结果
 */
public class LoginResult2 {
    private final int code;// 0 代表成功, 1 代表取消, 其他为失败
    private final OAuthToken token;

    private final boolean forced;


    public LoginResult2(int code, OAuthToken token, boolean forced) {
        this.code = code;
        this.token = token;
        this.forced = forced;
    }

    public OAuthToken getToken() {
        return token;
    }

    public int getCode() {
        return code;
    }

    public boolean isForced() {
        return forced;
    }
}
