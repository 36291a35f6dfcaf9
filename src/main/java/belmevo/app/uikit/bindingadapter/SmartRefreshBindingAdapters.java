/*
 * Data-binding adapters that drive a SmartRefreshLayout's refreshing state and turn its load-more
 * and pull-to-refresh features on or off.
 */
package belmevo.app.uikit.bindingadapter;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshBindingAdapters {
    @BindingAdapter(value = {"belmevo_refreshing"})
    public static void setRefreshing(SmartRefreshLayout view, @Nullable Boolean value) {
        // A null value is ignored, and a value equal to the current state returns early, so
        // autoRefresh or finishRefresh runs only when the bound state actually changes.
        if (value == null || value == view.isRefreshing()) {
            return;
        }
        // True starts a refresh through autoRefresh; false ends the refresh in progress.
        if (value) {
            view.autoRefresh();
        } else {
            view.finishRefresh();
        }
    }

    @BindingAdapter(value = {"belmevo_enableLoadMore"})
    public static void setEnableLoadMore(SmartRefreshLayout view, boolean value) {
        // Takes a primitive boolean, so the bound expression must not be null.
        view.setEnableLoadMore(value);
    }

    /**
     * Turns pull-to-refresh on or off; null leaves the layout as it is.
     */
    @BindingAdapter(value = {"belmevo_refreshEnabled"})
    public static void setRefreshEnabled(SmartRefreshLayout view, @Nullable Boolean value) {
        if (value != null) {
            view.setEnableRefresh(value);
        }
    }
}
