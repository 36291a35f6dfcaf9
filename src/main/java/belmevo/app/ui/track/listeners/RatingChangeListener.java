/*
 * Forwards a RatingBar change to a RatingChangeCallback and adds the row position captured at
 * construction. The bar, the rating and the fromUser flag pass through unchanged, so the callback
 * can still ignore updates made in code.
 */
package belmevo.app.ui.track.listeners;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final RatingChangeCallback callback;
    final int position;

    public RatingChangeListener(RatingChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        callback.onRatingSelected(position, ratingBar, rating, fromUser);
    }

    public interface RatingChangeCallback {
        void onRatingSelected(int position, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
