/*
 * Describes one page: the layout that picks its binder and view pool, the data handed to that
 * binder, and an optional title that stays null with the two-argument constructor.
 */
package belmevo.app.uikit.pager;

public class PageItem {
    public final int layoutId;
    private Object data;
    private String title;

    public PageItem(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public PageItem(int layoutId, Object data, String title) {
        this.layoutId = layoutId;
        this.data = data;
        this.title = title;
    }

    /**
     * Unchecked cast to the caller's expected type.
     */
    public <O> O getData() {
        return (O) data;
    }

    public String getTitle() {
        return title;
    }
}
