/*
 * Re-exports uikit's R.id values under the same names, so lookups can name view ids through this
 * class. Each field equals the R.id of the same name, and the names differ in case style because
 * they follow the resource names.
 */
package belmevo.app.uikit;

/**
 * View ids uikit finds in its layouts and in the layouts that host its behaviours (R.id).
 */
public final class ViewIds {
  /**
   * Container and Header start with a capital because the resource ids do; the constants keep the
   * exact names.
   */
  public static final int Container = R.id.Container;
  public static final int Header = R.id.Header;
  public static final int appBar = R.id.appBar;
  public static final int bottomLine = R.id.bottomLine;
  public static final int container_frame = R.id.container_frame;
  /**
   * contentStub, leftStub, rightStub, searchStub and viewStub are five distinct ids.
   */
  public static final int contentStub = R.id.contentStub;
  public static final int countDownText = R.id.countDownText;
  public static final int countDownView = R.id.countDownView;
  public static final int divider = R.id.divider;
  public static final int emptyContainer = R.id.emptyContainer;
  public static final int errorText = R.id.errorText;
  public static final int errorView = R.id.errorView;
  public static final int fab = R.id.fab;
  public static final int frame_progress = R.id.frame_progress;
  public static final int icon = R.id.icon;
  public static final int image = R.id.image;
  public static final int inputLayout = R.id.inputLayout;
  public static final int leadingView = R.id.leadingView;
  public static final int leftStub = R.id.leftStub;
  public static final int loading_progress = R.id.loading_progress;
  public static final int navigation_view = R.id.navigation_view;
  public static final int progressBar = R.id.progressBar;
  public static final int recycler_view = R.id.recycler_view;
  public static final int refresh_layout = R.id.refresh_layout;
  public static final int retryButton = R.id.retryButton;
  public static final int rightStub = R.id.rightStub;
  public static final int root_label = R.id.root_label;
  public static final int root_progress = R.id.root_progress;
  public static final int rotatingView = R.id.rotatingView;
  public static final int searchStub = R.id.searchStub;
  public static final int slidingView1 = R.id.slidingView1;
  public static final int slidingView2 = R.id.slidingView2;
  public static final int slidingView3 = R.id.slidingView3;
  public static final int tag_mark = R.id.tag_mark;
  public static final int trailingView = R.id.trailingView;
  public static final int viewStub = R.id.viewStub;
  public static final int webView = R.id.webView;

  /**
   * The class holds only constants and has no instances.
   */
  private ViewIds() {
  }
}
