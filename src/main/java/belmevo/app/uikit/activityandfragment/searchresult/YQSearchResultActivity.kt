/*
 * Hosts the search result page. It builds its view model from the module view models that REGISTER
 * creates, then binds the stub layout, the navigation handling and those same module models to
 * this activity.
 */
package belmevo.app.uikit.activityandfragment.searchresult

import android.view.View
import belmevo.app.uikit.AttrIds
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils
import belmevo.app.uikit.activityandfragment.searchresult.binding.YQSearchResultBinding
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.module.host.ModuleManager
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class YQSearchResultActivity : MVVMActivity<YQSearchResultViewModel>() {
    companion object {
        /**
         * This is shared by every instance of this activity, so modules registered here apply to
         * all result pages.
         */
        @JvmField
        val REGISTER = ModuleManager()
    }

    override fun finish() {
        super.finish()

        // 通用的退出下动画
        overridePendingTransition(AttrIds.firstAttr, AttrIds.secondAttr)
    }

    override fun createView(viewModel: YQSearchResultViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)
        YQSearchResultBinding(REGISTER.getSpecsByClass()).bind(viewModel, binding)
        YQSearchNavigationUtils(this, viewModel.navigationEvent)

        REGISTER.bindModels(this, viewModel.moduleViewModels)

        return binding.root
    }

    override fun createViewModel(): YQSearchResultViewModel {
        return YQSearchResultViewModel(REGISTER.createViewModels(this))
    }
}
