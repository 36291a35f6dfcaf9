package belmevo.app.startup.review.prompt

import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.ui.track.di.TrackDependencies

/**
 * The request for a review of the app, made once for each version of the app from the track
 * list. The app store's own review sheet is not reachable here, so the request is kept as the
 * rate-us banner of the track list, from which the user opens the app's store page.
 */
object ReviewPrompt {
    private const val TAG = "ReviewPrompt"

    @JvmStatic
    fun show() {
        val preferences = TrackDependencies.getInstance().navigator
        // The version code is stored with the banner flag. If this runs before AppContext2.init,
        // the stored version is -1.
        preferences.setRateUsShowVersion(AppContext2.versionCode)
        preferences.setRateUs(true)
        Logger.debug(TAG, "review requested for version ${AppContext2.versionCode}")
    }
}
