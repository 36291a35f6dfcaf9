/*
 * Shows the search page. The view model is built around module view models created by the shared
 * module registry. createView binds the search UI with the registry's specs, attaches navigation
 * handling and then binds the modules to this activity. A new intent sent to the running activity
 * goes to the view model's search. The same pair of transition animations is applied on entry and
 * on finish.
 */
package belmevo.app.uikit.activityandfragment.search

import android.content.Intent
import android.view.View
import belmevo.app.uikit.AttrIds
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchBinding
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.module.host.ModuleManager
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class YQSearchActivity : MVVMActivity<YQSearchViewModel>() {
    companion object {
        @JvmField
        val moduleRegistry = ModuleManager()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AttrIds.firstAttr, AttrIds.secondAttr)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.search(intent)
    }

    override fun createView(viewModel: YQSearchViewModel): View {
        overridePendingTransition(AttrIds.firstAttr, AttrIds.secondAttr)

        val vb = StubLayoutBinding.inflate(layoutInflater)

        // 绑定数据
        YQSearchBinding(moduleRegistry.getSpecsByClass()).bind(viewModel, vb)
        YQSearchNavigationUtils(this, viewModel.navigationEvent)

        // 初始化模块
        moduleRegistry.bindModels(this, viewModel.moduleViewModels)

        return vb.root
    }

    override fun createViewModel(): YQSearchViewModel {
        return YQSearchViewModel(moduleRegistry.createViewModels(this))
    }
}
