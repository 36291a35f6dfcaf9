/*
 * Fans out three Activity events (attach, result and reset) to every listener in the collection
 * given to setListeners, in that collection's iteration order. Until setListeners runs, the field
 * is null and any dispatch call throws a NullPointerException.
 */
package belmevo.app.activityresult;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;

/**
 * 起到一个在onActivityResult事件中传递封装单位的桥梁
 */
public class ActivityResultDispatcher {

    private Collection<? extends ActivityResultListener> listeners;

    public interface ActivityResultListener {

        void onAttachActivity(Activity activity);

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        void onReset();
    }

    public Collection<? extends ActivityResultListener> getListeners() {
        return listeners;
    }

    public void dispatchAttach(Activity activity) {
        for (ActivityResultListener resultListener : listeners) {
            resultListener.onAttachActivity(activity);
        }
    }

    public void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener resultListener : listeners) {
            resultListener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void dispatchReset() {
        for (ActivityResultListener resultListener : listeners) {
            resultListener.onReset();
        }
    }

    /**
     * Stores the caller's collection by reference, so later changes the caller makes to it are
     * seen by the next dispatch.
     */
    public void setListeners(Collection<? extends ActivityResultListener> listeners) {
        this.listeners = listeners;
    }
}
