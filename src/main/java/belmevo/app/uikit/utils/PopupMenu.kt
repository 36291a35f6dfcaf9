/*
 * Shows a modal drop-down menu anchored to a view, built on ListPopupWindow. Each PopupMenuItem
 * becomes a TextPairBinding row produced by the private adapter, and before showing, every row is
 * inflated and measured once so the popup is as wide as its widest row. Tapping a row dismisses
 * the popup first and then runs that item's callback.
 */
package belmevo.app.uikit.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import belmevo.app.uikit.binding.TextPairBinding
import kotlin.math.max

object PopupMenu {
    /**
     * Extension form of show that uses the receiver as anchor; the default yOffset is read from
     * the receiver's height when called, so a view not yet laid out gives 0.
     */
    fun View.showFromView(
        dataList: List<PopupMenuItem>,
        gravity: Int = Gravity.END,
        xOffset: Int = 0,
        yOffset: Int = -this.height
    ) {
        show(
            this,
            dataList,
            gravity,
            xOffset,
            yOffset
        )
    }

    /**
     * The default yOffset lifts the popup by the anchor's height, so it opens over the anchor
     * instead of below it; gravity aligns the popup to an anchor edge, END by default.
     */
    fun show(
        anchorView: View,
        dataList: List<PopupMenuItem>,
        gravity: Int = Gravity.END,
        xOffset: Int = 0,
        yOffset: Int = -anchorView.height
    ) {
        val context: Context = anchorView.context
        val popupWindow = ListPopupWindow(context).apply {
            val adapter = PopupMenuAdapter(popupWindow = this, list = dataList)
            setAdapter(adapter)
            setAnchorView(anchorView)
            setContentWidth(measureMaxItemWidth(adapter, context))
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setDropDownGravity(gravity)
            setHorizontalOffset(xOffset)
            setVerticalOffset(yOffset)
            setModal(true)
        }
        popupWindow.show()
    }

    /**
     * Measures every row unconstrained in a throwaway FrameLayout parent and keeps the widest; the
     * same view is passed back as the convert view, so rows after the first are rebound rather
     * than inflated. An empty list gives a width of 0.
     */
    private fun measureMaxItemWidth(adapter: PopupMenuAdapter, context: Context): Int {
        var maxWidth = 0

        val parent = FrameLayout(context)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = adapter.count
        var index = 0
        var view: View? = null
        if (index < count) {
            while (true) {
                view = adapter.getView(index++, view, parent)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                maxWidth = max(maxWidth, view.measuredWidth)
                if (index >= count) {
                    break
                }
            }
        }

        return maxWidth
    }

    private class PopupMenuAdapter(
        val popupWindow: ListPopupWindow,
        val list: List<PopupMenuItem>
    ) : BaseAdapter() {

        override fun getItem(i: Int): PopupMenuItem {
            return list[i]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, rootView: View?, viewGroup: ViewGroup): View {
            var rootView = rootView
            var binding: TextPairBinding? = null
            if (rootView == null) {
                binding = TextPairBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                rootView = binding.root
            } else {
                // A reused row gets its binding back from the view; if none is attached, the row
                // is returned without new data.
                binding = DataBindingUtil.getBinding<TextPairBinding>(rootView)
            }
            if (binding != null) {
                val itemData = list[i]
                // The optional title goes to the secondary text and the content to the primary
                // text.
                binding.setSecondaryText(itemData.title)
                binding.setPrimaryText(itemData.content)
                binding.setClickListener {
                    popupWindow.dismiss()
                    itemData.onClick.invoke()
                }
                binding.executePendingBindings()
            }
            return rootView
        }
    }

    class PopupMenuItem(val title: String?, val content: String, val onClick: () -> Unit) {
        constructor(content: String, onClick: () -> Unit) : this(null, content, onClick)
    }
}
