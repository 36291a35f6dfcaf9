package belmevo.app.ui.user.page.userforgetpassword.binding

import belmevo.app.h.resource.UserForgetPasswordRes
import belmevo.app.ui.base.binding.account.UserCommonSetupBinding

/**
 * The forgot-password page: the shared account setup form (the e-mail and its code, then the new
 * password) under the page's title.
 */
internal class UserForgetPasswordBinding : UserCommonSetupBinding() {
    /**
     * Read on every access, so it follows the resource's current text.
     */
    override val title: String
        get() = UserForgetPasswordRes.title.text
}
