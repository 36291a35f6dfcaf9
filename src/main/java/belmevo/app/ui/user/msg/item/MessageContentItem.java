/*
 * Holds one string, set at construction, in an observable field for binding; MessageItem passes
 * the message creation time.
 */
package belmevo.app.ui.user.msg.item;

import androidx.databinding.ObservableField;

public class MessageContentItem {
	public final ObservableField<String> content = new ObservableField<>();

	public MessageContentItem(String nodeInfo) {
		content.set(nodeInfo);
	}
}
