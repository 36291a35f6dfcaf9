package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络配置：登记应用的每个请求队列，把请求完成监听加到所有队列上（包括之后登记的队列）。
 */
public class NetworkConfig {
    private final List<RequestQueue> queues = new ArrayList<>();
    private final List<RequestQueue.RequestFinishedListener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized void setRequestQueue(RequestQueue queue) {
        queues.add(queue);
        for (RequestQueue.RequestFinishedListener listener : listeners) {
            queue.addRequestFinishedListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void addRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.add(listener);
        for (RequestQueue queue : queues) {
            queue.addRequestFinishedListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void removeRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.remove(listener);
        for (RequestQueue queue : queues) {
            queue.removeRequestFinishedListener(listener);
        }
    }
}
