package belmevo.app.ui.track;

/**
 * View ids of this module's layouts (R.id).
 */

public final class TrackViewIds {
    // Used by the track pages.
    public final static int CAPTURE_VIEW = R.id.CAPTURE_VIEW;
    public final static int VIEW_APP_BAR = R.id.VIEW_APP_BAR;
    public final static int VIEW_BACKGROUND_IMAGE = R.id.VIEW_BACKGROUND_IMAGE;
    public final static int VIEW_CONTAINER = R.id.VIEW_CONTAINER;
    public final static int VIEW_IMAGE = R.id.VIEW_IMAGE;
    public final static int VIEW_TRACK_NO = R.id.VIEW_TRACK_NO;

    public final static int actionText = R.id.actionText;
    public final static int ALIAS_INPUT_LAYOUT = R.id.ALIAS_INPUT_LAYOUT;
    public final static int animationView = R.id.animationView;
    public final static int appBar = R.id.appBar;
    public final static int container = R.id.container;
    public final static int content_layout = R.id.content_layout;
    public final static int contentFrame = R.id.contentFrame;
    public final static int contentLayout = R.id.contentLayout;
    public final static int contentView = R.id.contentView;
    public final static int emptyTextView = R.id.emptyTextView;
    public final static int emptyView = R.id.emptyView;
    public final static int first_stub = R.id.first_stub;
    public final static int flow = R.id.flow;
    public final static int footerContainer = R.id.footerContainer;
    public final static int hintText = R.id.hintText;
    public final static int icon = R.id.icon;
    public final static int iconView = R.id.iconView;
    public final static int image_view = R.id.image_view;
    public final static int imageView = R.id.imageView;
    public final static int LEFT_CONTAINER = R.id.LEFT_CONTAINER;
    public final static int listContainer = R.id.listContainer;
    public final static int lottie_animation_view = R.id.lottie_animation_view;
    public final static int MESSAGE = R.id.MESSAGE;
    public final static int packageIcon = R.id.packageIcon;
    public final static int progressBar = R.id.progressBar;
    public final static int readDetailView = R.id.readDetailView;
    public final static int readIcon = R.id.readIcon;
    public final static int readStatusView = R.id.readStatusView;
    public final static int readTrackNoView = R.id.readTrackNoView;
    public final static int recycler_view = R.id.recycler_view;
    public final static int recyclerView = R.id.recyclerView;
    public final static int resultPager = R.id.resultPager;
    public final static int resultStub = R.id.resultStub;
    public final static int second_stub = R.id.second_stub;
    public final static int summaryList = R.id.summaryList;
    public final static int TAB_LAYOUT = R.id.TAB_LAYOUT;
    public final static int tabLayout = R.id.tabLayout;
    public final static int tabs = R.id.tabs;
    public final static int textInputLayout = R.id.textInputLayout;
    public final static int textView = R.id.textView;
    public final static int third_stub = R.id.third_stub;
    public final static int toolbar = R.id.toolbar;
    public final static int TOOLBAR = R.id.TOOLBAR;
    public final static int TRACK_NO_INPUT = R.id.TRACK_NO_INPUT;
    public final static int trackLinkView = R.id.trackLinkView;
    public final static int unreadDetailView = R.id.unreadDetailView;
    public final static int unreadIcon = R.id.unreadIcon;
    public final static int unreadLabel = R.id.unreadLabel;
    public final static int unreadStatusView = R.id.unreadStatusView;
    public final static int unreadTrackNoView = R.id.unreadTrackNoView;
    public final static int view_pager = R.id.view_pager;
    public final static int viewPager = R.id.viewPager;
    public final static int viewStub = R.id.viewStub;

    private TrackViewIds() {
    }
}
