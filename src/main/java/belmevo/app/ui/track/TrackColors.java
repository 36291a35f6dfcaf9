package belmevo.app.ui.track;

/**
 * Colour resource ids of this module (R.color).
 */

public final class TrackColors {
    // Used by the track pages.
    public final static int background = R.color.background;
    public final static int backgroundRes = R.color.background;
    public final static int iconBackgroundColor = R.color.iconBackgroundColor;
    public final static int iconColor = R.color.iconColor;
    public final static int statusBarDefault = R.color.statusBarDefault;

    public final static int appBarIconColor = R.color.appBarIconColor;
    public final static int appBarIconSecondaryColor = R.color.appBarIconSecondaryColor;
    public final static int appBarTint = R.color.appBarTint;
    public final static int dark_gray = R.color.dark_gray;
    public final static int darker_gray = R.color.darker_gray;
    public final static int disabledTint = R.color.disabledTint;
    public final static int emptyValueTextColor = R.color.emptyValueTextColor;
    public final static int enabledTint = R.color.enabledTint;
    public final static int errorText = R.color.input_error;
    public final static int expandedBackground = R.color.expandedBackground;
    public final static int itemBackground = R.color.itemBackground;
    public final static int normalText = R.color.uikit_text_secondary;
    public final static int statusIconColor = R.color.statusIconColor;
    public final static int text_disabled = R.color.text_disabled;
    public final static int text_enabled = R.color.text_enabled;
    public final static int uncheckedTint = R.color.uncheckedTint;
    public final static int unselectedBackground = R.color.unselectedBackground;
    public final static int valueTextColor = R.color.valueTextColor;

    private TrackColors() {
    }
}
