/*
 * Exposes uikit's colour resource ids as constants copied from R.color, so other code can name
 * them through this class. Each field holds the same int as its R.color entry.
 */
package belmevo.app.uikit;

/**
 * Colour resource ids of uikit (R.color).
 */
public final class ColorRes {
  public static final int actionDisabled = R.color.actionDisabled;
  public static final int actionEnabled = R.color.actionEnabled;
  public static final int buttonText = R.color.buttonText;
  public static final int image_placeholder = R.color.image_placeholder;
  public static final int input_error = R.color.input_error;
  public static final int input_focused = R.color.input_focused;
  public static final int input_normal = R.color.input_normal;
  public static final int input_toggle_active = R.color.input_toggle_active;
  public static final int placeholderBackgroundColor = R.color.placeholderBackgroundColor;
  public static final int placeholderIconColor = R.color.placeholderIconColor;
  public static final int progress_primary = R.color.progress_primary;
  public static final int progress_secondary = R.color.progress_secondary;

  /**
   * The class holds only static constants and has no instances.
   */
  private ColorRes() {
  }
}
