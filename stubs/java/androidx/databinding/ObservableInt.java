// Stand-in for androidx.databinding.ObservableInt (data binding runtime, not served by any registry).
package androidx.databinding;

/** An int that tells its listeners when {@link #set} changes it. */
public class ObservableInt extends BaseObservable {
    /**
     * Unlike the library class, this one is neither Parcelable nor Serializable.
     */
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
