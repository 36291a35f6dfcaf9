package belmevo.app.ui.track;

/**
 * 资源Id常量
 */

public final class TrackStringIds {
    public final static int stringA = 2131755147;
    public final static int stringB = 2131755161;
    public final static int packageStatePage = R.string.packageStatePage;
    public final static int infoStatePage = R.string.infoStatePage;

    private TrackStringIds() {
    }
}
