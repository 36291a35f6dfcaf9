package belmevo.app.carrier.website.feedback.model;

import android.widget.RatingBar;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * View model of the rate-us dialog (dialog_rate_us): the feedback text the user types, the button
 * text, the caption, the input hint and the chosen number of stars. The button runs the primary
 * action, the edit icon the secondary one; both are given by whoever shows the dialog.
 */
public class TrackItemModel {
    public final ObservableField<String> primaryText = new ObservableField<>();
    public final ObservableField<String> secondaryText = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    /**
     * Starts at 0 (no stars) until the user picks a rating.
     */
    public final ObservableInt count = new ObservableInt();

    /**
     * Either action may be null; its click then does nothing.
     */
    private final Runnable primaryAction;
    private final Runnable secondaryAction;

    public TrackItemModel(Runnable primaryAction, Runnable secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public void onPrimaryClick() {
        if (primaryAction != null) {
            primaryAction.run();
        }
    }

    public void onSecondaryClick() {
        if (secondaryAction != null) {
            secondaryAction.run();
        }
    }

    /**
     * A rating the user picks becomes the star count; one set from code is already the count.
     */
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            // The cast drops the fraction, e.g. 3.5 stars gives 3.
            count.set((int) rating);
        }
    }
}
