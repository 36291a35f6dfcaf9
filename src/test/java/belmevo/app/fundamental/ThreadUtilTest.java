/*
 * Checks that runOnMainThread, called from a worker thread, posts the task to the main looper
 * instead of running it at once.
 */
package belmevo.app.fundamental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.fundamental.Tools.ThreadUtil;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {
    @Test
    public void postsFromAWorkerOntoTheMainLooper() throws Exception {
        List<Thread> ranOn = new ArrayList<>();
        Thread worker = new Thread(() -> ThreadUtil.runOnMainThread(() -> ranOn.add(Thread.currentThread())));
        worker.start();
        worker.join();
        // Robolectric's main looper is paused, so the task has not run even after the worker has
        // ended.
        assertEquals(0, ranOn.size());

        // Idling the looper runs the posted task, and it runs on the main looper's thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get(0));
    }
}
