package belmevo.app.ui.base.binding.block

import belmevo.app.ui.base.vertify.ImageVerifyCodePresenter
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * Joins a form's image verification code to its page: when the presenter asks for a code, the
 * page opens the code dialog (navigation 10013 with the code type); its answer comes back to the
 * view model's onActivityResult.
 */
object ImageVerifyCodeBindHelper {
    @JvmStatic
    fun bind(binder: ObservableBinding, viewModel: MVVMViewModel, presenter: ImageVerifyCodePresenter) {
        // The scene is the code type the presenter sends. Each event posts one navigation to the
        // code dialog.
        binder.bindEvent(presenter.verifyEvent) { scene ->
            viewModel.navigationEvent.postNavigationWithObject(10013, scene)
            arrayOf()
        }
    }
}
