package belmevo.app.ui.cooperate;

public final class StyleIds {
    private StyleIds(){}

    /**
     * Raw style resource id kept as a constant.
     */
    public static final int defaultStyle = 2131099905;

    /** The space after the Petal module in the search results. */
    public static final int moduleSpacing = R.dimen.cooperate_module_spacing;
}
