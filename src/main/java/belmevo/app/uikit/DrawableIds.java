package belmevo.app.uikit;

/**
 * Drawable resource ids of uikit (R.drawable).
 */
public final class DrawableIds {
  /**
   * The field name differs from the resource name, default_image.
   */
  public static final int defaultImage = R.drawable.default_image;

  private DrawableIds() {
  }
}
