/*
 * Holds the query for a result page and forwards later changes to every module view model that
 * implements SearchListener. checkLaunchArgs accepts only an intent that carries non-empty text.
 * It takes the text from the text parameter of an ACTION_VIEW URI, or else from the text extra,
 * then records it in history and sets it.
 */
package belmevo.app.uikit.activityandfragment.searchresult.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchListener
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.di.UiEnvironment
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class YQSearchResultViewModel(val moduleViewModels: List<ModuleViewModel<*>>) : MVVMViewModel() {
    @InstanceUtils.InstanceStateField
    val query = YQObservableString()

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        if (intent == null) return false
        val action = intent.action

        val data = intent.data
        val q = if (Intent.ACTION_VIEW == action && data != null) {
            data.getQueryParameter("text")
        } else {
            intent.getStringExtra("text")
        }

        if (q.isNullOrEmpty()) return false

        UiEnvironment.instance.uiManager.addHistory(q)

        query.set(q)
        // The callback is registered after the initial set, so launching does not notify modules
        // by itself. Only later query changes reach onSearch.
        query.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                moduleViewModels.forEach {
                    (it as? SearchListener)?.onSearch(query.get())
                }
            }
        })

        return true
    }
}
