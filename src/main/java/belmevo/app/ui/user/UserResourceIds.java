package belmevo.app.ui.user;

public final class UserResourceIds {
    private UserResourceIds() {

    }
    /**
     * The content description of the toolbar's overflow button, by which the message screens find
     * the button; kept in one place so callers do not refer to R directly.
     */
    public static final int resourceId = R.string.abc_action_menu_overflow_description;
}
