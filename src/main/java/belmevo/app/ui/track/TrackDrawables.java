package belmevo.app.ui.track;

/**
 * Drawable resource ids of this module (R.drawable).
 */

public final class TrackDrawables {
    public final static int torch_off = R.drawable.torch_off;
    public final static int torch_on = R.drawable.torch_on;

    private TrackDrawables() {
    }
}
