package belmevo.app.uikit;

/**
 * Styleables of uikit's widgets (R.styleable): each array lists the attributes a widget reads
 * with obtainStyledAttributes, and each index names one attribute's position in it.
 */
public final class UikitAttrs {
  /**
   * An index is valid only in the TypedArray obtained with its own widget's array. Reading
   * swipeEnabled from a MaterialProgressBar array reads the wrong slot.
   */
  public static final int[] DisableSwipeViewPager = R.styleable.DisableSwipeViewPager;
  public static final int DisableSwipeViewPager_swipeEnabled = R.styleable.DisableSwipeViewPager_swipeEnabled;

  public static final int[] MaterialProgressBar = R.styleable.MaterialProgressBar;
  public static final int MaterialProgressBar_duration = R.styleable.MaterialProgressBar_duration;
  public static final int MaterialProgressBar_primaryColor = R.styleable.MaterialProgressBar_primaryColor;
  public static final int MaterialProgressBar_secondaryColor = R.styleable.MaterialProgressBar_secondaryColor;

  /**
   * YQEditText reads four attributes: hint, passwordToggle, placeholder and showTimer.
   */
  public static final int[] YQEditText = R.styleable.YQEditText;
  public static final int YQEditText_hint = R.styleable.YQEditText_hint;
  public static final int YQEditText_passwordToggle = R.styleable.YQEditText_passwordToggle;
  public static final int YQEditText_placeholder = R.styleable.YQEditText_placeholder;
  public static final int YQEditText_showTimer = R.styleable.YQEditText_showTimer;

  private UikitAttrs() {
  }
}
