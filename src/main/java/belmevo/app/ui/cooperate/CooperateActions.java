package belmevo.app.ui.cooperate;

/**
 * The data binding variable ids (BR) of this module's layouts: one id per variable name, in the
 * order of the names, with {@code all} (0) standing for a change of every property of an
 * observable. {@link DataBinderMapperImpl#convertBrIdToString} gives the name of an id.
 */
public final class CooperateActions {
    private CooperateActions() {}

    public static final int all = 0;
    public static final int clearListener = 1;
    public static final int clickListener = 2;
    public static final int enabled = 3;
    public static final int hint = 4;
    public static final int iconText = 5;
    public static final int keyword = 6;
    public static final int keywordText = 7;
    public static final int loading = 8;
    public static final int position = 9;
    public static final int searchListener = 10;
    public static final int showClear = 11;
    public static final int showSearch = 12;
    public static final int subtitleText = 13;
    public static final int titleText = 14;
    public static final int webClickListener = 15;
}
