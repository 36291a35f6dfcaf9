package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.k;
import androidx.lifecycle.l;

/**
 * 周期管理回调
 */
public interface LifecycleCallbacks extends k {
    /**
     * Implementers get every lifecycle stage and must handle all six.
     */
    void onResume(l owner);

    void onCreate(l owner);

    void onPause(l owner);

    void onStop(l owner);

    void onDestroy(l owner);

    void onStart(l owner);
}
