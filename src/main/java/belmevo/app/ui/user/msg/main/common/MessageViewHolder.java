/*
 * Wraps any generated binding as a RecyclerView holder. create inflates the layout whose id is the
 * view type without attaching it, leaving that to RecyclerView. bind sets the row object as the
 * ITEM variable and runs the bindings at once, so the views match the item before they are drawn.
 */
package belmevo.app.ui.user.msg.main.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserCodes;

public class MessageViewHolder extends RecyclerView.ViewHolder {
	private ViewDataBinding binding;
	public MessageViewHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	static MessageViewHolder create(LayoutInflater inflater, ViewGroup parent, int layoutId) {
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
		return new MessageViewHolder(binding);
	}

	public void bind(Object item) {
		binding.setVariable(UserCodes.ITEM, item);
		binding.executePendingBindings();
	}
}
