/*
 * Data-binding Boolean holder that adds nothing to ObservableField; the no-argument constructor
 * leaves the value null.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableBoolean extends ObservableField<Boolean> {
    public YQObservableBoolean() {
    }

    public YQObservableBoolean(Boolean value) {
        super(value);
    }
}
