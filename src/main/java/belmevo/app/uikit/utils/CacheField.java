/*
 * Read-only observable value that loads lazily through fetchValue and caches the result, null
 * included, until refresh.
 */
package belmevo.app.uikit.utils;

import androidx.databinding.ObservableField;

public abstract class CacheField<T> extends ObservableField<T> {

    private boolean hadGet = false;
    private T value;

    @Override
    public T get() {
        if (!hadGet) {
            value = fetchValue();
            hadGet = true;
        }
        return value;
    }

    protected abstract T fetchValue();

    @Override
    public void set(T value) {
        throw new RuntimeException("不允许调用setter");
    }

    /**
     * refresh does not fetch; the next get after the change notification does.
     */
    public void refresh() {
        hadGet = false;
        notifyChange();
    }
}
