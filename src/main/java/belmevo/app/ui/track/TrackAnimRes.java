package belmevo.app.ui.track;

/**
 * Animation resource ids of the track pages' transitions (R.anim).
 */
public final class TrackAnimRes {
    public final static int enterAnim = R.anim.slide_in_bottom;
    public final static int exitAnim = R.anim.true_fade_out;
    public final static int openEnter = R.anim.slide_in_bottom;
    public final static int openExit = R.anim.true_fade_out;
    public final static int closeEnter = R.anim.true_fade_in;
    public final static int closeExit = R.anim.slide_out_bottom;

    private TrackAnimRes() {
    }
}
