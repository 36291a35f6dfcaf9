package belmevo.app.ui.user.page.userbindaccount.binding

import belmevo.app.h.resource.UserBindAccountRes
import belmevo.app.ui.base.binding.account.UserCommonSetupBinding

/**
 * The bind-account page (a third-party sign-in with no account yet): the shared account setup
 * form (the e-mail and its code, then the password) under the page's title.
 */
internal class UserBindAccountBinder : UserCommonSetupBinding() {
    /**
     * A getter, so the resource text is read on every access, not fixed at construction.
     */
    override val title: String
        get() = UserBindAccountRes.title.text
}
