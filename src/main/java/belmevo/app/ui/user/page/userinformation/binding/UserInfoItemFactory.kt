/*
 * Builds the rows of the user information list as BindingItem values for a recycler adapter. Six
 * factories use the row layout, and their payload is an array of code-to-value pairs: a title
 * text, a content string for some rows, a highlight flag and a click listener that calls the
 * caller's lambda. The email factory instead pairs the email layout with the view model itself, so
 * that row is bound from the view model and not from pairs. Callers supply all click behaviour,
 * and the object keeps no state between calls.
 */
package belmevo.app.ui.user.page.userinformation.binding

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.h.resource.UserSecurityKeys
import belmevo.app.h.resource.UserSocialBindKeys
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.UserCodes
import belmevo.app.ui.user.page.userinformation.viewmodel.UserInformationViewModel
import belmevo.app.uikit.binding.recycler.BindingItem

object UserInfoItemFactory {
    /**
     * Row with a title only and no content pair; the highlight flag is false and each click runs
     * onClick.
     */
    fun createPlainItem(onClick: () -> Unit): BindingItem {
        return BindingItem(
            LayoutIds.rowItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, UserSecurityKeys.title.text), Pair2.of(UserCodes.CODE_HIGHLIGHTED, false),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick.invoke() })
        ))
    }

    /**
     * The country string is stored as given under the content code, next to the country label
     * title, so an empty string gives an empty content value.
     */
    fun createCountryItem(country: String, onClick: () -> Unit): BindingItem {
        return BindingItem(
            LayoutIds.rowItem,
            arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, UserBaseInfoRes.labCountry.text),
            Pair2.of(UserCodes.CODE_CONTENT, country),
            Pair2.of(UserCodes.CODE_HIGHLIGHTED, false),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick.invoke() })
        ))
    }

    /**
     * No pair array here: the view model is the item's data, and it is rendered by whatever binder
     * the adapter has registered for the email layout.
     */
    fun createViewModelItem(viewModel: UserInformationViewModel): BindingItem {
        return BindingItem(LayoutIds.emailItem, viewModel)
    }

    /**
     * The only row with the highlight flag set to true, titled with the sign-out text.
     */
    fun createToggleItem(onClick: () -> Unit): BindingItem {
        return BindingItem(
            LayoutIds.rowItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, GlobalNavigationKeys.userQuit.text), Pair2.of(UserCodes.CODE_HIGHLIGHTED, true),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick.invoke() })))
    }

    /**
     * The nickname is stored as given; UserInformationBinding swaps in a fallback text before
     * calling this when the nickname is null or empty.
     */
    fun createNickNameItem(nickName: String, onClick: () -> Unit): BindingItem {
        return BindingItem(LayoutIds.rowItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, UserBaseInfoRes.labNickname.text),
            Pair2.of(UserCodes.CODE_CONTENT, nickName), Pair2.of(UserCodes.CODE_HIGHLIGHTED, false),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick() })))
    }

    /**
     * Title-only row built the same way as createPlainItem, differing only in the title text.
     */
    fun createActionItem(onClick: () -> Unit): BindingItem {
        return BindingItem(LayoutIds.rowItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, GlobalWords.otherMailbox.text), Pair2.of(UserCodes.CODE_HIGHLIGHTED, false),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick() })))
    }

    /**
     * Title-only row with the highlight flag false, like the other plain rows.
     */
    fun createSecondaryItem(onClick: () -> Unit): BindingItem {
        return BindingItem(LayoutIds.rowItem, arrayOf<Pair2<Int, Any?>>(Pair2.of(UserCodes.CODE_TITLE, UserSocialBindKeys.title.text), Pair2.of(UserCodes.CODE_HIGHLIGHTED, false),
            Pair2.of(UserCodes.CODE_CLICK_LISTENER, View.OnClickListener { onClick() })))
    }
}
