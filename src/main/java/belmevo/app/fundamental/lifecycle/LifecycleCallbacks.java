/*
 * Declares one callback per concrete lifecycle event, each receiving the owner; ON_ANY has none,
 * and FullLifecycleObserverAdapter routes events onto these methods.
 */
package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 周期管理回调
 */
public interface LifecycleCallbacks extends LifecycleObserver {
    void onResume(LifecycleOwner owner);

    void onCreate(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);
}
