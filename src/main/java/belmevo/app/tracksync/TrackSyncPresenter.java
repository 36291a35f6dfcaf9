/*
 * Keeps a cached maximum activation count in BuyerPreferences in step with the server and
 * broadcasts each change. The count is fetched on construction, on refreshCount and after every
 * session state event, but only for accounts where hasSpecialRole is true. A non-zero response
 * code, a parse failure or a network error arms a finished-request listener. That listener retries
 * the fetch after some other JsonRequest reaches the network. Each updateCount writes the
 * preference and then notifies countObservable, whose built-in observer reposts the event on an
 * EventBus.
 */
package belmevo.app.tracksync;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import de.greenrobot.event.EventBus;
import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.e.request.SyncStateEvent;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.Logger;

public class TrackSyncPresenter {

    public static final String TAG = "belmevo.app.e.a.e.m";
    private final BuyerCommunication requestQueue;
    private final NetworkConfig networkCommunication;
    @Deprecated
    private final EventBus eventBus;
    private final BuyerPreferences settings;
    private final BuyerApiRequests requestFactory;
    private final UserSessionManager accountManager;

    /**
     * Compared by identity in the listener, so completion of the presenter's own count request
     * never triggers a retry.
     */
    private JsonRequest pendingRequest;
    private LifecycleNotifier<SyncCountEvent> countObservable = new LifecycleNotifier<>();
    /**
     * Retry hook: after another JsonRequest finishes with a successful network connection, it
     * detaches itself before fetching again, so one qualifying request triggers one retry.
     */
    private final RequestQueue.RequestFinishedListener requestFinishedListener = new RequestQueue.RequestFinishedListener() {
        @Override
        public void onRequestFinished(Request request) {
            if(request instanceof JsonRequest && request != pendingRequest && ((JsonRequest)request).isNetworkConnectSucceed()){
                networkCommunication.removeRequestFinishedListener(requestFinishedListener);
                requestSyncCount();
            }
        }


    };

    public TrackSyncPresenter(
            UserSessionManager accountManager,
            BuyerPreferences settings,
            BuyerApiRequests requestFactory,
            BuyerCommunication requestQueue,
            NetworkConfig networkCommunication){
        // Passes a null bus, so the full constructor creates its own EventBus.
        this(accountManager, settings, requestFactory, requestQueue, networkCommunication, null);
    }

    /**
     * Detaches the retry listener first, so nothing finishing after the cancel can start a fetch,
     * then cancels and forgets any outstanding request.
     */
    private void cancelRequest(){
        networkCommunication.removeRequestFinishedListener(requestFinishedListener);
        if (pendingRequest != null){
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    private void addRequestListener(){
        networkCommunication.addRequestFinishedListener(requestFinishedListener);
    }

    /**
     * Only code 0 counts as success; any other code arms the retry and keeps the current count.
     */
    private void handleCountResponse(ApiResponse<Map> response){
        if (response.getCode() != 0){
            addRequestListener();
            return;
        }


        int resultCount = 0;
        try {
            //cnum为最大可用额度
            resultCount = ((Double)response.getData().get("cnum")).intValue();

        }catch (Exception e){
            Logger.error(TAG, "返回模型解析失败:"+e);
            addRequestListener();
            return;
        }


        updateCount(resultCount);
    }

    /**
     * Returns early for accounts without the role, leaving the stored count unchanged and arming
     * no retry.
     */
    private void requestSyncCount() {

        //未登录用户不请求
        if (!accountManager.hasSpecialRole()){
            return;
        }


        // Replaces pendingRequest, which the retry listener uses to ignore this request's own
        // completion.
        pendingRequest = requestFactory.createActivateCountRequest(new JsonRequest.ResultListener<Map>() {
            @Override
            public void onResponse(final ApiResponse<Map> response) {
                handleCountResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // On a network failure, the fetch waits for the next successful request elsewhere
                // before retrying.
                addRequestListener();
            }
        });


        requestQueue.send(this.pendingRequest);

    }

    /**
     * The value is persisted before observers are notified, so an observer calling getCount
     * already sees the new value.
     */
    private void updateCount(int count){
        settings.setMaxActivateCount(count);
        countObservable.notifyObservers(new SyncCountEvent(count));
    }

    public void refreshCount(){
        requestSyncCount();
    }

    /**
     * 别忘了addObserver
     */
    public LifecycleObservable<SyncCountEvent> getCountObservable(){
        return countObservable.observable;
    }

    /**
     * Reads the persisted value, which is the last one written by updateCount or the constructor's
     * default.
     */
    public int getCount() {
        return settings.getMaxActivateCount();
    }



    /**
     * Immutable payload delivered to observers and reposted on the event bus.
     */
    public static class SyncCountEvent{
        public final int count;
        public SyncCountEvent(final int count){
            this.count = count;
        }
    }


    /**
     * Runs on every event without checking whether the state changed. The count is reset to 40 and
     * broadcast before a fresh fetch, so a role holder sees 40 until the server answers.
     */
    public void onEventMainThread(SyncStateEvent event) {
        cancelRequest();

        updateCount(40);

        if (accountManager.hasSpecialRole()){
            requestSyncCount();
        }
    }

    public TrackSyncPresenter(
            UserSessionManager accountManager,
            BuyerPreferences settings,
            BuyerApiRequests requestFactory,
            BuyerCommunication requestQueue,
            NetworkConfig networkCommunication,
            EventBus eventBusParam){

        this.accountManager = accountManager;
        this.settings = settings;
        this.requestFactory = requestFactory;
        this.requestQueue = requestQueue;
        // A null argument gives a private EventBus, and posts then reach only subscribers
        // registered on that instance.
        this.eventBus = eventBusParam == null ? new EventBus():eventBusParam;
        this.networkCommunication = networkCommunication;
        // Zero is taken to mean never set. A count of 0 stored from the server is therefore also
        // replaced by 40 on the next construction.
        if (settings.getMaxActivateCount() == 0) {
            settings.setMaxActivateCount(40);
        }

        //条数改变后notify UI
        this.countObservable.observable.addObserver(new LifecycleObservable.LifecycleObserver<SyncCountEvent>() {
            @Override
            public void onChanged(final SyncCountEvent data) {
                TrackSyncPresenter.this.eventBus.post(data);
            }
        });


        // The initial fetch is sent before subscribing to session events; any later event cancels
        // it through cancelRequest.
        requestSyncCount();
        accountManager.registerSubscriber(this);

    }
}
