package belmevo.app.ui.user;

public final class UserResourceIds {
    private UserResourceIds() {

    }
    /**
     * Raw resource id, kept in one place so callers do not refer to R.raw directly.
     */
    public static final int resourceId = R.raw.un;
}
