/*
 * Backs a message list screen. It holds the bound list of items plus a title and subtitle, and
 * sends load, delete and mark-all-read requests to the message manager it gets from AppContainer.
 * When the manager posts result events back on the main thread, it updates the list. It registers
 * with the manager in the constructor and onResume and unregisters in onPause and onDestroy, so
 * events reach it only between those calls. loadingState tracks whether a top refresh or a bottom
 * page load is running, and as a scroll listener the class starts page loads when the list comes
 * to rest at its last row.
 */
package belmevo.app.ui.user.msg.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import belmevo.app.backend.msg.database.MSGModel;
import belmevo.app.progressdialog.ProgressDialogViewFragment;
import belmevo.app.fundamental.analytics.UsageLogger;
import belmevo.app.h.resource.GlobalNavigationMenuKeys;
import belmevo.app.h.resource.MessageWords;
import belmevo.app.message.MarkAllReadEvent;
import belmevo.app.message.MessageChangedEvent;
import belmevo.app.message.MessageDeleteEvent;
import belmevo.app.message.SiteMessageListEvent;
import belmevo.app.message.SiteMessageManager;
import belmevo.app.ui.user.UserMessageUtils;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.fragment.FragmentUtils;

public class MessageMainViewModel extends RecyclerView.OnScrollListener {
    public final ObservableArrayList<Object> items = new ObservableArrayList<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    private final SiteMessageManager messageService;
    public MessageMainActivity activity;
    /**
     * Keyed by message id. Each MessageItem is kept across list rebuilds, so updateItems reuses
     * the same object and delete events can find the exact object to remove from items.
     */
    private HashMap<String, MessageItem> messageMap = new HashMap<>();
    // 2: delete, 4: mark all read, -1: none
    private int pendingAction = -1;
    // -1: idle, 0: refreshing from the top, 1: loading more at the bottom
    public final ObservableInt loadingState = new ObservableInt(-1);

