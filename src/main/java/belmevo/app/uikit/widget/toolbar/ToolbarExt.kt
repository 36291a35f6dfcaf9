/*
 * Turns ToolbarItem descriptions into Toolbar menu entries whose action views are inflated
 * data-binding layouts. The create functions choose a layout id and fill the extras map with
 * binding variables. setItems and setMoreItems split items into up to two visible slots and an
 * overflow. applyItems clears the menu, inflates a menu resource picked by the first item's layout
 * and binds each item. Overflow items sit behind a more entry at menu index 2, which opens a
 * PopupMenu listing them.
 */
@file:JvmName("ToolbarExt")

package belmevo.app.uikit.widget.toolbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import belmevo.app.h.resource.GlobalWords
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.MenuIds
import belmevo.app.uikit.utils.PopupMenu
import belmevo.app.uikit.utils.PopupMenu.PopupMenuItem

/**
 *
 * 创建一个按钮
 * @param text 显示的文本
 * @param onClick 点击效果
 * @return ToolbarItem
 */
fun createItem(text: String?, onClick: (v: View) -> Unit): ToolbarItem {
    // The text fills the label variable and also becomes the tooltip, and a null text becomes an
    // empty string.
    return ToolbarItem(LayoutIds.toolbarTextItem, text ?: "", onClick).apply {
        extras[BindingIds.label] = text ?: ""
    }
}

/**
 *
 * 创建一个带标题文本+按钮
 * @param title 标题
 * @param text 显示的文本
 * @param onClick 点击效果
 * @return ToolbarItem
 */
fun createTitledItem(title: String?, text: String?, onClick: (v: View) -> Unit): ToolbarItem {
    // Here the text is only the tooltip; a non-null title binds to the text variable, and a null
    // one leaves that variable unset.
    return ToolbarItem(LayoutIds.toolbarTitledItem, text ?: "", onClick).apply {
        title?.let {
            extras[BindingIds.text] = it
        }
    }
}

/**
 *
 * 创建一个开关按钮
 * @param title 标题
 * @param text 文本
 * @param selected 是否选中
 * @param onClick 点击
 * @return ToolbarItem
 */
fun createToggleItem(title: String?, text: String?, selected: Boolean, onClick: (v: View) -> Unit): ToolbarItem {
    return ToolbarItem(LayoutIds.toolbarToggleItem, text ?: "", onClick).apply {
        // enabled carries the selected state into the toggle layout.
        extras[BindingIds.enabled] = selected
        title?.let {
            extras[BindingIds.text] = it
        }
    }
}

/**
 *
 * 设置Items,超过2个会变成更多
 * @param items Items
 */
fun Toolbar.setItems(vararg items: ToolbarItem) {
    val toolbarItems = items.toList()
    // For example, five items give two visible slots and three popup entries, while one or two
    // items create no more entry.
    when (items.size) {
        0 -> menu.clear()
        in 1..2 -> {
            applyItems(toolbarItems, emptyList())
        }
        else -> applyItems(toolbarItems.subList(0, 2), toolbarItems.subList(2, items.size))
    }
}

/**
 *
 * 设置更多Items
 * @param items 放在更多菜单中的ToolbarItem
 */
fun Toolbar.setMoreItems(vararg items: ToolbarItem) {
    // Every item goes into the popup, and applyItems binds nothing to the visible slots.
    if (items.isEmpty()) {
        menu.clear()
    } else {
        applyItems(emptyList(), items.toList())
    }
}

/**
 *
 * 设置Items
 * @param items Layout不为more的Items
 * @param moreItems Layout为more的Items
 */
fun Toolbar.applyItems(items: List<ToolbarItem>, moreItems: List<ToolbarItem>) {
    // Clearing first makes each call replace the earlier setup rather than add to it.
    menu.clear()

    if (items.isNotEmpty()) {
        // Only the first item's layout picks the menu resource, and a layout id outside these
        // three throws IllegalArgumentException.
        when (items.firstOrNull()?.iconId) {
            LayoutIds.toolbarTitledItem, LayoutIds.toolbarToggleItem -> inflateMenu(MenuIds.firstMenu)
            LayoutIds.toolbarTextItem -> inflateMenu(MenuIds.secondMenu)
            LayoutIds.toolbarThirdMenuItem -> inflateMenu(MenuIds.thirdMenu)
            else -> throw IllegalArgumentException()
        }

        // Item i binds to menu slot i, so the inflated menu needs at least as many entries as
        // items, plus a third slot when a more entry is used.
        items.forEachIndexed { index, item ->
            menu.getItem(index).apply {
                isVisible = true
                bindMenuItem(this, item)
            }
        }
    } else {
        // With no visible items, firstMenu still supplies the slot at index 2 for the more entry.
        inflateMenu(MenuIds.firstMenu)
    }

    if (moreItems.isNotEmpty()) {
        menu.getItem(2).apply {
            isVisible = true
            bindMenuItem(this, createMoreItem { v ->
                PopupMenu.show(v, moreItems.map { item ->
                    PopupMenuItem(item.extras[BindingIds.text] as String?, item.tooltips) {
                        // The handler receives the more button's view, not a view of the item
                        // itself.
                        item.onClick.invoke(v)
                    }
                }, Gravity.TOP or Gravity.START)
            })
        }
    }
}

/**
 *
 * 绑定MenuItem
 * @param menuItem MenuItem
 * @param toolbarItem ToolbarItem
 */
private fun bindMenuItem(menuItem: MenuItem, toolbarItem: ToolbarItem) {
    // Inflates the item's layout with no parent, then sets each extras key as a binding variable
    // id with its value.
    val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(menuItem.actionView.context),
        toolbarItem.iconId,
        null,
        false
    )
    toolbarItem.extras.forEach {
        viewDataBinding.setVariable(it.key, it.value)
    }
    (menuItem.actionView as? ViewGroup)?.addView(viewDataBinding.root)
    // The listener and the tooltip are attached to the menu item's action view, which hosts the
    // inflated layout.
    menuItem.actionView.setOnClickListener {
        toolbarItem.onClick.invoke(it)
    }
    TooltipCompat.setTooltipText(menuItem.actionView, toolbarItem.tooltips)
}

private fun createMoreItem(onClick: (v: View) -> Unit): ToolbarItem {
    // The more entry's tooltip is the shared otherMore word.
    return ToolbarItem(LayoutIds.toolbarMoreItem, GlobalWords.otherMore.text, onClick).apply {
        // This string is bound as the text variable of the more item layout.
        extras[BindingIds.text] = "f02c"
    }
}
