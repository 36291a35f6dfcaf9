/*
 * Builds a two-step account setup screen inside a stub layout. An app bar goes in the right stub,
 * and an email form goes in the left stub's frame. When the view model's dismiss event delivers
 * true, the email form is swapped for a password form. Both forms bind to the same
 * UserCommonSetupAccountViewModel instance, so values it holds stay available after the swap.
 * Subclasses supply only the app bar title.
 */
package belmevo.app.ui.base.binding.account

import android.view.LayoutInflater
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.AccountFrameBinding
import belmevo.app.ui.user.binding.EditBindingBase
import belmevo.app.ui.user.binding.SetupPasswordBinding
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.getBinding

internal abstract class UserCommonSetupBinding : ViewBinder<UserCommonSetupAccountViewModel, StubLayoutBinding>() {

    abstract val title: String

    override fun onBind(binder: ObservableBinding, viewModel: UserCommonSetupAccountViewModel, vb: StubLayoutBinding) {
        // 顶部
        val topStub = vb.rightStub!!
        val bind = topStub.getBinding<AppBarBinding>(LayoutIds.appBar)
        bind .setTitle(title)
        bind.setClickListener {
            // The app bar's click posts navigation code 1 to the view model's navigationEvent.
            viewModel.navigationEvent.postNavigation(1)
        }

        // The non-null assertion throws if the inflated layout has no left stub; the right stub
        // above is asserted the same way.
        val leftStub = vb.leftStub!!
        val leftBinding = leftStub.getBinding<AccountFrameBinding>(LayoutIds.accountFrame)
        // 添加邮箱表单
        val context = vb.root.context
        val fragmentEmailPage = EditBindingBase.inflate(LayoutInflater.from(context))
        leftBinding.frameLayout.addView(fragmentEmailPage.root)
        val emailBind = UserCommonSetupEmailBinding().bind(viewModel, fragmentEmailPage)
        // The lambda's returned array lists the bindings attached to this event. On true, the
        // email binding is disposed before its views are removed, and the password binding is
        // returned alongside it. On false or null, no bindings are returned.
        binder.bindEvent(viewModel.dismissEvent) { dismiss ->
            if (dismiss == true) {
                // 解除原页面的绑定
                emailBind.dispose()
                // Removing all views before adding the password page leaves exactly one form in
                // the frame.
                leftBinding.frameLayout.removeAllViews()
                val fragmentPasswordPage = SetupPasswordBinding.inflate(LayoutInflater.from(context))
                leftBinding.frameLayout.addView(fragmentPasswordPage.root)
                arrayOf(emailBind, UserCommonSetupPasswordBinding().bind(viewModel, fragmentPasswordPage))
            } else {
                arrayOf<ObservableBinding>()
            }
        }
    }
}
