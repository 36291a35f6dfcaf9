/*
 * Connects a track result view model to the translation manager, so one tracking number's
 * translated text can be shown or hidden. On construction it subscribes to translation events for
 * the view model's lifecycle, and `toggleTranslation` starts or flips a translation on request.
 * Both paths look up the stored model by tracking number, change its `showTranslateResult` flag
 * and save it with `updateExisting`. Problems are reported as toasts sent through the view model.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel

import belmevo.app.commonbusinesslayer.translate.cache.TranslateEvent
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.GTrackTransStrings
import belmevo.app.ui.track.di.TrackDependencies

class TrackResultTranslateHelper(private val viewModel: TrackResultViewModel) {
    /**
     * Dependencies come from the shared `TrackDependencies` singleton; the translation manager is
     * its `dataRepository` and settings are its `appEnv`.
     */
    private val component = TrackDependencies.getInstance()
    private val translateService: TranslateManager = component.dataRepository
    private val trackingManager = component.trackingDal
    private val translateSettings = component.appEnv

    /**
     * Holds the event subscription returned by `observe` in `init`.
     */
    private val registrations = LinkedHashSet<LifecycleObservable.Subscription>()

    init {
        var sub: LifecycleObservable.Subscription? = null
        sub = translateService.eventObservable.observe(viewModel.lifecycle, object : LifecycleObservable.LifecycleObserver<TranslateEvent> {
            override fun onChanged(value: TranslateEvent) {
                // Events for tracking numbers that are no longer stored are dropped here.
                val model = trackingManager.getModelByTrackNo(value.trackNo) ?: return
                // Only event types -1, 1 and 2 cause any action; every other type is ignored.
                if (value.eventType == -1) {
                    // 失败
                    viewModel.toastEvent.send(GTrackTransStrings.msgError.text)
                } else if (value.eventType == 1 || value.eventType == 2) {
                    // 翻译成功或完成
                    model.showTranslateResult = true
                    // The flag only takes effect once the model is saved back to the tracking
                    // store.
                    trackingManager.updateExisting(model)
                }
            }
        })
        registrations.add(sub)
    }

    /**
     * Null or unknown tracking numbers return silently. The result of `startTranslate` picks the
     * branch: 0 only logs an event; 1 flips `showTranslateResult` (true becomes false with the
     * original-info label) and saves it; -2 and -1 send their toasts. Any other value does
     * nothing.
     */
    fun toggleTranslation(trackNo: String?) {
        val model = trackingManager.getModelByTrackNo(trackNo) ?: return
        // The target language is read from app settings on each call, so a changed setting applies
        // to the next toggle.
        val targetLang = translateSettings.translateCode
        val result = translateService.startTranslate(model, targetLang)
        when (result) {
            0 -> {
                UiTracker.trackEvent(action = "结果页-翻译", label = "启动翻译-未翻译")
            }
            1 -> {
                if (model.showTranslateResult) {
                    UiTracker.trackEvent(action = "结果页-翻译", label = "查看原始信息")
                    model.showTranslateResult = false
                } else {
                    UiTracker.trackEvent(action = "结果页-翻译", label = "启动翻译-已翻译")
                    model.showTranslateResult = true
                }
                trackingManager.updateExisting(model)
            }
            -2 -> {
                viewModel.toastEvent.send(GTrackTransStrings.msgNotSupport.text)
            }
            -1 -> {
                viewModel.toastEvent.send(GTrackTransStrings.msgNoContent.text)
            }
        }
    }

}
