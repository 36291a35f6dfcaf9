/*
 * Preconfigures SmartRefreshLayout so each instance, whether built in code or from XML, uses the
 * bubble header and does not load more automatically at the bottom.
 */
package belmevo.app.uikit.widget.refreshview

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CustomRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {

    init {
        this.setRefreshHeader(BubbleRefreshViewHeader(context))
        this.setEnableAutoLoadMore(false)
    }

}
