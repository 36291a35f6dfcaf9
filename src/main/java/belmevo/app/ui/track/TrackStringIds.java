package belmevo.app.ui.track;

/**
 * 资源Id常量
 */

public final class TrackStringIds {
    public final static int stringA = 2131755147;
    public final static int stringB = 2131755161;

    private TrackStringIds() {
    }
}
