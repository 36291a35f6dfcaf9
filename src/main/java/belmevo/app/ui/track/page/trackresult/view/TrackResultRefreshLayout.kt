/*
 * Pull-to-refresh layout for the track result page that installs the animated header and keeps the
 * content from moving while pulling.
 */
package belmevo.app.ui.track.page.trackresult.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TrackResultRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {

    init {
        setEnableHeaderTranslationContent(false)

        val header = TrackResultRefreshViewHeader(context)
        setRefreshHeader(header)
    }
}
