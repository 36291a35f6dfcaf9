/*
 * Wraps one MSGModel as detail rows in a fixed order: title, creation time, a divider marker
 * string and the body. bodyItem is kept for direct access.
 */
package belmevo.app.ui.user.msg.item;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import belmevo.app.backend.msg.database.MSGModel;

public class MessageItem {
	public final ObservableList<Object> children = new ObservableArrayList<>();
	public ObservableField<Object> status = new ObservableField<>();
	public MessageDetailViewModel viewModel;

	public MessageBodyItem bodyItem;

	public String id;

	public MessageItem(MessageDetailViewModel viewModel, MSGModel message) {
		this.viewModel = viewModel;
		/*
		集合元素顺序为:
					0标题
					1日期
					2分割线
					3正文
		 */
		children.add(new MessageTitleItem(message.getTitle()));
		children.add(new MessageContentItem(message.getCreateTime()));
		children.add("dividing_line");

		// The content becomes the body id, so a message with empty content triggers a detail
		// request when selected.
		children.add(bodyItem = new MessageBodyItem(this, message.getContent()));

		this.id = message.getMessageId();
	}
}
