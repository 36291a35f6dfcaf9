/*
 * Pushes one value to every listener registered on its observable, in this order: the strongly
 * held observers, then the weakly held observers, then the weakly held runnables. Each set is
 * iterated over a copy, so a callback may add or remove registrations without disturbing the loop.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import belmevo.app.fundamental.analytics.LogHelper;
import belmevo.app.fundamental.analytics.Logger;

public class LifecycleNotifier<T> {
    public static final String TAG = "belmevo.app.fundamental.Tools.lifecycleobserver.b";
    public final LifecycleObservable<T> observable = new LifecycleObservable<T>();

    public void notifyObservers(T value) {
        HashSet<LifecycleObservable.LifecycleObserver<T>> notified = new HashSet<>(observable.observers);
        for (LifecycleObservable.LifecycleObserver<T> obs : notified) {
            obs.onChanged(value);
        }
        // OneShotObservers are dropped after their first notification; ones added during this call
        // are kept for the next one.
        observable.observers.removeIf(observer -> observer instanceof LifecycleObservable.OneShotObserver
                && notified.contains(observer));

        // A weak entry whose referent was collected is dropped from its set here and logged with
        // the current stack trace. Runnables get no value, only the signal that a notification
        // happened.
        for (WeakReference<LifecycleObservable.LifecycleObserver<T>> ref : new ArrayList<>(observable.observerRefs)) {
            LifecycleObservable.LifecycleObserver<T> weakObserver = ref.get();
            if (weakObserver != null) {
                weakObserver.onChanged(value);
            } else {
                observable.observerRefs.remove(ref);
                Logger.warn(TAG, "回调被回收，但引用没回收" + LogHelper.getStackTrace());
            }
        }
        for (WeakReference<Runnable> wr : new ArrayList<>(observable.runnableRefs)) {
            Runnable runnable = wr.get();
            if (runnable != null) {
                runnable.run();
            } else {
                observable.runnableRefs.remove(wr);
                Logger.warn(TAG, "回调被回收，但引用没回收" + LogHelper.getStackTrace());
            }
        }
    }
}
