// Stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not served by any registry).
package androidx.databinding;

/** A boolean that tells its listeners when {@link #set} changes it. */
public class ObservableBoolean extends BaseObservable {
    /**
     * Unlike the library class, this one is neither Parcelable nor Serializable.
     */
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
