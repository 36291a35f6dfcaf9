/*
 * Holds state for the carrier selection screen: the carriers to show, recent carriers, the search
 * keyword and two launch flags. checkLaunchArgs reads the launching intent to fill carriers and
 * set the flags before deferring to the base check. The lazy lists are resolved on first access
 * through the shared dependency component.
 */
package belmevo.app.ui.track.page.carrierselect.viewmodel

import android.content.Intent
import android.os.Bundle
import belmevo.app.commonbusinesslayer.carrier.CarrierResModel
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackCarrierSelectViewModel : MVVMViewModel() {
    private val component = TrackDependencies.getInstance()

    @InstanceUtils.InstanceStateField
    val keyword = YQObservableString(null)

    /**
     * Recent carrier ids arrive as strings; entries that do not parse as Int are dropped before
     * the first five are kept, so ["12", "x", "7"] becomes [12, 7].
     */
    private val historyIdList by lazy {
        component.navigator.latestCarriers
            .mapNotNull { it.toIntOrNull() }
            .take(5)
    }

    /**
     * Fallback ids used when the intent supplies no recommended carriers.
     */
    private val recommendIdList by lazy {
        listOf(
            190271,
            100001,
            3011,
            100003,
            100002
        )
    }

    val historyCarrierList by lazy { component.carrierResReader.findByIds(historyIdList) }

    val carriers = mutableListOf<CarrierResModel>()

    /**是否只需要搜索查询快递公司 */
    @InstanceUtils.InstanceStateField
    private var onlySearch = false
    val isOnlySearch: Boolean
        get() = onlySearch

    @InstanceUtils.InstanceStateField
    var autoVisible: Boolean? = null
        private set

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        val extra = intent?.extras
        val recommendIds = extra?.getIntArray("EXTRA_KEY_RECOMMEND_CARRIERS")
        if (recommendIds?.isNotEmpty() == true) {
            // addAll appends without clearing, so carriers grows if this runs again.
            carriers.addAll(
                component.carrierResReader.findByIds(recommendIds.toList())
            )
        } else {
            component.carrierResReader.findByIds(recommendIdList).let {
                carriers.addAll(it)
            }
        }
        // Defaults to true when the intent, its extras or the key is missing; onlySearch below
        // defaults to false the same way.
        autoVisible = intent?.extras?.getBoolean("EXTRA_KEY_AUTO_VISIBLE", true) ?: true
        onlySearch = intent?.extras?.getBoolean("EXTRA_KEY_ONLY_SEARCH") ?: false
        return super.checkLaunchArgs(argument, intent)
    }
}
