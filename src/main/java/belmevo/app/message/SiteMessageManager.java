/*
 * Keeps the user's site messages in an insertion-ordered in-memory map, mirrored in a Room
 * database, and sends list, detail, delete, mark-all-read and unread-status requests through the
 * injected request builder and queue. Each request kind is held in its own field, which blocks a
 * second request of that kind until its callback or a cancel clears the field. Callbacks write any
 * changes to the database and map before posting a result. Each result goes both to the default
 * EventBus and to the matching LifecycleNotifier, with code -10000 for transport errors. Session
 * changes reach onEventMainThread, which either reloads the unread flag or hides stored messages
 * and resets state.
 */
package belmevo.app.message;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import belmevo.app.backend.msg.database.MSGDatabase;
import belmevo.app.backend.msg.database.MSGModel;
import belmevo.app.backend.msg.database.MessageDao;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.notice.model.NoticeRecord;
import belmevo.app.notice.model.NoticeSummary;
import belmevo.app.e.request.SyncStateEvent;
import belmevo.app.e.request.UserSessionManager;

public class SiteMessageManager {
    public static final String TAG = "f";

    /**
     * Cache of loaded messages keyed by message id, in insertion order. Putting an id that is
     * already present replaces the object but keeps its original position, so getMessages and list
     * events keep the order in which ids first arrived.
     */
    private final LinkedHashMap<String, MSGModel> messagesById = new LinkedHashMap<>();
    /**
     * DAO calls run synchronously on whatever thread calls them, since the database below allows
     * main-thread queries.
     */
    private final MessageDao database;

    /**
     * Last known unread flag: set from the unread-status request, cleared by a successful list
     * load or a loss of the special role.
     */
    private boolean hasUnread = false;
    /**
     * Starts true and turns false once a page comes back shorter than the requested size or empty.
     */
    private boolean hasMore = true;
    /**
     * True only from the start of a refresh (lastId "0") until that request answers or fails, or
     * the special role is lost.
     */
    private boolean refreshing = false;

    private UserSessionManager loginManager;

    private MsgCommunication requestQueue;
    private MsgRequestBuilder siteMessageApi;

    /**
     * A non-null, non-cancelled value means a request of that kind is pending; each callback sets
     * its field back to null.
     */
    private JsonRequest listRequest;
    private JsonRequest detailRequest;
    private JsonRequest deleteRequest;
    private JsonRequest markAllReadRequest;
    private JsonRequest markReadRequest;
    /**
     * Guarded by a null check alone, and cancelAll leaves it alone.
     */
    private JsonRequest unreadStatusRequest;

    private EventBus eventBus;

    /**
     * Results are sent both on the EventBus and to the notifier for that event type, so listeners
     * of either kind receive the same results.
     */
    private LifecycleNotifier<SiteMessageListEvent> listObservers = new LifecycleNotifier<>();
    private LifecycleNotifier<MessageEditEvent> detailObservers = new LifecycleNotifier<>();
    private LifecycleNotifier<MessageDeleteEvent> deleteObservers = new LifecycleNotifier<>();
    private LifecycleNotifier<MarkAllReadEvent> markAllReadObservers = new LifecycleNotifier<>();
    private LifecycleNotifier<MessageChangedEvent> changedObservers = new LifecycleNotifier<>();
    private LifecycleNotifier<UnreadStatusEvent> unreadObservers = new LifecycleNotifier<>();

    public SiteMessageManager(MsgRequestBuilder siteMessageApi, MsgCommunication requestQueue, UserSessionManager loginManager, Context context) {
        this.requestQueue = requestQueue;
        this.siteMessageApi = siteMessageApi;
        this.loginManager = loginManager;
        loginManager.registerSubscriber(this);

        // The field has no initializer, so this always takes the default bus.
        if (this.eventBus == null) {
            this.eventBus = EventBus.getDefault();
        }

        // Main-thread queries are allowed so that the constructor and the network callbacks can
        // read and write the DAO directly.
        MSGDatabase appDatabase = Room.databaseBuilder(context, MSGDatabase.class, "yq-message.db")
                .allowMainThreadQueries()
                .build();
        database = appDatabase.messageDao();

        // The cache is preloaded and the unread status fetched only when the session has the
        // special role; otherwise the cache starts empty.
        if (this.loginManager.hasSpecialRole()) {
            List<MSGModel> localMsgs = database.getAll();
            for (MSGModel m : localMsgs) {
                messagesById.put(m.getMessageId(), m);
            }
            loadUnreadStatus();
        }
    }

