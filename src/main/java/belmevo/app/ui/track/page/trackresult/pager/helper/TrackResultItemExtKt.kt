/*
 * Extension functions on TrackResultItemViewModel that turn its observable tracking data into a
 * shareable text and into boolean signals. buildShareText and hasTranslation both honour
 * showTranslateResult, so the translation in extraInfo counts only when that flag is set.
 * observeTrackResult and observeTranslate each bind a pair of observables and pass one boolean per
 * change to the caller's resolver.
 */
package belmevo.app.ui.track.page.trackresult.pager.helper

import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.GlobalPsSummaryKeys
import belmevo.app.h.resource.GlobalPunctuationKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.TrackResultWords
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.display.CarrierNameHelper
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding

/**
 * Returns null without a tracking model. Otherwise it writes, in order: the number, the state, the
 * origin -> destination line, the second-carrier events, the first-carrier events, the latest
 * events when there are any, then a separator and a footer.
 */
fun TrackResultItemViewModel.buildShareText(): String? {
    val dalModel = trackingModel.get()
        ?: return null
    val isHandled = dalModel.showTranslateResult

    // When the flag is off or extraInfo is null, an empty HashMap is passed to the formatter
    // instead.
    val translateMap = (if (!isHandled) null
    else extraInfo.get()) ?: HashMap()
    val trackResultModel = trackCache.get()

    val b = StringBuilder()
    b.append(GlobalWords.stateFor17Number.text)
        .append(GlobalPunctuationKeys.colon.text)
        .append(dalModel.trackNo)
        .append("\n")
        .append(GlobalWords.stateFor17PackageState.text)
        .append(GlobalPunctuationKeys.colon.text)
        .append(
            GlobalPsSummaryKeys.name.getTextFor(
                IconFormat.formatTwoDigitsCode(
                    dalModel.packageState
                )
            )
        )
        .append("\n")
    // Without a cached track result, both ids stay 0 and 0 is what gets looked up.
    var origin = 0
    var destination = 0
    trackResultModel?.also {
        origin = it.originCountryId
        destination = it.destinationCountryId
    }
    val originCountry =
        CarrierNameHelper.getCarrierNameByCode(origin)
    val destinationCountry =
        CarrierNameHelper.getCarrierNameByCode(destination)

    b.append(
        GlobalWords.stateFor17Country.text
    ).append(GlobalPunctuationKeys.colon.text).append(originCountry).append(" -> ")
        .append(destinationCountry).append("\n")

    // The second-carrier and first-carrier headings are always written, so with no cache they
    // appear with no events under them.
    b.append(
        TrackResultWords.eventTitleSecondCarrier.text
    ).append(GlobalPunctuationKeys.colon.text).append("\n")
    trackResultModel?.also {
        it.secondCarrierEvents.forEach { item ->
            b.append(item.time).append(", ").append(
                CarrierNameFormatter.format(item, translateMap)
            ).append("\n")
        }
    }

    b.append(
        TrackResultWords.eventTitleFirstCarrier.text
    ).append(GlobalPunctuationKeys.colon.text).append("\n")
    trackResultModel?.also { track ->
        track.firstCarrierEvents.forEach { item ->
            b.append(item.time).append(", ").append(
                CarrierNameFormatter.format(item, translateMap)
            ).append("\n")
        }
    }
    trackResultModel?.also {
        val lastSide = it.latestEvents

        // Unlike the two carrier sections, the latest-events heading is left out when that list is
        // empty.
        if (lastSide.size != 0) {
            b.append(
                TrackResultWords.eventTitleInitialCarrier.text
            ).append(GlobalPunctuationKeys.colon.text).append("\n")
            lastSide.forEach { item ->
                b.append(item.time).append(", ").append(
                    CarrierNameFormatter.format(item, translateMap)
                ).append("\n")
            }
        }
    }

    return b.append("======================================\n")
        .append("Powered by www.parcelshare.example").toString()
}

fun TrackResultItemViewModel.hasTranslation(): Boolean {
    val dalModel = trackingModel.get()
        ?: return false
    val translation = extraInfo.get()
    // True only when a translation is present and showTranslateResult is set.
    return if (translation != null && dalModel.showTranslateResult) true else false
}

fun TrackResultItemViewModel.observeTrackResult(binder: ObservableBinding, cb: ObservableBinding.SingleSourceResolver<Boolean>) {
    // Example: trackRet -1000 or null gives true. With trackRet 0, firstCarrier 3 and carrierId 5,
    // the result is true unless isFlagged is set. A null on either side gives false.
    binder.bindPair(trackingModel, getTrackRecord()) { deliveryInfo, shownInfo ->
        if (deliveryInfo == null || shownInfo == null) {
            return@bindPair cb.resolve(false)
        }
        val result =
            deliveryInfo.trackRet == -1000||deliveryInfo.trackRet==null
        val courier = deliveryInfo.firstCarrier != shownInfo.carrierId
                || deliveryInfo.secondCarrier != shownInfo.serviceId
        cb.resolve(result || (courier && !shownInfo.isFlagged))
    }
}

fun TrackResultItemViewModel.observeTranslate(binder: ObservableBinding, cb: ObservableBinding.SingleSourceResolver<Boolean>) {
    // Both values are ignored, and hasTranslation re-reads the current extraInfo and trackingModel
    // on each change.
    binder.bindPair(extraInfo, trackingModel) { _, _ ->
        cb.resolve(hasTranslation())
    }
}
