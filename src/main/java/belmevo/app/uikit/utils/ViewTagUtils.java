/*
 * Marks views through a dedicated tag key; any non-null tag counts as marked.
 */
package belmevo.app.uikit.utils;

import android.view.View;

import belmevo.app.uikit.ViewIds;

public class ViewTagUtils {
    public static boolean hasMarkTag(View view) {
        Object tag = view.getTag(ViewIds.tag_mark);
        return null != tag;
    }

    /**
     * Passing null clears the mark.
     */
    public static void setMarkTag(View view, String tag) {
        view.setTag(ViewIds.tag_mark, tag);
    }
}
