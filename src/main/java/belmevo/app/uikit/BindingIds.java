package belmevo.app.uikit;

/**
 * The data binding variable ids (BR) of uikit's layouts: one id per variable name, in the order
 * of the names, with {@code _all} (0) standing for a change of every property of an observable.
 * {@link DataBinderMapperImpl#convertBrIdToString} gives the name of an id.
 */
public final class BindingIds {
  public static final int _all = 0;
  public static final int actionClickListener = 1;
  public static final int actionIconFont = 2;
  public static final int buttonClickListener = 3;
  public static final int buttonText = 4;
  public static final int buttonVisible = 5;
  public static final int caption = 6;
  public static final int clickListener = 7;
  public static final int color = 8;
  public static final int contentDescription = 9;
  public static final int contentVisible = 10;
  public static final int count = 11;
  public static final int description = 12;
  public static final int editable = 13;
  public static final int editableText = 14;
  public static final int editorActionListener = 15;
  public static final int emptyTitle = 16;
  public static final int enabled = 17;
  public static final int enabledFlag = 18;
  public static final int errorMessage = 19;
  public static final int errorTitle = 20;
  public static final int fifthClickListener = 21;
  public static final int firstClickListener = 22;
  public static final int firstText = 23;
  public static final int fourthClickListener = 24;
  public static final int height = 25;
  public static final int heightValue = 26;
  public static final int highlighted = 27;
  public static final int hint = 28;
  public static final int iconClick = 29;
  public static final int iconId = 30;
  public static final int iconSize = 31;
  public static final int inputClickListener = 32;
  public static final int inputHint = 33;
  public static final int inputText = 34;
  public static final int inputTitle = 35;
  public static final int itemClickListener = 36;
  public static final int itemTitle = 37;
  public static final int label = 38;
  public static final int leadingImg = 39;
  public static final int leadingSize = 40;
  public static final int leftMargin = 41;
  public static final int listSubtitle = 42;
  public static final int loading = 43;
  public static final int logo = 44;
  public static final int maxLength = 45;
  public static final int message = 46;
  public static final int name = 47;
  public static final int navigationClick = 48;
  public static final int navigationClickListener = 49;
  public static final int negativeClickListener = 50;
  public static final int observableText = 51;
  public static final int onActionIconClick = 52;
  public static final int onButtonClick = 53;
  public static final int onClearClick = 54;
  public static final int onClick = 55;
  public static final int onEditorAction = 56;
  public static final int onOutlinedBoxClick = 57;
  public static final int placeholder = 58;
  public static final int positiveClickListener = 59;
  public static final int primaryText = 60;
  public static final int retryListener = 61;
  public static final int rightMargin = 62;
  public static final int searchText = 63;
  public static final int secondClickListener = 64;
  public static final int secondText = 65;
  public static final int secondaryText = 66;
  public static final int showEmpty = 67;
  public static final int showError = 68;
  public static final int showLoading = 69;
  public static final int sixthClickListener = 70;
  public static final int subtitle = 71;
  public static final int text = 72;
  public static final int textColor = 73;
  public static final int thirdClickListener = 74;
  public static final int title = 75;
  public static final int toolbarTitle = 76;
  public static final int value = 77;
  public static final int viewModel = 78;
  public static final int visible = 79;
  public static final int visibleFlag = 80;
  public static final int width = 81;

  private BindingIds() {
  }
}
