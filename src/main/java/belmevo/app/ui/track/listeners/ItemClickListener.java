/*
 * Forwards a view click to an ItemClickCallback along with the row position fixed at construction,
 * so one callback can serve many rows and tell them apart.
 */
package belmevo.app.ui.track.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
