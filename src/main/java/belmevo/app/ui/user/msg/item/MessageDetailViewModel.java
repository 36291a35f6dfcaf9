/*
 * Drives the message detail screen. reloadList builds items from the manager's messages, and
 * selectedIndex picks the one shown; selecting a message whose body id is empty requests its
 * detail. Each request shows a progress dialog, and pendingAction records what it covers: 0 for
 * detail, 1 for delete, -1 for none. Results reach the onEventMainThread methods while the
 * instance is registered with the manager, and onReturn cancels both requests and unregisters.
 */
package belmevo.app.ui.user.msg.item;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.msg.database.MSGModel;
import belmevo.app.fundamental.analytics.UsageLogger;
import belmevo.app.message.MessageDeleteEvent;
import belmevo.app.message.MessageEditEvent;
import belmevo.app.message.SiteMessageManager;
import belmevo.app.progressdialog.ProgressDialogViewFragment;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.fragment.FragmentUtils;
import belmevo.app.ui.user.UserMessageUtils;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;

public class MessageDetailViewModel {
	public final ObservableArrayList<MessageItem> items = new ObservableArrayList<>();
	public final ObservableInt selectedIndex = new ObservableInt(-1);
	public MessageDetailActivity activity;
	public String messageId;
	/**
	 * Keeps one MessageItem per message id across reloads. Entries are added but never removed, so
	 * a deleted message stays here after it leaves items.
	 */
	public Map<String, MessageItem> itemMap = new HashMap<>();
	private int pendingAction = -1;


	private final SiteMessageManager manager;

	public MessageDetailViewModel(final MessageDetailActivity activity, Bundle savedInstanceState) {
		this.activity = activity;
		manager = AppContainer.getInstance().getPreferences();
		manager.register(this);
		readMessageId(activity.getIntent(), savedInstanceState);

		// Fires on each change of selectedIndex. It updates messageId, then either fetches the
		// body or, when one is already stored, copies it into subject.
		selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				MessageItem selectedItem = items.get(selectedIndex.get());
				messageId = selectedItem.id;

				if (TextUtils.isEmpty(selectedItem.bodyItem.id)) {
					requestDetail(messageId);
				} else {
					selectedItem.bodyItem.refresh();
				}
			}
		});
	}

	private void adjustSelection() {
		if (items.size() > 0) {
			// Clamps the index to the new last position: with 3 items and index 2, removing one
			// gives 1. notifyChange fires the callback even when the value is unchanged, so the
			// item that slid into the old slot gets shown.
			selectedIndex.set(selectedIndex.get() > items.size() - 1 ? items.size() - 1 : selectedIndex.get());
			selectedIndex.notifyChange();
		} else {
			activity.navigateBack();
		}
	}

	private void dismissRequestDialog() {
		FragmentUtils.removeFragment(activity, "USER_REQUEST_DIALOG_FRAGMENT");
	}

	/**
	 * Precedence is saved state, then the intent extra, then the data URI's query parameter. If
	 * none applies, messageId keeps its previous value.
	 */
	private void readMessageId(Intent intent, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			messageId = savedInstanceState.getString("id");
		} else if (intent.hasExtra("id")) {
			//intent参数可以是id
			messageId = intent.getStringExtra("id");
		} else {
			//uri参数
			Uri uri = intent.getData();
			if (uri != null) {
				messageId = uri.getQueryParameter("id");
			}
		}
	}

	private void showRequestDialog() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("cancelable", true);
		FragmentUtils.showFragment(activity, ProgressDialogViewFragment.class, bundle, "USER_REQUEST_DIALOG_FRAGMENT");
	}

	/**
	 * Cancels whichever request the dialog covered. A cancelled detail load leaves the body's
	 * loading flag set.
	 */
	public void onDialogResult() {
		switch (pendingAction) {
			case 0:
				manager.cancelDetail();
				itemMap.get(messageId).bodyItem.loading.set(true);
				break;
			case 1:
				manager.cancelDelete();
				break;
			default:
		}
		pendingAction = -1;
	}

	public void requestDelete() {
		manager.deleteMessage(messageId, true);
		pendingAction = 1;
		showRequestDialog();
		UsageLogger.logActionWithLabel("消息中心-操作", "详情-删除");
	}

	public void requestDetail(String id) {
		manager.loadDetail(id);
		pendingAction = 0;
		showRequestDialog();
	}

	public void onReturn() {
		dismissRequestDialog();
		manager.cancelDetail();
		manager.cancelDelete();
		manager.unregister(this);
	}

	public void resumePendingDialog() {
		if (manager.isBusy()) {
			showRequestDialog();
		} else {
			pendingAction = -1;
		}
	}

	/**
	 * Existing items are reused by id, so bodies already loaded survive a reload, and all rows
	 * arrive in one addAll. If messageId is not among the messages, the screen closes.
	 */
	public void reloadList() {
		manager.register(this);
		items.clear();
		List<MSGModel> messages = manager.getMessages();
		List<MessageItem> localItems = new ArrayList<>();
		//更新列表
		for (MSGModel message : messages) {
			MessageItem item = itemMap.get(message.getMessageId());
			if (item == null) {
				item = new MessageItem(this, message);
				itemMap.put(message.getMessageId(), item);
			}
			localItems.add(item);
		}
		//指出当前消息
		MessageItem selectedItem = itemMap.get(messageId);
		//合并元素
		items.addAll(localItems);

		int index = items.indexOf(selectedItem);
		if (index != -1) {
			selectedIndex.set(index);
		} else {
			activity.navigateBack();
		}
	}

	public void saveState(Bundle bundle) {
		bundle.putString("id", messageId);
	}

	/**
	 * Code 0 is success: the returned content becomes the body id and the selected item's subject.
	 * Any other code leaves loading set.
	 */
	public void onEventMainThread(MessageEditEvent event) {
		dismissRequestDialog();
		itemMap.get(messageId).status.notifyChange();
		pendingAction = -1;
		MessageItem item = itemMap.get(messageId);
		item.bodyItem.loading.set(event.getCode() != 0);

		if (event.getCode() == 0) {
			item.bodyItem.id = event.getContent();
			item.bodyItem.refresh();

			items.get(selectedIndex.get()).bodyItem.subject.set(event.getContent());
		}
	}

	/**
	 * On success the row is found by the event's id, removed from items only, and the selection is
	 * clamped again. On failure a toast shows text built from the code and message.
	 */
	public void onEventMainThread(MessageDeleteEvent event) {
		pendingAction = -1;
		dismissRequestDialog();

		if (event.getCode() == 0) {
			MessageItem item = itemMap.get(event.getMessageId());
			if (item != null) {
				items.remove(item);
				adjustSelection();
			}
		} else {
			ToastUtils.showMessage(UserMessageUtils.getErrorMessage(event.getCode(), event.getMessage()));
		}
	}
}
