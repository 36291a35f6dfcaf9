package belmevo.app.fundamental.Tools;

/**
 * An event that may be posted from any thread; observers get it on the main thread.
 */
public class ConsumeEvent<T> extends SingleUIEvent<T> {
    public void postEvent(final T value) {
        ThreadUtil.runOnMainThread(() -> send(value));
    }
}
