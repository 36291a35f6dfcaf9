package belmevo.app.ui.user;

public final class UserStringResourceIds {
    private UserStringResourceIds() {

    }

    /**
     * String resource ids for request-error and response-error messages.
     */
    public static final int requestErrorStringId = R.string.yq_user_lan_req_error;
    public static final int responseErrorStringId = R.string.yq_user_lan_res_error;
    public static final int lan0000112StringId = R.string.yq_user_lan0000112;

    /**
     * Style ids: the text appearance of the OAuth scope check boxes and the user-centre tab's theme.
     */
    public static final int checkBoxStyle = R.style.checkBoxStyle;
    public static final int theme = R.style.theme;
}