    public MessageMainViewModel(MessageMainActivity activity) {
        this.activity = activity;
        title.set(GlobalNavigationMenuKeys.name.getTextFor("16"));
        subtitle.set(MessageWords.gContentNoMessage.getText());
        messageService = AppContainer.getInstance().getPreferences();
        //注册消息
        messageService.register(this);
        // A first load is sent only if the manager is not already refreshing, so reopening the
        // screen during a running load sends no duplicate request.
        if (!messageService.isRefreshing()) {
            //系统自动去加载
            messageService.loadMessages("0", 10);
            loadingState.set(0);
        }
        // Ties the footer row to loadingState: state 1 appends the "ProgressBar" string and any
        // other state removes it. Removing an absent string changes nothing, so repeated sets of 0
        // or -1 are harmless.
        loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (loadingState.get() == 1) {
                    items.add("ProgressBar");
                } else {
                    items.remove("ProgressBar");
                }
            }
        });
    }

    private void dismissRequestDialog() {
        FragmentUtils.removeFragment(activity, "USER_REQUEST_DIALOG_FRAGMENT");
    }

    /**
     * Clears and rebuilds items in the list's order, which also drops any "ProgressBar" footer. A
     * reused item only gets its read flag refreshed: state 1 means read and any other value means
     * unread.
     */
    private void updateItems(List<MSGModel> list) {
        items.clear();
        for (MSGModel msg : list) {
            //构建新的消息
            MessageItem item = messageMap.get(msg.getMessageId());
            if (item == null) {
                item = new MessageItem(this, msg);
                messageMap.put(msg.getMessageId(), item);
            } else {
                item.read.set(msg.getState() == 1);
            }
            items.add(item);
        }
    }

    /**
     * Uses the same fragment tag that dismissRequestDialog removes, so the two must keep the tag
     * in step.
     */
    private void showRequestDialog() {
        Bundle b = new Bundle();
        b.putBoolean("cancelable", true);
        FragmentUtils.showFragment(
                activity, ProgressDialogViewFragment.class, b, "USER_REQUEST_DIALOG_FRAGMENT");
    }

    /**
     * Records pending action 2 and shows the dialog, which stays until a MessageDeleteEvent
     * arrives or onPause removes it.
     */
    public void deleteMessage(String id, boolean retry) {
        //调用服务进行删除操作
        messageService.deleteMessage(id, retry);
        pendingAction = 2;
        showRequestDialog();
        UsageLogger.logActionWithLabel("\u6d88\u606f\u4e2d\u5fc3-\u64cd\u4f5c", "\u5217\u8868-\u5220\u9664");
    }

    /**
     * Runs only when idle and the manager reports more data, so a refresh and a page load never
     * overlap.
     */
    public void loadMore() {
        if (loadingState.get() == -1 &&
                messageService.hasMore()) {
            // Setting 1 fires the callback, which appends "ProgressBar" at once, so the last entry
            // is now the footer. For example, [A,B,C] becomes [A,B,C,"ProgressBar"] with size 4;
            // index 3 is a String, so index 2 (C) is used instead.
            loadingState.set(1);
            //取以最后的消息发布的时间为new_id，去获取上一页内容
            Object item = items.get(items.size() - 1);
            //最后的是progress bar 则取最后一项内容
            if (!(item instanceof MessageItem)) {
                item = items.get(items.size() - 2);
            }
            messageService.loadMessages(((MessageItem) item).content.get(), 10);
            UsageLogger.logAction("\u6d88\u606f\u4e2d\u5fc3-\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
        }
    }

    /**
     * Only starts when idle. The analytics action is logged only if isRefreshing() reports true
     * right after the request.
     */
    public void refresh() {
        //没有在加载操作，则手动刷新
        if (loadingState.get() == -1) {
            loadingState.set(0);
            messageService.loadMessages("0", 10);
            if (messageService.isRefreshing()) {
                UsageLogger.logAction("\u6d88\u606f\u4e2d\u5fc3-\u9996\u9875\u4e0b\u62c9\u5237\u65b0");
            }
        }
    }

    /**
     * Cancels the manager request that matches pendingAction, falls back to cancelAll when none is
     * recorded, then clears the record.
     */
    public void retryPendingAction() {
        switch (pendingAction) {
            case 2:
                messageService.cancelDelete();
                break;
            case 3:
                messageService.cancelMarkRead();
                break;
            case 4:
                messageService.cancelMarkAllRead();
                break;
            default:
                messageService.cancelAll();
        }

        pendingAction = -1;

    }

    /**
     * Stops event delivery while paused. onResume re-registers and rebuilds from the manager's
     * cached messages, so results that arrive meanwhile still appear.
     */
    public void onPause() {
        dismissRequestDialog();
        messageService.unregister(this);
    }

    /**
     * Shows the dialog again if the manager is still busy. If no list load is running,
     * loadingState returns to idle so refresh and loadMore are not blocked.
     */
    public void onLoginReturn() {
        //有后台任务则显示，否则取消请求状态
        if (messageService.isBusy()) {
            showRequestDialog();
        } else {
            pendingAction = -1;
        }

        if (!messageService.isListLoading()) {
            loadingState.set(-1);
        }
    }

    public void onResume() {
        //重新注册消息管理者
        messageService.register(this);
        //显示消息
        updateItems(messageService.getMessages());


    }

    /**
     * Besides unregistering, cancels any list request still running for this screen.
     */
    public void onDestroy() {
        messageService.unregister(this);
        messageService.cancelList();
    }


    /**
     * An empty list returns without sending a request; otherwise the first item's content is
     * passed to the manager.
     */
    public void markAllRead() {
        if (items.size() == 0) {
            return;
        }
        messageService.markAllRead(((MessageItem) items.get(0)).content.get());
        pendingAction = 4;
        showRequestDialog();
        UsageLogger.logAction("\u6d88\u606f\u4e2d\u5fc3-\u5168\u90e8\u6807\u8bb0\u4e3a\u5df2\u8bfb");
    }

    /**
     * The detail screen receives the message id under the "id" extra.
     */
    public void openDetail(String id) {
        Intent it = new Intent(activity, MessageDetailActivity.class);
        it.putExtra("id", id);
        activity.startActivity(it);
        UsageLogger.logActionWithLabel("\u6d88\u606f\u4e2d\u5fc3-\u64cd\u4f5c", "\u5217\u8868-\u67e5\u770b\u8be6\u60c5");
    }

    /**
     * 处理全部已读事件
     */
    public void onEventMainThread(MarkAllReadEvent e) {
        pendingAction = -1;
        dismissRequestDialog();
        // A nonzero code shows an error toast and leaves every read flag unchanged.
        if (e.getCode() != 0) {
            ToastUtils.showMessage(UserMessageUtils.getErrorMessage(e.getCode(), e.getMessage()));
        } else {
            for (Object o : items) {
                if (o instanceof MessageItem) {
                    ((MessageItem) o).read.set(true);
                    //更新消息状态
                    messageMap.get(((MessageItem) o).messageId).read.set(true);
                }
            }

        }
    }

    /**
     * When the list comes to rest after more than 10 pixels of movement toward the end, and the
     * last row is visible, the next page loads. For example, with 15 rows, last visible position
     * 14 equals 15 - 1. If the total is over 10 but the end is not reached, it is kept for a later
     * stop.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollDy > 10) {
                if (messageService.hasMore() &&
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                                == recyclerView.getLayoutManager().getItemCount() - 1) {
                    //只要有更多
                    loadMore();
                    //消耗此滚动
                    scrollDy = 0;
                }
            } else {
                //消耗此滚动
                scrollDy = 0;
            }
        }
    }

    /**
     * Running sum of dy since the last reset; a positive value means the list moved toward its
     * end.
     */
    private int scrollDy = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy += dy;
    }

    /**
     * 处理更新已读事件
     */
    public void onEventMainThread(MessageChangedEvent e) {
        // Rebuilds the list from the manager's cache, so reused items pick up their new read
        // state.
        pendingAction = -1;
        dismissRequestDialog();
        updateItems(messageService.getMessages());
    }

    /**
     * 处理删除消息事件
     */
    public void onEventMainThread(MessageDeleteEvent e) {
        pendingAction = -1;
        dismissRequestDialog();
        // On success, removes the exact object stored for that id; on failure, the list is left as
        // it was.
        if (e.getCode() == 0) {
            items.remove(messageMap.get(e.getMessageId()));
        } else {
            ToastUtils.showMessage(UserMessageUtils.getErrorMessage(e.getCode(), e.getMessage()));
        }
    }

    /**
     * 处理请求消息返回事件
     */
    public void onEventMainThread(SiteMessageListEvent e) {
        //有错误也显示
        if (e.getCode() != 0) {
            // The error is shown, but the event's messages still replace the list below.
            ToastUtils.showMessage(UserMessageUtils.getErrorMessage(e.getCode(), e.getMessage()));
        }

        // Going idle first removes the footer and releases the guards in refresh and loadMore
        // before the rebuild.
        loadingState.set(-1);
        //更新显示消息
        updateItems(e.getMessages());
    }
}