    /**
     * 获取站内信列表
     * lastId 为 "0" 时表示刷新
     */
    public void loadMessages(String lastId, int rows) {
        // A call made while a list request is pending returns without posting any event, so
        // callers get no reply for it.
        if (listRequest != null && !listRequest.isCanceled()) {
            Logger.debug(TAG, "有获取站内信列表的请求请求正在执行,不发送请求");
            return;
        }

        // lastId "0" marks a refresh: refreshing becomes true now, and on success the database and
        // cache are cleared before the new page is stored.
        final boolean isRefresh = TextUtils.equals(lastId, "0");
        if (isRefresh)
            refreshing = true;


        // The page size rows is sent as the count and compared with the result size below; state
        // -1 asks for read and unread messages alike.
        listRequest = siteMessageApi.buildMsgListRequest(lastId, rows, -1, new JsonRequest.ResultListener<List<NoticeSummary>>() {
            @Override
            public void onResponse(ApiResponse<List<NoticeSummary>> response) {
                listRequest = null;
                refreshing = false;

                // A successful list load clears the unread flag and announces the change, but only
                // if the flag was set.
                if (response.getCode() == 0) {
                    if (hasUnread) {
                        hasUnread = false;
                        eventBus.post(new UnreadStatusEvent(hasUnread));
                        unreadObservers.notifyObservers(new UnreadStatusEvent(hasUnread));
                    }

                    if (isRefresh) {
                        database.deleteAll();
                        messagesById.clear();
                    }

                    List<NoticeSummary> msgList = response.getData();
                    // A null or empty page ends paging. database.deleteHidden runs, and the cache
                    // as it stands is still posted with code 0.
                    if (msgList == null || msgList.size() == 0) {
                        hasMore = false;
                        database.deleteHidden();
                        eventBus.post(new SiteMessageListEvent(0, null, new ArrayList<>(messagesById.values())));
                        listObservers.notifyObservers(new SiteMessageListEvent(0, null, new ArrayList<>(messagesById.values())));
                        return;
                    }

                    // For example, if a last page is exactly full (rows 20, 20 items), hasMore
                    // stays true; the next request then returns empty and takes the branch above.
                    int pageSize = msgList.size();

                    // A full page is taken to mean more may follow; a shorter one sets hasMore to
                    // false.
                    hasMore = pageSize == rows;

                    List<MSGModel> backupMessages = new ArrayList<>();
                    List<MSGModel> insertToDb = new ArrayList<>();
                    List<MSGModel> updateToDb = new ArrayList<>();

                    // Null entries are skipped. Each summary is looked up in the database, not the
                    // cache. New ids get create time, title and state and are queued for insert.
                    // Known rows keep their stored create time and content but take the new title
                    // and state.
                    for (NoticeSummary s : msgList) {
                        if (s==null) {
                            Logger.info("特殊事件","json返回内容为null");
                            continue;
                        }
                        MSGModel localMsg = database.getById(s.getNoticeId());
                        if (localMsg == null) {
                            localMsg = new MSGModel(s.getNoticeId());
                            localMsg.setCreateTime(s.getCreateTime());
                            localMsg.setTitle(s.getTitle());
                            localMsg.setState(s.getState());
                            insertToDb.add(localMsg);
                        } else {
                            localMsg.setTitle(s.getTitle());
                            localMsg.setState(s.getState());
                            updateToDb.add(localMsg);
                        }
                        // Every message on this page is written with showing set to 1.
                        localMsg.setShowing(1);
                        backupMessages.add(localMsg);
                    }
                    // Writes are batched after the loop, and deleteHidden runs only when this page
                    // was the last one.
                    database.insert(insertToDb);
                    database.update(updateToDb);
                    if (!hasMore) {
                        database.deleteHidden();
                    }

                    // The cache is filled only after the database writes. Objects from this page
                    // replace cached objects with the same id at their old position, and new ids
                    // are appended.
                    for (MSGModel m : backupMessages) {
                        messagesById.put(m.getMessageId(), m);
                    }
                }

                // Reached on success and on any non-zero code; for a non-zero code the cache is
                // posted unchanged with the server's code and message.
                eventBus.post(new SiteMessageListEvent(response.getCode(), response.getMessage(), new ArrayList<>(messagesById.values())));
                listObservers.notifyObservers(new SiteMessageListEvent(response.getCode(), response.getMessage(), new ArrayList<>(messagesById.values())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshing = false;
                listRequest = null;
                // The unchanged cache goes along with -10000, so listeners can keep showing what
                // is loaded.
                eventBus.post(new SiteMessageListEvent(-10000, null, new ArrayList<>(messagesById.values())));
                listObservers.notifyObservers(new SiteMessageListEvent(-10000, null, new ArrayList<>(messagesById.values())));
                Logger.debug(TAG, "获取站内信列表的请求 error:%s", error);
            }
        });
        requestQueue.send(listRequest);
    }

    /**
     * On success hasUnread takes the server's answer. On a non-zero code or a transport error the
     * previous value is posted again, so every attempt ends in exactly one status event per
     * channel.
     */
    void loadUnreadStatus() {
        if (unreadStatusRequest != null) {
            return;
        }

        unreadStatusRequest = siteMessageApi.buildHasUnreadRequest(new JsonRequest.ResultListener<Boolean>() {
            @Override
            public void onResponse(ApiResponse<Boolean> response) {
                unreadStatusRequest = null;
                if (response.getCode() == 0) {
                    hasUnread = response.getData();
                }
                eventBus.post(new UnreadStatusEvent(hasUnread));
                unreadObservers.notifyObservers(new UnreadStatusEvent(hasUnread));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                unreadStatusRequest = null;
                eventBus.post(new UnreadStatusEvent(hasUnread));
                unreadObservers.notifyObservers(new UnreadStatusEvent(hasUnread));
            }
        });
        requestQueue.send(unreadStatusRequest);
    }

    /**
     * 标记所有站内信已读
     */
    public void markAllRead(final String createTime) {
        if (markAllReadRequest != null && !markAllReadRequest.isCanceled()) {
            Logger.debug(TAG, "有标记所有站内信已读的请求请求正在执行,不发送请求");
            return;
        }

        // On success the rows are updated by createTime in the database, and every cached message
        // is set to state 1. hasUnread is not changed here.
        markAllReadRequest = siteMessageApi.buildSetUnreadToReadRequest(createTime, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ApiResponse<Object> response) {
                markAllReadRequest = null;
                if (response.getCode() == 0) {
                    database.updateStateByCreateTime(createTime);
                    for (MSGModel m : messagesById.values()) {
                        m.setState(1);
                    }
                }

                eventBus.post(new MarkAllReadEvent(response.getCode(), response.getMessage()));
                markAllReadObservers.notifyObservers(new MarkAllReadEvent(response.getCode(), response.getMessage()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                markAllReadRequest = null;
                eventBus.post(new MarkAllReadEvent(-10000, null));
                markAllReadObservers.notifyObservers(new MarkAllReadEvent(-10000, null));
                Logger.debug(TAG, "标记所有站内信已读的请求 error:%s", error);
            }
        });
        requestQueue.send(markAllReadRequest);
    }

    /**
     * 注册监听器
     */
    public void register(Object receiver) {
        // The check avoids registering the same receiver twice, which EventBus rejects with an
        // exception.
        if (!eventBus.isRegistered(receiver)) {
            eventBus.register(receiver);
        }
    }

    /**
     * Cancels list, detail, delete, mark-read and mark-all-read requests; a pending unread-status
     * request keeps running.
     */
    public void cancelAll() {
        cancelList();
        cancelDetail();
        cancelDelete();
        cancelMarkAllRead();
        cancelMarkRead();
    }

    /**
     * 取消删除站内信的请求
     */
    public void cancelDelete() {
        // Cancelling also clears the field, so the next delete call is not blocked by the
        // cancelled request.
        if (deleteRequest != null && !deleteRequest.isCanceled()) {
            deleteRequest.cancel();
            deleteRequest = null;
        }
    }

    /**
     * 取消获取站内信列表的请求
     */
    public void cancelList() {
        if (listRequest != null && !listRequest.isCanceled()) {
            listRequest.cancel();
            listRequest = null;
        }
    }

    /**
     * 取消获取站内信详情的请求
     */
    public void cancelDetail() {
        if (detailRequest != null && !detailRequest.isCanceled()) {
            detailRequest.cancel();
            detailRequest = null;
        }
    }

    /**
     * 取消标记所有站内信已读的请求
     */
    public void cancelMarkAllRead() {
        if (markAllReadRequest != null && !markAllReadRequest.isCanceled()) {
            markAllReadRequest.cancel();
            markAllReadRequest = null;
        }
    }

    /**
     * 取消单个站内信已读的请求
     */
    public void cancelMarkRead() {
        if (markReadRequest != null && !markReadRequest.isCanceled()) {
            markReadRequest.cancel();
            markReadRequest = null;
        }
    }

    /**
     * 解注册
     */
    public void unregister(Object unregistered) {
        eventBus.unregister(unregistered);
    }

    public void onEventMainThread(SyncStateEvent event) {
        // With the special role, only the unread status is reloaded. Without it, database rows are
        // hidden rather than deleted. The cache, refreshing and hasUnread are then reset, pending
        // requests are cancelled and a false unread status is posted; hasMore is kept.
        if (loginManager.hasSpecialRole()) {
            loadUnreadStatus();
        } else {
            database.hideAll();
            messagesById.clear();
            refreshing = false;
            hasUnread = false;
            cancelAll();
            eventBus.post(new UnreadStatusEvent(hasUnread));
            unreadObservers.notifyObservers(new UnreadStatusEvent(hasUnread));
        }
    }

    public List<MSGModel> getMessages() {
        // Returns a copy, so changes to the returned list do not reach the cache, though the
        // message objects are shared.
        return new ArrayList<>(messagesById.values());
    }

    public boolean isListLoading() {
        return listRequest != null && !listRequest.isCanceled();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean hasUnread() {
        return hasUnread;
    }

    public boolean isBusy() {
        // Counts detail, delete, mark-read and mark-all-read requests; list and unread-status
        // requests do not make the manager busy.
        return (detailRequest != null && !detailRequest.isCanceled()) ||
                (deleteRequest != null && !deleteRequest.isCanceled()) ||
                (markReadRequest != null && !markReadRequest.isCanceled()) ||
                (markAllReadRequest != null && !markAllReadRequest.isCanceled());
    }

    public void deleteMessage(final String messageId, boolean silent) {
        if (deleteRequest != null && !deleteRequest.isCanceled()) {
            Logger.debug(TAG, "有删除站内信的请求请求正在执行,不发送请求");
            return;
        }

        // The API takes a list, so the single id is wrapped in a one-element list.
        List<String> ids = new ArrayList<>();
        ids.add(messageId);
        deleteRequest = siteMessageApi.buildSetMsgDelStateRequest(ids, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ApiResponse<Object> response) {
                deleteRequest = null;
                if (response.getCode() == 0) {
                    // On success, an id missing from the cache still yields a code-0 delete event,
                    // without touching the database. Otherwise the message is deleted from the
                    // database and the cache before the event is posted.
                    MSGModel removedMessage = messagesById.get(messageId);
                    if (removedMessage == null) {
                        eventBus.post(new MessageDeleteEvent(0, null, messageId));
                        deleteObservers.notifyObservers(new MessageDeleteEvent(0, null, messageId));
                        return;
                    }
                    database.delete(removedMessage);
                    messagesById.remove(messageId);
                }

                eventBus.post(new MessageDeleteEvent(response.getCode(), response.getMessage(), messageId));
                deleteObservers.notifyObservers(new MessageDeleteEvent(response.getCode(), response.getMessage(), messageId));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deleteRequest = null;
                eventBus.post(new MessageDeleteEvent(-10000, null, messageId));
                deleteObservers.notifyObservers(new MessageDeleteEvent(-10000, null, messageId));
                Logger.debug(TAG, "删除站内信的请求 error:%s", error);
            }
        });
        requestQueue.send(deleteRequest);
    }

    public void loadDetail(final String messageId) {
        if (detailRequest != null && !detailRequest.isCanceled()) {
            Logger.debug(TAG, "有获取站内信详情请求正在执行,不发送请求");
            return;
        }

        List<String> messageIds = new ArrayList<>();
        messageIds.add(messageId);

        detailRequest = siteMessageApi.buildMsgDetailListRequest(messageIds, true, new JsonRequest.ResultListener<List<NoticeRecord>>() {
            @Override
            public void onResponse(ApiResponse<List<NoticeRecord>> response) {
                detailRequest = null;
                if (response.getCode() == 0) {
                    List<NoticeRecord> messages = response.getData();
                    if (messages == null || messages.size() == 0) {
                        // 详情为空时以删除事件通知
                        eventBus.post(new MessageDeleteEvent(-10000, null, messageId));
                        deleteObservers.notifyObservers(new MessageDeleteEvent(-10000, null, messageId));
                        return;
                    }
                    NoticeRecord record = messages.get(0);
                    // The message is matched by the id in the returned record, while every event
                    // below still carries the requested messageId.
                    MSGModel localMsg = messagesById.get(record.getNoticeId());

                    // An unknown id yields an edit event with the success code but null content,
                    // and nothing is written.
                    if (localMsg == null) {
                        Logger.info("特殊事件","获取站内信详情的站内信id不存在");
                        eventBus.post(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, null));
                        detailObservers.notifyObservers(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, null));
                        return;
                    }
                    // Opening a detail turns an unread message (state 0) into read (state 1)
                    // locally and stores its content; hasUnread is not recomputed.
                    if (localMsg.getState() == 0)
                        localMsg.setState(1);

                    localMsg.setContent(record.getContent());

                    List<MSGModel> toUpdateInDb = new ArrayList<>();
                    toUpdateInDb.add(localMsg);
                    database.update(toUpdateInDb);

                    eventBus.post(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, record.getContent()));
                    detailObservers.notifyObservers(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, record.getContent()));
                } else {
                    eventBus.post(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, null));
                    detailObservers.notifyObservers(new MessageEditEvent(response.getCode(), response.getMessage(), messageId, null));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                detailRequest = null;
                eventBus.post(new MessageEditEvent(-10000, null, messageId, null));
                detailObservers.notifyObservers(new MessageEditEvent(-10000, null, messageId, null));
                Logger.debug(TAG, "获取站内信详情请求 error:%s", error);
            }
        });
        requestQueue.send(detailRequest);
    }

}
