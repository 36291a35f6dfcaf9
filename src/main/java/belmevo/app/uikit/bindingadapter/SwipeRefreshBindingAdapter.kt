/*
 * Binding adapter that drives a SwipeRefreshLayout's refreshing indicator from a nullable Boolean.
 */
package belmevo.app.uikit.bindingadapter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshBindingAdapter {
    companion object {
        @JvmStatic
        @androidx.databinding.BindingAdapter("isRefreshing")
        fun setRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean?) {
            // A null value is ignored, and the setter is only called when the state actually
            // changes.
            isRefreshing ?: return
            if (isRefreshing == view.isRefreshing) {
                return
            }
            view.isRefreshing = isRefreshing
        }
    }
}
