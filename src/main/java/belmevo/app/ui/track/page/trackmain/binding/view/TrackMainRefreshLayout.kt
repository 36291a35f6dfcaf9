/*
 * A pull-to-refresh container for the track main page: during construction it turns off automatic
 * load-more and installs a TrackMainRefreshViewHeader as its header.
 */
package belmevo.app.ui.track.page.trackmain.binding.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TrackMainRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    init {
        this.setEnableAutoLoadMore(false)

        this.setRefreshHeader(
            TrackMainRefreshViewHeader(
                context
            )
        )
    }
}
