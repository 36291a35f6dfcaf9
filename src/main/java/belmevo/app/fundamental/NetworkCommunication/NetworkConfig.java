package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络配置：登记应用的每个请求队列，把请求完成监听加到所有队列上（包括之后登记的队列）。
 * Each queue gets one dispatcher that hands a finished request to the listeners registered at that
 * moment, so a listener may add or remove listeners (itself included) while it is called.
 */
public class NetworkConfig {
    private final List<RequestQueue.RequestFinishedListener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private final RequestQueue.RequestFinishedListener<Object> dispatcher = new RequestQueue.RequestFinishedListener<Object>() {
        @Override
        public void onRequestFinished(Request<Object> request) {
            List<RequestQueue.RequestFinishedListener> current;
            synchronized (NetworkConfig.this) {
                // Copied under the lock so listeners added or removed during the loop do not
                // disturb it, and callbacks run without the lock held.
                current = new ArrayList<>(listeners);
            }
            for (RequestQueue.RequestFinishedListener listener : current) {
                listener.onRequestFinished(request);
            }
        }
    };

    public synchronized void setRequestQueue(RequestQueue queue) {
        // The same dispatcher serves every queue, so a listener added later also hears queues
        // registered earlier.
        queue.addRequestFinishedListener(dispatcher);
    }

    public synchronized void addRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        // Removes only the first occurrence; a listener added twice stays once.
        listeners.remove(listener);
    }
}
