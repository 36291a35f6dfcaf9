/*
 * Gives animation resource ids stable names: each constant copies one R.anim value when the class
 * loads, so screens hand pairs such as slideInLeft with slideOutRight around as plain ints.
 */
package belmevo.app.ui.user;

/**
 * Animation resource ids (R.anim) the user screens pass to overridePendingTransition.
 */
public final class ActivityAnimations {
  public static final int ENTER_ANIM = R.anim.ENTER_ANIM;
  public static final int EXIT_ANIM = R.anim.EXIT_ANIM;
  public static final int ENTER_FINISH_ANIM = R.anim.ENTER_FINISH_ANIM;
  public static final int EXIT_FINISH_ANIM = R.anim.EXIT_FINISH_ANIM;
  public static final int enterAnim = R.anim.enterAnim;
  public static final int exitAnim = R.anim.exitAnim;
  public static final int enterAnimation = R.anim.enterAnimation;
  public static final int exitAnimation = R.anim.exitAnimation;
  public static final int enterSignUpAnim = R.anim.enterSignUpAnim;
  public static final int exitSignUpAnim = R.anim.exitSignUpAnim;
  public static final int slideInLeft = R.anim.slideInLeft;
  public static final int slideOutRight = R.anim.slideOutRight;
  public static final int slideInRight = R.anim.slideInRight;
  public static final int slideOutLeft = R.anim.slideOutLeft;

  /**
   * The private constructor keeps this constant holder from being instantiated outside the class.
   */
  private ActivityAnimations() {
  }
}
