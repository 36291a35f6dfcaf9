/*
 * Adapts a shared list of mixed objects to a RecyclerView. The view type is a layout id:
 * ITEM_MESSAGE for MessageItem rows and ITEM_OTHER for anything else. Each holder inflates that
 * layout and binds the object to it. The list is held by reference, so its owner must notify the
 * adapter of changes.
 */
package belmevo.app.ui.user.msg.main.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.msg.main.MessageItem;

public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
	private List<Object> items;
	private LayoutInflater inflater;
	public MessageListAdapter(List<Object> items, Activity activity) {
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public MessageViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		return MessageViewHolder.create(inflater, parent, viewType);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (items.get(position) instanceof MessageItem) {
			return LayoutIds.ITEM_MESSAGE;
		}
		return LayoutIds.ITEM_OTHER;
	}
}
