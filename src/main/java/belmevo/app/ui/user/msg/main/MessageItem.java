/*
 * Wraps one stored message as bindable fields for a list row: the constructor copies the id and
 * title from the message model, marks the row read when the state equals 1, and keeps the owning
 * view model.
 */
package belmevo.app.ui.user.msg.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.backend.msg.database.MSGModel;

public class MessageItem {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableBoolean read = new ObservableBoolean(false);
    public MessageMainViewModel mainViewModel;
    public String messageId;

    public MessageItem(MessageMainViewModel mainViewModel, MSGModel msg) {
        messageId = msg.getMessageId();
        title.set(msg.getTitle());
        // The content field is filled with the creation time, not a message body.
        content.set(msg.getCreateTime());
        read.set(msg.getState() == 1);
        this.mainViewModel = mainViewModel;
    }
}
