/*
 * Holds a message title in an observable field for data binding, set once at construction.
 */
package belmevo.app.ui.user.msg.item;

import androidx.databinding.ObservableField;

public class MessageTitleItem {
	public final ObservableField<String> title = new ObservableField<>();

	public MessageTitleItem(String title) {
		this.title.set(title);
	}
}
