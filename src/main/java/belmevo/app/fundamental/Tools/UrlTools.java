package belmevo.app.fundamental.Tools;

/**
 * Links into the app and to the account's authorize page.
 */
public final class UrlTools {
    private static final String APP_URL = "belmevo://m.parcels.example/";
    private static final String AUTHORIZE_URL = "https://user.tracking.example/oauth2.0/authorize";

    private UrlTools() {
    }

    /**
     * The result page of a number, or the input page when there is none.
     */
    public static String getUrl(String trackNo) {
        return trackNo == null ? APP_URL + "input" : APP_URL + "result?nums=" + trackNo;
    }

    /**
     * The authorize page with the given (already encoded) query.
     */
    public static String buildAuthorizeUrl(String query) {
        // A null query gives the bare authorize address, with no trailing "?".
        return query == null ? AUTHORIZE_URL : AUTHORIZE_URL + "?" + query;
    }
}
