/*
 * Hosts the memo editing screen. createView builds the stub layout, binds it with
 * TrackEditMemoBinding, and attaches the save dialog controller and navigation handler to the view
 * model's events. Open and close transitions are applied on entry and in finish. The back key is
 * redirected to the view model, and the soft keyboard is hidden whenever the screen pauses.
 */
package belmevo.app.ui.track.page.editmemo

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import belmevo.app.ui.track.TrackAnimRes
import belmevo.app.ui.track.page.editmemo.binding.TrackEditMemoBinding
import belmevo.app.ui.track.page.editmemo.binding.TrackEditMemoNavigationUtils
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackEditMemoActivity : MVVMActivity<TrackEditMemoViewModel>() {

    /**
     * Assigned in createView; onKeyDown depends on that having run, since reading an unset
     * lateinit field throws.
     */
    private lateinit var viewModel: TrackEditMemoViewModel

    override fun createViewModel(): TrackEditMemoViewModel {
        return TrackEditMemoViewModel()
    }

    override fun createView(viewModel: TrackEditMemoViewModel): View {
        this.viewModel = viewModel
        overridePendingTransition(TrackAnimRes.openEnter, TrackAnimRes.openExit)
        val vb = StubLayoutBinding.inflate(layoutInflater)

        TrackEditMemoBinding().bind(viewModel, vb)

        OverlayDialogController(this, 20003, true, viewModel.saveRequest)

        TrackEditMemoNavigationUtils(this, viewModel.navigationEvent)

        return vb.root
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing animation pair is applied to this exit.
        overridePendingTransition(TrackAnimRes.closeEnter, TrackAnimRes.closeExit)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //拦截返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.onBackClick()
            // Returning true consumes the key, so the default back handling does not close the
            // screen and onBackClick decides what happens.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        super.onPause()
    }
}
