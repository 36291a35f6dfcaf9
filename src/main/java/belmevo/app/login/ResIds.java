package belmevo.app.login;

public final class ResIds {
    private ResIds(){

    }

    /**
     * These ids are copied into constants so callers do not refer to R directly.
     */
    public static final int loginFailedRes = R.string.login_failed;
    public static final int tokenInvalidRes = R.string.token_invalid;
    public static final int alipayNotInstalledRes = R.string.alipay_is_not_installed;
}
