package belmevo.app.ui.cooperate;

/**
 * The data binding variable ids (BR) of this module's layouts: one id per variable name, the same id as
 * the name has in every other module's holder (the ids are app-wide, see
 * {@code belmevo.app.ui.track.TrackIntegers}), with {@code all} (0) standing for a change of every
 * property of an observable. {@link DataBinderMapperImpl#convertBrIdToString} gives the name of an id.
 */
public final class CooperateActions {
    private CooperateActions() {}

    /**
     * Every value must equal the id its name has in every other module's holder, because the ids
     * are app-wide. Changing one breaks every binding that uses that name; 0 stands for all
     * properties.
     */
    public static final int all = 0;
    public static final int clearListener = 356;
    public static final int clickListener = 184;
    public static final int enabled = 55;
    public static final int hint = 93;
    public static final int iconText = 101;
    public static final int keyword = 402;
    public static final int keywordText = 403;
    public static final int loading = 118;
    public static final int position = 429;
    public static final int searchListener = 437;
    public static final int showClear = 443;
    public static final int showSearch = 447;
    public static final int subtitleText = 218;
    public static final int titleText = 242;
    public static final int webClickListener = 461;
}
