/*
 * Data-binding String holder that only forwards to ObservableField; without an argument the value
 * starts null.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableString extends ObservableField<String> {
    public YQObservableString() {
    }

    public YQObservableString(String value) {
        super(value);
    }
}
