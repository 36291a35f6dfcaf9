/*
 * Holds the three listener sets that LifecycleNotifier reads. Observers added directly stay until
 * they are removed. Observers and runnables bound to a Lifecycle are held only by weak reference,
 * and they sit in their set only between ON_RESUME and ON_PAUSE. Each binding returns a
 * Subscription that strongly holds the listener. Once that Subscription is collected,
 * PhantomCleanup runs the task that detaches the binding.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * 直接定义个观察类，适合单线程中使用，
 * 比如在主线程处理生命周期，在onResume的时候添加对象，在onPause和onDestroy解绑
 */
public class LifecycleObservable<T> {
    /**
     * Entries are compared by WeakReference identity, so binding the same runnable twice gives two
     * separate entries.
     */
    final HashSet<WeakReference<Runnable>> runnableRefs = new HashSet<>();
    final HashSet<WeakReference<LifecycleObserver<T>>> observerRefs = new HashSet<>();
    final HashSet<LifecycleObserver<T>> observers = new HashSet<>();

    LifecycleObservable() {
    }


    /**
     * Lifecycle的回调通用逻辑， 所有关联Lifecycle生命周期的处理都一样
     */
    private interface LifecycleCallback {
        void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event e);
    }

    /**
     * The Subscription's field r is the strong link that keeps the weakly registered listener
     * alive for as long as the caller keeps the Subscription.
     */
    private <CB extends WeakReference> Subscription register(Lifecycle lifecycle, HashSet<CB> refs, CB ref, LifecycleCallback callback) {
        Runnable unregister = createLifecycleObserver(lifecycle, refs, ref, callback);
        Subscription subscription = new Subscription() {
            Object r = ref.get();
        };
        new PhantomCleanup<>(subscription, unregister);
        return subscription;
    }

    /**
     * 创建构建通用的lifecycle逻辑，并创建取消回调注册的Runnable
     */
    private <CB extends WeakReference> Runnable createLifecycleObserver(Lifecycle lifecycle, HashSet<CB> refs, CB ref, LifecycleCallback callback) {

        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                switch (event) {
                    case ON_RESUME:
                        refs.add(ref);
                        break;
                    case ON_PAUSE:
                        refs.remove(ref);
                        break;
                    case ON_DESTROY:
                        // 在销毁时解除关注，也及时解绑
                        lifecycle.removeObserver(this);
                        break;
                }
                //各种回调单独处理的逻辑
                if (callback != null) {
                    callback.onLifecycleEvent(owner, event);
                }
            }
        };
        lifecycle.addObserver((LifecycleEventObserver) observer);
        //已处于RESUMED状态时直接加入
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            refs.add(ref);
        }

        // 返回解除关联的任务
        return new Runnable() {
            @Override
            public void run() {
                lifecycle.removeObserver(observer);
                refs.remove(ref);
            }
        };
    }


    /**
     * Strongly held and tied to no lifecycle; it stays until removeObserver, or, for a
     * OneShotObserver, until its first notification.
     */
    public void addObserver(LifecycleObserver<T> observer) {
        observers.add(observer);
    }

    /**
     * 绑定Lifecycle在Resume开启通知事件
     *
     * @param runnable 事件处理
     */
    public Subscription observeLifecycle(Lifecycle lifecycle, Runnable runnable) {
        final WeakReference<Runnable> reference = new WeakReference<>(runnable);
        return register(lifecycle, runnableRefs, reference, new LifecycleCallback() {
            @Override
            public void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event e) {
                // Besides joining runnableRefs, the runnable is also run directly on each
                // ON_RESUME while its referent is still alive.
                if (e == Lifecycle.Event.ON_RESUME) {
                    Runnable r = reference.get();
                    if (r != null) {
                        r.run();
                    }
                }
            }
        });
    }

    /**
     * 绑定Lifecycle在Resume时可以自己接收通知事件
     *
     * @param observer 处理通知事件
     */
    public Subscription observe(Lifecycle lifecycle, LifecycleObserver<T> observer) {
        // There is no extra callback here; the observer only hears values through notifyObservers
        // while its lifecycle is resumed.
        return register(lifecycle, observerRefs, new WeakReference<>(observer), null);
    }

    /**
     * 移除关联的通知处理
     *
     * @param observer 具体的对象
     */
    public void removeObserver(LifecycleObserver<T> observer) {
        observers.remove(observer);
    }

    public interface Subscription {
    }

    public interface LifecycleObserver<T> {

        void onChanged(T value);
    }

    /**
     * Marker type: LifecycleNotifier drops observers of this type from the strong set after
     * notifying them once; weakly bound observers are not affected.
     */
    public interface OneShotObserver<T> extends LifecycleObserver<T> {

    }

}
