/*
 * Holds the observable texts of one message body for data binding. id holds the content, and
 * refresh copies it into subject. loadBody renders HTML into a WebView, and delete acts through
 * the parent MessageItem's view model.
 */
package belmevo.app.ui.user.msg.item;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.MessageWords;

public class MessageBodyItem {
	public final ObservableField<String> subject = new ObservableField<>("");
	public final ObservableField<String> sender = new ObservableField<>();
	public final ObservableField<String> date = new ObservableField<>();
	public final ObservableField<String> body = new ObservableField<>();

	public final ObservableBoolean loading = new ObservableBoolean(false);
	public final ObservableBoolean empty = new ObservableBoolean(false);

	public String id;
	public MessageItem parent;

	/**
	 * text becomes id. body, sender and date start as fixed resource texts, and subject stays
	 * empty until refresh runs.
	 */
	public MessageBodyItem(MessageItem messageItem, String text) {
		id = text;
		parent = messageItem;
		body.set(GlobalDialogRes.buttonRefresh.getText());
		sender.set(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
		date.set(MessageWords.gTableDate.getText());
	}

	/**
	 * 加载HTML文本
	 *
	 * @param webView webView
	 * @param html    html内容
	 */
	public static void loadBody(WebView webView, String html) {
		if (!TextUtils.isEmpty(html)) {
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
		// INVISIBLE, not GONE, keeps the layout space for an empty body. Content loaded earlier
		// stays in the WebView but is hidden.
		webView.setVisibility(TextUtils.isEmpty(html) ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Asks the parent's view model to load the parent message's detail, which also shows the
	 * progress dialog.
	 */
	public void delete() {
		parent.viewModel.requestDetail(parent.id);
	}

	/**
	 * empty becomes true for a null or empty id, and subject then holds that same value.
	 */
	public void refresh() {
		subject.set(this.id);
		empty.set(TextUtils.isEmpty(this.id));
	}
}
