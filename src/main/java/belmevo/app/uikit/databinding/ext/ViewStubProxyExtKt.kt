/*
 * Lazily inflates the layout behind a data-binding ViewStubProxy and returns its binding, with
 * shortcuts for the list page and recycler layouts; the recycler variant can also tint the list
 * background and make the list wrap its content.
 */
@file:JvmName("ViewStubProxyExt")

package belmevo.app.uikit.databinding.ext

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.uikit.Colors
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.binding.ListPageBinding
import belmevo.app.uikit.binding.RecyclerBindingBase
import belmevo.app.uikit.utils.UITools

@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> ViewStubProxy.getBinding(
    layoutId: Int = 0
): T {
    // Once the stub has been inflated the proxy holds the binding, so later calls return it
    // without inflating again; the cast is unchecked, so T must match the layout's binding class.
    var viewBinding = binding
    if (viewBinding != null) {
        return viewBinding as T
    }
    // A layoutId of 0 keeps whatever layout is already set on the stub.
    if (layoutId != 0) {
        viewStub?.layoutResource = layoutId
    }
    viewStub?.inflate()
    viewBinding = binding
    return viewBinding as T
}


fun ViewStubProxy.getToolbarBinding(): ListPageBinding {
    return getBinding(LayoutIds.listPage)
}

fun ViewStubProxy.getRecyclerBinding(
    needSettingBackgroundColor: Boolean = false,
    isWrapContent: Boolean = false
): RecyclerBindingBase {
    // The options below are applied on every call, including when the binding already existed.
    return getBinding<RecyclerBindingBase>(LayoutIds.recycler).apply {
        if (needSettingBackgroundColor) {
            recyclerView.apply {
                setBackgroundColor(UITools.getColor(context, Colors.listBackground))
            }
        }
        if (isWrapContent) {
            recyclerView.apply {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the params are assigned back so the
                // view requests a new layout with the changed height.
                layoutParams.apply { height = -2 }.let {
                    layoutParams = it
                }
            }
        }
    }
}
