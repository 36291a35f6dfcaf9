package belmevo.app.uikit.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size (in px) between the items: above each item but the first in a
 * vertical list, left of each but the first in a horizontal one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;

    public SpaceItemDecoration(int orientation, int size) {
        this.orientation = orientation;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = parent.getChildAdapterPosition(view) > 0 ? size : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, gap, 0, 0);
        } else {
            outRect.set(gap, 0, 0, 0);
        }
    }
}
