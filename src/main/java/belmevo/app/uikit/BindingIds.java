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
  public static final int checked = 7;
  public static final int clickListener = 8;
  public static final int color = 9;
  public static final int contentDescription = 10;
  public static final int contentVisible = 11;
  public static final int count = 12;
  public static final int description = 13;
  public static final int editable = 14;
  public static final int editableText = 15;
  public static final int editorActionListener = 16;
  public static final int emptyTitle = 17;
  public static final int enabled = 18;
  public static final int enabledFlag = 19;
  public static final int errorMessage = 20;
  public static final int errorTitle = 21;
  public static final int fifthClickListener = 22;
  public static final int firstClickListener = 23;
  public static final int firstText = 24;
  public static final int fourthClickListener = 25;
  public static final int height = 26;
  public static final int heightValue = 27;
  public static final int highlighted = 28;
  public static final int hint = 29;
  public static final int iconClick = 30;
  public static final int iconId = 31;
  public static final int iconSize = 32;
  public static final int inputClickListener = 33;
  public static final int inputHint = 34;
  public static final int inputText = 35;
  public static final int inputTitle = 36;
  public static final int itemClickListener = 37;
  public static final int itemTitle = 38;
  public static final int label = 39;
  public static final int leadingImg = 40;
  public static final int leadingSize = 41;
  public static final int leftMargin = 42;
  public static final int listSubtitle = 43;
  public static final int loading = 44;
  public static final int logo = 45;
  public static final int maxLength = 46;
  public static final int message = 47;
  public static final int name = 48;
  public static final int navigationClick = 49;
  public static final int navigationClickListener = 50;
  public static final int negativeClickListener = 51;
  public static final int observableText = 52;
  public static final int onActionIconClick = 53;
  public static final int onButtonClick = 54;
  public static final int onClearClick = 55;
  public static final int onClick = 56;
  public static final int onEditorAction = 57;
  public static final int onOutlinedBoxClick = 58;
  public static final int placeholder = 59;
  public static final int positiveClickListener = 60;
  public static final int primaryText = 61;
  public static final int readOnly = 62;
  public static final int retryListener = 63;
  public static final int rightMargin = 64;
  public static final int searchText = 65;
  public static final int secondClickListener = 66;
  public static final int secondText = 67;
  public static final int secondaryText = 68;
  public static final int selected = 69;
  public static final int showEmpty = 70;
  public static final int showError = 71;
  public static final int showLoading = 72;
  public static final int sixthClickListener = 73;
  public static final int subtitle = 74;
  public static final int text = 75;
  public static final int textColor = 76;
  public static final int thirdClickListener = 77;
  public static final int title = 78;
  public static final int toolbarTitle = 79;
  public static final int value = 80;
  public static final int viewModel = 81;
  public static final int visible = 82;
  public static final int visibleFlag = 83;
  public static final int width = 84;

  private BindingIds() {
  }
}
