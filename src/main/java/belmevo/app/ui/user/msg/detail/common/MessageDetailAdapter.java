/*
 * Feeds one message's child items to a RecyclerView. Each item's class picks a layout id, and that
 * id is also the view type given to MessageDetailItemBindingHolder for inflation and binding.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.msg.item.MessageBodyItem;
import belmevo.app.ui.user.msg.item.MessageContentItem;
import belmevo.app.ui.user.msg.item.MessageTitleItem;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailItemBindingHolder> {
	private Activity activity;
	private List<Object> items;
	private LayoutInflater inflater;

	public MessageDetailAdapter(Activity activity, List<Object> items) {
		this.items = items;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public void onBindViewHolder(final MessageDetailItemBindingHolder holder, int position) {
		Object item = items.get(position);
		holder.bind(item);
	}

	@Override
	public MessageDetailItemBindingHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		return MessageDetailItemBindingHolder.create(
			activity,
			inflater,
			parent,
			viewType
		);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(final int position) {
		// The view type is the layout resource id itself, so onCreateViewHolder can inflate it
		// directly. An item of any other class falls back to the default item layout.
		Object item = items.get(position);
		if (item instanceof MessageTitleItem) {
			return LayoutIds.messageTitleItem;
		} else if (item instanceof MessageContentItem) {
			return LayoutIds.messageContentItem;
		} else if (item instanceof MessageBodyItem) {
			return LayoutIds.messageBodyItem;
		}
		return LayoutIds.messageDefaultItem;
	}
}
