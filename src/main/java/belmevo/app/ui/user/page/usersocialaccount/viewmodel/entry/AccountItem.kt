/*
 * Holds one social-account row: the owning view model, a platform type, the login class, an
 * observable bound flag, and a display name and ColorRes id derived from the platform type.
 */
package belmevo.app.ui.user.page.usersocialaccount.viewmodel.entry

import androidx.databinding.ObservableField
import belmevo.app.login.LoginItem
import belmevo.app.ui.user.ColorRes
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel

class AccountItem(val viewModel: UserSocialAccountViewModel, val platformType: Int, val platformClass: Class<out LoginItem>) {

    val boundState = ObservableField<Boolean>()

    val platformName: String

    val platformId: Int

    /**
     * Types 2, 0, 7, 9, 8 and 14 map to Google, Facebook, QQ, VK, WeChat and Alipay. Any other
     * type throws IllegalArgumentException, so rows exist only for these six.
     */
    init {
        when (platformType) {
            2 -> {
                platformName = "Google"
                platformId = ColorRes.google
            }
            0 -> {
                platformName = "Facebook"
                platformId = ColorRes.facebook
            }
            7 -> {
                platformName = "QQ"
                platformId = ColorRes.qq
            }
            9 -> {
                platformName = "VK"
                platformId = ColorRes.vk
            }
            8 -> {
                platformName = "WeChat"
                platformId = ColorRes.wechat
            }
            14 -> {
                platformName = "Alipay"
                platformId = ColorRes.alipay
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }
}
