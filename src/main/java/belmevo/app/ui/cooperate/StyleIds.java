package belmevo.app.ui.cooperate;

public final class StyleIds {
    private StyleIds(){}

    /**
     * Raw style resource id kept as a constant.
     */
    public static final int defaultStyle = 2131099905;
}
