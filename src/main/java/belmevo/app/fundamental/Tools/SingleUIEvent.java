/*
 * An observable value whose send() notifies observers every time, even when the value has not
 * changed.
 */
package belmevo.app.fundamental.Tools;

import androidx.databinding.BaseObservable;

/**
 * 一次性的界面事件：每次 send 都通知观察者，即使值和上次相同。
 */
public class SingleUIEvent<T> extends BaseObservable {
    private T value;

    public SingleUIEvent() {
    }

    public SingleUIEvent(T initial) {
        value = initial;
    }

    public T get() {
        return value;
    }

    public void send(T value) {
        this.value = value;
        // notifyChange() reports every property as changed, so all observers are called.
        notifyChange();
    }
}
