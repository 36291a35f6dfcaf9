package belmevo.app.fundamental.Tools;

/**
 * An event that may be posted from any thread; observers get it on the main thread. An event sent
 * while nobody observes it (a page's launch arguments are checked before its view subscribes) is
 * kept and handed to the first observer that comes.
 */
public class ConsumeEvent<T> extends SingleUIEvent<T> {
    private int observers;
    private boolean pending;

    public void postEvent(final T value) {
        ThreadUtil.runOnMainThread(() -> send(value));
    }

    @Override
    public void send(T value) {
        super.send(value);
        pending = observers == 0;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
        observers++;
        if (pending) {
            pending = false;
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        super.removeOnPropertyChangedCallback(callback);
        observers--;
    }
}
