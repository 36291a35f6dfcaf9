/*
 * Builds the track result screen. The pager layout is inflated, TrackResultBinder binds it to the
 * view model, and two helpers are hooked to the view model before the root view is returned.
 */
package belmevo.app.ui.track.page.trackresult

import android.os.Bundle
import android.view.View
import belmevo.app.ui.track.binding.TrackPagerBinding
import belmevo.app.ui.track.page.trackresult.pager.TrackResultBinder
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.FragmentDialogLauncher
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackResultActivity : MVVMActivity<TrackResultViewModel>() {
    override fun createView(viewModel: TrackResultViewModel): View {
        val viewBinding = TrackPagerBinding.inflate(layoutInflater)
        val pager = TrackResultBinder()
        // The navigation helper and the dialog launcher are not stored. They are constructed
        // against navigationEvent and isTranslating, the latter with target 20009.
        pager.bind(viewModel, viewBinding)

        // 监听页面的导航事件，并且根据配置进行页面跳转
        TrackResultNavigationUtils(this, viewModel.navigationEvent)

        // 翻译遮罩显示
        FragmentDialogLauncher(this, TrackResultDialog::class.java, 20009, Bundle(), viewModel.isTranslating)

        return viewBinding.root
    }

    override fun createViewModel() = TrackResultViewModel()
}
