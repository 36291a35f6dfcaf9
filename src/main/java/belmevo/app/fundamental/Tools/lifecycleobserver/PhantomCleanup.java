/*
 * Runs a cleanup task once a referent becomes phantom reachable. Each instance registers with one
 * shared queue and parks itself in a static set so that it stays reachable until it is enqueued. A
 * background thread, started when the class loads, blocks on that queue. It removes each dequeued
 * instance from the set and passes its callback to ThreadUtil.post.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.Tools.ThreadUtil;

/**
 * 帮助执行幽灵引用回收时的收尾工作
 */
public class PhantomCleanup<T> extends PhantomReference<T> {

    private static final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private static final Set<PhantomCleanup> pending = new HashSet<>();
    private static final Thread cleanerThread = new Thread(){
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    Reference<?> ref = queue.remove();
                    if (ref instanceof PhantomCleanup) {
                        // Remove from pending set, and then perform cleanup
                        PhantomCleanup cr = (PhantomCleanup)ref;
                        pending.remove(cr);
                        ThreadUtil.post(cr.callback);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public final Runnable callback;

    static {
        cleanerThread.start();
    }

    PhantomCleanup(T r, Runnable callback) {
        super(r, queue);
        this.callback = callback;
        pending.add(this);
    }
}
