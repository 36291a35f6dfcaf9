/*
 * Passes each view click to a shared callback along with the position fixed at construction, so
 * one callback can tell list rows apart by index.
 */
package belmevo.app.ui.user.listener;

import android.view.View;

/**
 * 按照位置绑定的点击
 */

public final class PositionClickListener implements View.OnClickListener {
	public interface ItemClickCallback {
		void onItemClick(int position, View view);
	}

	final ItemClickCallback callback;
	final int position;

	public PositionClickListener(ItemClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		callback.onItemClick(position, v);
	}
}
