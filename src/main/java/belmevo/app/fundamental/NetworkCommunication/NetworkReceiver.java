/*
 * Broadcasts the same fixed string on connectivity changes to subscribers registered on a private
 * EventBus. The single instance is created on the first getInstance() call, which also registers
 * it for CONNECTIVITY_ACTION with the application context.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import belmevo.app.fundamental.contextutil.AppContext2;
import de.greenrobot.event.EventBus;

/**
 * 网络连接变化时向订阅者发送 {@link #NETWORK_CHANGE_EVENT}（onEventMainThread(String)）。
 */
public class NetworkReceiver extends BroadcastReceiver {
    public static final String NETWORK_CHANGE_EVENT = "NETWORK_CHANGE_EVENT";
    private static NetworkReceiver instance;
    /**
     * This is a private bus, not the default one, so only objects passed to register() receive the
     * event.
     */
    private final EventBus eventBus = new EventBus();

    private NetworkReceiver() {
    }

    /**
     * The receiver listens for connectivity changes from its creation on.
     */
    public static synchronized NetworkReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkReceiver();
            AppContext2.getContext().registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return instance;
    }

    public void register(Object subscriber) {
        // The check prevents a second register() from failing, since the EventBus rejects a
        // subscriber that is already registered.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast posts the same constant and carries nothing about the new network state,
        // so subscribers must look that up themselves.
        eventBus.post(NETWORK_CHANGE_EVENT);
    }
}
