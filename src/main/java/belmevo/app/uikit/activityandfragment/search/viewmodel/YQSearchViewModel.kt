/*
 * Holds the search text for the search screen and passes each query to any module view model that
 * implements SearchListener. Every change to query cancels the pending searchRunnable and posts it
 * again, so fast typing only triggers one search. search(intent) sets isSearching before loading
 * text from the intent, which removes the delay for that run. The runnable clears the flag after
 * notifying the modules.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class YQSearchViewModel(val moduleViewModels: List<ModuleViewModel<*>>) : MVVMViewModel() {

    @JvmField
    val query = YQObservableString()

    init {
        query.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 移除上次搜索任务

                ThreadUtil.removeCallbacks(searchRunnable)

                // 有输入内容且非外部触发的搜索时延迟执行
                val delay: Long =
                    if (query.get()?.isNotEmpty() == true && !isSearching) 500 else 0
                ThreadUtil.postDelayed(searchRunnable, delay)
            }
        })
    }

    private var isSearching = false
    private val searchRunnable = Runnable {
        val sq = query.get()
        for (vm in moduleViewModels) {
            (vm as? SearchListener)?.onSearch(sq)
        }
        isSearching = false
    }

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        if (intent == null) return false
        val action = intent.action

        val data = intent.data
        // An ACTION_VIEW intent with a URI is read from its text query parameter, and any other
        // intent from its text extra. A missing value becomes an empty string, so query is always
        // set.
        val q = if (Intent.ACTION_VIEW == action && data != null) {
            data.getQueryParameter("text")
        } else {
            intent.getStringExtra("text")
        } ?: ""

        query.set(q)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        moduleViewModels.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun search(intent: Intent?) {
        // This is set before checkLaunchArgs so that the change callback posts the resulting query
        // with no delay.
        isSearching = true
        if (!checkLaunchArgs(Bundle(), intent)) {
            // 返回
            navigationEvent.postNavigation(1)
        }
    }
}
