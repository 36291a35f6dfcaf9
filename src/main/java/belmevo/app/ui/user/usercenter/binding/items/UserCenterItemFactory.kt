package belmevo.app.ui.user.usercenter.binding.items

import android.graphics.Color
import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalNavigationMenuKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserCenterMainKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.binding.recycler.BindingItem

/**
 * The rows of the user-centre tab. The header and the settings row are bound by their own binders
 * (they follow the view model); every other row is a fixed set of binding variables for
 * VariableBinder.
 */
class UserCenterItemFactory private constructor() {

    /**
     * There is one shared instance, and the private constructor keeps it the only one.
     */
    companion object {
        @JvmStatic
        val instance = UserCenterItemFactory()
    }

    /** Account card: who is signed in, the tracked numbers against the plan's limit. */
    fun createHeaderItem(viewModel: UserCenterViewModel): BindingItem {
        return BindingItem(LayoutIds.userInfo, viewModel)
    }

    /** Section title above the account rows. */
    fun createFeedbackItem(): BindingItem {
        return section(GlobalNavigationKeys.userUser.text)
    }

    /** The carrier list (menu entry "05"). */
    fun createCountItem(onClick: () -> Unit): BindingItem {
        return row(GlobalNavigationMenuKeys.name.getTextFor("05"), onClick)
    }

    /** The settings row, with the badge of the settings node. */
    fun createFooterItem(viewModel: UserCenterViewModel): BindingItem {
        return BindingItem(LayoutIds.badgeItem, viewModel)
    }

    /** Section title above the help and about rows. */
    fun createBannerItem(): BindingItem {
        return section(GlobalNavigationKeys.otherMore.text)
    }

    /**
     * The row is titled with the help word; what it opens is up to the caller's onClick.
     */
    fun createHelpItem(onClick: () -> Unit): BindingItem {
        return row(GlobalWords.otherHelp.text, onClick)
    }

    /** Reporting a problem by mail. */
    fun createLogoutItem(onClick: () -> Unit): BindingItem {
        return row(UserCenterMainKeys.supportReportBug.text, onClick)
    }

    /** The donate page (menu entry "17"). */
    fun createHistoryItem(onClick: () -> Unit): BindingItem {
        return row(GlobalNavigationMenuKeys.name.getTextFor("17"), onClick)
    }

    /** The about pages (menu entry "04"). */
    fun createAccountItem(onClick: () -> Unit): BindingItem {
        return row(GlobalNavigationMenuKeys.name.getTextFor("04"), onClick)
    }

    /** The closing line with the app's version. */
    fun createIconItem(): BindingItem {
        // The text is the version word, a space, then the app's version name, drawn in grey.
        return BindingItem(LayoutIds.feedbackItem, arrayOf<Pair2<Int, Any?>>(
            Pair2.of(UserCodes.TEXT, GlobalWords.otherVersion.text + " " + AppContext2.getVersionName()),
            Pair2.of(UserCodes.TEXT_COLOR, Color.GRAY)))
    }

    /**
     * Section titles use the historyItem layout and set only the text variable; a null title is
     * passed on as it is.
     */
    private fun section(title: String?): BindingItem {
        return BindingItem(LayoutIds.historyItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.text, title)))
    }

    /**
     * Every row is enabled and reuses the countItem layout whatever its name. The plain lambda is
     * wrapped in an OnClickListener, so callers pass no View type.
     */
    private fun row(title: String?, onClick: () -> Unit): BindingItem {
        return BindingItem(LayoutIds.countItem, arrayOf<Pair2<Int, Any?>>(
            Pair2.of(UserCodes.TITLE, title),
            Pair2.of(UserCodes.ENABLED, true),
            Pair2.of(UserCodes.ITEM_CLICK_LISTENER, View.OnClickListener { onClick() })))
    }
}
