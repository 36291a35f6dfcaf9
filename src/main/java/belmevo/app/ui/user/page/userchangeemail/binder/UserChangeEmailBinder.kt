/*
 * Builds the change-email page. It sets the toolbar title and back click, then places an old-email
 * form in the content frame and binds it with EmailInputBinder. When dismissEvent delivers true,
 * it disposes that binding and swaps the frame's contents for a new-email form bound by
 * SetupEmailBinder.
 */
package belmevo.app.ui.user.page.userchangeemail.binder

import android.view.LayoutInflater
import android.view.View
import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ContainerBinding
import belmevo.app.ui.user.binding.FrameBinding
import belmevo.app.ui.user.binding.UserCenterEditBaseBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class UserChangeEmailBinder : ViewBinder<UserChangeEmailViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserChangeEmailViewModel, vb: StubLayoutBinding) {
        // rightStub and leftStub are force-unwrapped, so both stubs must be present in the layout
        // or this throws.
        vb.rightStub!!.getBinding<AppBarBinding>(LayoutIds.toolbarStub).apply {
            setTitle(UserBaseInfoRes.modifyEmailModify.text)
            setClickListener { onBackClick(viewModel, it) }
        }

        // 内容部分
        vb.leftStub!!.getBinding<FrameBinding>(LayoutIds.contentStub).apply {
            // viewStub 不需要绑定viewModel
            val inflater = LayoutInflater.from(vb.root.context)
            val itemVb = UserCenterEditBaseBinding.inflate(inflater)
            // Clearing first keeps the frame holding exactly one form item.
            container.removeAllViews()
            container.addView(itemVb.root)

            // The first binding is kept so that showNewContent can dispose it before replacing the
            // view it drives.
            val curBinder = EmailInputBinder().bind(viewModel, itemVb)
            binder.bindEvent(viewModel.dismissEvent) {
                showNewContent(curBinder, inflater, this, viewModel, it)
            }
        }
    }

    private fun onBackClick(viewModel: UserChangeEmailViewModel, view: View) {
        // Posts navigation code 1, the same code the view model posts after a successful new-email
        // submit.
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun showNewContent(curBinder: ObservableBinding, inflater: LayoutInflater,
                               contentVb: FrameBinding, viewModel: UserChangeEmailViewModel, isNew: Boolean?): Array<ObservableBinding> {
        if (isNew == true) {
            // Disposing first ends the old form's handlers, including its countdown listener on
            // successEvent, before its view is removed.
            curBinder.dispose()
            // 插入另外一个ItemBinding
            val setupItemVb = ContainerBinding.inflate(inflater)
            contentVb.container.removeAllViews()
            contentVb.container.addView(setupItemVb.root)
            // 绑定
            return arrayOf(
                    SetupEmailBinder().bind(viewModel, setupItemVb)
            )
        }
        // A null or false dismissEvent leaves the old-email form and its binding in place.
        return emptyArray()
    }
}
