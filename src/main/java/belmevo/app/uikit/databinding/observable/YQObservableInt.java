/*
 * Data-binding Integer holder; the int constructor boxes its argument before passing it to
 * ObservableField.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableInt extends ObservableField<Integer> {
    public YQObservableInt() {
    }

    public YQObservableInt(int value) {
        super(value);
    }
}
