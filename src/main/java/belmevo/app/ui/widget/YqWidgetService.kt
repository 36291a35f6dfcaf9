/*
 * Supplies the rows of the widget's list. Each factory reads the unarchived tracking records once,
 * in its constructor, puts unread records first and prebuilds one row per record, up to 20.
 * getViewAt hands these rows out and appends a view-more row. Because onDataSetChanged does
 * nothing, new data appears only when the provider's changed intent causes a new factory to be
 * made.
 */
package belmevo.app.ui.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.GlobalWords
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.display.carrierTitle
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.getStatusText
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.parseLatestEvent
import belmevo.app.uikit.utils.UITools

class YqWidgetService : RemoteViewsService() {
    companion object {
        val className: String =
            YqWidgetService::class.java.name
    }

    /**
     * The intent's extras are not read, so every factory shows the same records.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val applicationContext = getApplicationContext()
        return WidgetViewFactory(applicationContext)
    }

    private class WidgetViewFactory(context: Context) : RemoteViewsFactory {
        private val remoteViews = ArrayList<RemoteViews>()
        private val context: Context
        /**
         * Number of record rows, capped at 20. getCount and getViewAt both rely on it matching the
         * size of remoteViews.
         */
        private var itemNumber = 0

        init {
            this.context = context
            // 未读单号排在前面
            val rank = Comparator<TrackingDALModel> { it1: TrackingDALModel, it2: TrackingDALModel ->
                when (it1.hadRead) {
                    true -> if (it2.hadRead) 0 else 1
                    else -> if (it2.hadRead) -1 else 0
                }
            }
            // The comparator returns 1 only when the first record is read and the second is not,
            // which moves unread records ahead. sortWith is stable, so records keep their original
            // order within each group.
            var models = YQApplication.getAppComponent().trackingDalRealmManager().unarchivedModels.also { it.sortWith(rank) }
            itemNumber = if (models.size > 20) 20 else models.size
            Logger.info(className, "更新小插件,小插件单号数量:%s", itemNumber)

            remoteViews.clear()

            var itemTake = models.take(itemNumber)
            itemTake.forEachIndexed { index, trackModel ->
                var remoteViewsItem = RemoteViews(context.packageName,
                    R.layout.appwidget_listview_item)

                // The badge colour is looked up using packageState as an index, and the badge text
                // comes from the same record.
                remoteViewsItem.setImageViewBitmap(R.id.iv_package_state,
                    UITools.createIconBitmap(backgroundColor = IconFormat.getStatusColorByIndex(
                        trackModel.packageState.toInt()),
                        text = trackModel.packageStateText,
                        cornerRadius = UITools.getDimen(R.dimen.corner_radius_12)))
                remoteViewsItem.setViewVisibility(R.id.view_circle,
                    if (trackModel.hadRead) View.GONE else View.VISIBLE)
                remoteViewsItem.setTextViewText(R.id.title, trackModel.displayTrackNo)
                remoteViewsItem.setTextViewText(R.id.sub_title, trackModel.carrierTitle)

                val latestEvent = trackModel.parseLatestEvent()
                if (latestEvent != null) {
                    val enabled = trackModel.showTranslateResult
                    // Cached translations are fetched only when the record asks to show them;
                    // otherwise the formatter receives null.
                    val localTranslationResource = if (enabled) YQApplication.getAppComponent()
                        .translateManager().getCachedTranslations(trackModel) else null
                    remoteViewsItem.setTextViewText(R.id.latest_event,
                        CarrierNameFormatter.format(latestEvent, localTranslationResource))
                    remoteViewsItem.setTextViewText(R.id.latest_event_time, latestEvent.time)
                } else {
                    // When no latest event can be parsed, the status text fills the event line and
                    // the time line keeps its layout default.
                    remoteViewsItem.setTextViewText(R.id.latest_event, trackModel.getStatusText())
                }

                // The last record row hides its divider, because the view-more row that follows
                // uses its own layout.
                if (index == itemTake.size - 1) {
                    remoteViewsItem.setViewVisibility(R.id.divider, View.GONE)
                } else {
                    remoteViewsItem.setViewVisibility(R.id.divider, View.VISIBLE)
                }

                var intent = Intent()
                intent.putExtra("trackNo", trackModel.trackNo)
                // Merged into the provider's CLICK_LIST_ITEM template, which is how the provider
                // reads trackNo from the broadcast.
                remoteViewsItem.setOnClickFillInIntent(R.id.loaded_state, intent)
                remoteViews.add(remoteViewsItem)
            }
        }

        override fun onCreate() {

        }

        override fun onDataSetChanged() {
        }

        // 有单号时末尾多一项“查看更多”
        override fun getCount(): Int {
            // With 25 records, itemNumber is 20 and the count is 21. With no records the count is
            // 0, which leaves the list empty so the provider's empty view shows.
            return if (itemNumber == 0) itemNumber else itemNumber + 1
        }

        /**
         * One view type is for record rows and the other is for the view-more row.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        override fun onDestroy() {
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Any position past the record rows builds a new view-more row. Its empty fill-in intent
         * produces a broadcast with no trackNo, which the provider treats as a request for the
         * main page.
         */
        override fun getViewAt(position: Int): RemoteViews {
            return if (position < itemNumber) {
                remoteViews[position]
            } else {
                var viewMoreRemoteViews = RemoteViews(context.packageName,
                    R.layout.appwidget_view_more_item)
                viewMoreRemoteViews.setTextViewText(R.id.tv_view_more, GlobalWords.otherViewMore.text)

                var intent = Intent()
                viewMoreRemoteViews.setOnClickFillInIntent(R.id.tv_view_more, intent)
                viewMoreRemoteViews
            }

        }
    }
}
