package belmevo.app.fundamental.Tools;

import java.util.HashSet;
import java.util.Set;

/**
 * An event that may be posted from any thread; observers get it on the main thread. An event sent
 * while nobody observes it (a page's launch arguments are checked before its view subscribes) is
 * kept and handed to the first observer that comes.
 */
public class ConsumeEvent<T> extends SingleUIEvent<T> {
    // as the callback registry holds them: a callback added twice is held once, removing one it
    // does not hold does nothing
    private final Set<OnPropertyChangedCallback> observers = new HashSet<>();
    private boolean pending;

    public void postEvent(final T value) {
        // On the main thread this runs at once, not on a later loop turn.
        ThreadUtil.runOnMainThread(() -> send(value));
    }

    @Override
    public void send(T value) {
        super.send(value);
        // Pending only while nobody observes; a later send replaces the kept value, so the first
        // observer sees the last one.
        pending = observers.isEmpty();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
        observers.add(callback);
        if (pending) {
            pending = false;
            // Only the first observer gets the kept event; later ones wait for the next send.
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        super.removeOnPropertyChangedCallback(callback);
        observers.remove(callback);
    }
}
