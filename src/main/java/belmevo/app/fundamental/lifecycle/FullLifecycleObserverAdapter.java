/*
 * Receives androidx lifecycle events and forwards each one to the matching method of a
 * LifecycleCallbacks instance, passing the owner through unchanged.
 */
package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 将 androidx.lifecycle 的事件分发到各生命周期的回调
 */
public class FullLifecycleObserverAdapter implements LifecycleEventObserver {

    private final LifecycleCallbacks callbacks;

    public FullLifecycleObserverAdapter(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Exactly one callback runs per event and no state is kept here, so callbacks see events
        // in whatever order the LifecycleOwner dispatches them.
        switch (event) {
            case ON_CREATE:
                callbacks.onCreate(source);
                break;
            case ON_START:
                callbacks.onStart(source);
                break;
            case ON_RESUME:
                callbacks.onResume(source);
                break;
            case ON_PAUSE:
                callbacks.onPause(source);
                break;
            case ON_STOP:
                callbacks.onStop(source);
                break;
            case ON_DESTROY:
                callbacks.onDestroy(source);
                break;
            case ON_ANY:
                // ON_ANY exists only for observer matching, so a delivered ON_ANY is treated as a
                // caller error and throws rather than being ignored.
                throw new IllegalArgumentException("ON_ANY must not been send by anybody");
        }
    }
}
