/*
 * Hosts the track-number input screen. It inflates a stub layout, binds it to a new
 * TrackInputViewModel, and hands the view model's navigationEvent to TrackInputNavigationUtils
 * before returning the root view. The back key goes through that same event, and the soft keyboard
 * is hidden whenever the screen pauses.
 */
package belmevo.app.ui.track.page.trackinput

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import belmevo.app.ui.track.page.trackinput.binding.TrackInputBinding
import belmevo.app.ui.track.page.trackinput.binding.TrackInputNavigationUtils
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackInputActivity : MVVMActivity<TrackInputViewModel>() {
    override fun createViewModel() = TrackInputViewModel()

    override fun createView(viewModel: TrackInputViewModel): View = StubLayoutBinding.inflate(layoutInflater).apply {
        // UI绑定
        TrackInputBinding().bind(viewModel, this)

        // 绑定页面返回事件
        TrackInputNavigationUtils(this@TrackInputActivity, viewModel.navigationEvent)
    }.run {
        root
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Posting navigation code 1 and returning true consumes the key, so super never
                // handles back here.
                viewModel.navigationEvent.postNavigation(1)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 退出时收起键盘
     */
    override fun onPause() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        super.onPause()
    }
}
