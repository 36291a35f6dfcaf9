package belmevo.app.ui.track;

/**
 * 资源Id常量
 */

public final class TrackTextIds {
    public final static int textA = 2131821365;
    public final static int textB = 2131821379;
    public final static int DIALOG_THEME = R.style.DIALOG_THEME;
    public final static int pageTheme = R.style.pageTheme;

    private TrackTextIds() {
    }
}
