package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding;

import android.graphics.Rect;
import android.view.View;

/**
 * cell可见性
 */
public final class CellVisibility {
    public static final boolean isVisibleOnScreen(View v) {
        return hasVisibleArea(v);
    }

    private static final boolean hasVisibleArea(View v) {
        Rect localRect = new Rect();
        boolean hasRect = v.getLocalVisibleRect(localRect);
        // Counts the view as visible when it is on screen and any part of it is below the top of
        // the visible area.
        return hasRect && localRect.bottom > 0;
    }
}
