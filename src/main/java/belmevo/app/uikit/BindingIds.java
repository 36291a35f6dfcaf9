/*
 * Gives each data binding variable name a fixed int id. Generated bindings compare the id passed
 * to setVariable against these constants and pass them to notifyPropertyChanged;
 * ViewCommonSearchBarBinding, for one, routes searchText, clickListener, text and
 * editorActionListener by their values here. The values are neither in name order nor contiguous,
 * so a new name needs an id that none of these constants already uses.
 */
package belmevo.app.uikit;

/**
 * The data binding variable ids (BR) of uikit's layouts: one id per variable name, the same id as
 * the name has in every other module's holder (the ids are app-wide, see
 * {@code belmevo.app.ui.track.TrackIntegers}), with {@code _all} (0) standing for a change of every
 * property of an observable. {@link DataBinderMapperImpl#convertBrIdToString} gives the name of an id.
 */
public final class BindingIds {
  /**
   * Observable callbacks pass 0 for a whole-object change, and
   * ViewCommonSearchBarBinding.onChangeSearchText rebinds only on this id.
   */
  public static final int _all = 0;
  public static final int actionClickListener = 5;
  public static final int actionIconFont = 348;
  public static final int buttonClickListener = 24;
  public static final int buttonText = 25;
  public static final int buttonVisible = 352;
  public static final int caption = 26;
  /**
   * In the search bar, clickListener (184) goes to the clear icon.
   */
  public static final int clickListener = 184;
  public static final int color = 35;
  public static final int contentDescription = 360;
  public static final int contentVisible = 362;
  public static final int count = 38;
  public static final int description = 95;
  public static final int editable = 368;
  public static final int editableText = 369;
  /**
   * In the search bar, editorActionListener (370) is handed straight to the field's
   * setOnEditorActionListener.
   */
  public static final int editorActionListener = 370;
  public static final int emptyTitle = 373;
  /**
   * enabled (55) and enabledFlag (374) are separate variables with separate ids, as are visible
   * and visibleFlag; a layout binds to whichever name it declares.
   */
  public static final int enabled = 55;
  public static final int enabledFlag = 374;
  public static final int errorMessage = 375;
  public static final int errorTitle = 377;
  public static final int fifthClickListener = 381;
  public static final int firstClickListener = 61;
  public static final int firstText = 62;
  public static final int fourthClickListener = 79;
  public static final int height = 87;
  public static final int heightValue = 388;
  public static final int highlighted = 389;
  public static final int hint = 93;
  public static final int iconClick = 391;
  public static final int iconId = 393;
  public static final int iconSize = 395;
  public static final int inputClickListener = 397;
  public static final int inputHint = 398;
  public static final int inputText = 399;
  public static final int inputTitle = 108;
  public static final int itemClickListener = 110;
  public static final int itemTitle = 113;
  public static final int label = 346;
  public static final int leadingImg = 405;
  public static final int leadingSize = 406;
  public static final int leftMargin = 407;
  public static final int listSubtitle = 408;
  public static final int loading = 118;
  public static final int logo = 411;
  public static final int maxLength = 120;
  public static final int message = 129;
  public static final int name = 415;
  public static final int navigationClick = 416;
  public static final int navigationClickListener = 417;
  public static final int negativeClickListener = 419;
  public static final int observableText = 420;
  public static final int onActionIconClick = 421;
  public static final int onButtonClick = 131;
  public static final int onClearClick = 422;
  public static final int onClick = 138;
  public static final int onEditorAction = 424;
  public static final int onOutlinedBoxClick = 425;
  public static final int placeholder = 169;
  public static final int positiveClickListener = 430;
  public static final int primaryText = 173;
  public static final int retryListener = 434;
  public static final int rightMargin = 435;
  /**
   * In the search bar, searchText (195) is the field's two-way content.
   */
  public static final int searchText = 195;
  public static final int secondClickListener = 196;
  public static final int secondText = 197;
  public static final int secondaryText = 205;
  public static final int showEmpty = 444;
  public static final int showError = 445;
  public static final int showLoading = 446;
  public static final int sixthClickListener = 448;
  public static final int subtitle = 216;
  /**
   * In the search bar, text (224) sets the field's hint, not its content.
   */
  public static final int text = 224;
  public static final int textColor = 228;
  public static final int thirdClickListener = 235;
  public static final int title = 127;
  public static final int toolbarTitle = 455;
  public static final int value = 456;
  public static final int viewModel = 459;
  public static final int visible = 347;
  public static final int visibleFlag = 460;
  public static final int width = 462;

  /**
   * The constructor is private so the holder cannot be instantiated from outside.
   */
  private BindingIds() {
  }
}
